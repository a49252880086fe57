/*
 * Fills the id field of a MyPolicyDetailActivity from the "id" long extra of its launching intent.
 * If the extra is absent, the field keeps its current value. ARouter's inject runs this with the
 * activity as target.
 */
package com.garrevio.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyPolicyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyPolicyDetailActivity substitute = (MyPolicyDetailActivity)target;
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
