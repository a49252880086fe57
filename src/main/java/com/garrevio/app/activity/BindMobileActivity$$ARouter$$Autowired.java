/*
 * Copies the "openId" string extra from the launching Intent of a BindMobileActivity into its
 * openId field, after first looking up ARouter's SerializationService; ARouter passes the activity
 * in as target.
 */
package com.garrevio.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindMobileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes ARouter only calls this injector with a BindMobileActivity.
    BindMobileActivity substitute = (BindMobileActivity)target;
    substitute.openId = substitute.getIntent().getStringExtra("openId");
  }
}
