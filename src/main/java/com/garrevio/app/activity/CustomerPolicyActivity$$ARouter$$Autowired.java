/*
 * Copies the "customerId" long extra from the launching Intent into CustomerPolicyActivity's field
 * when ARouter injects it, keeping the field's current value when the extra is absent.
 */
package com.garrevio.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerPolicyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every injection even though the long extra needs no deserialization.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerPolicyActivity substitute = (CustomerPolicyActivity)target;
    substitute.customerId = substitute.getIntent().getLongExtra("customerId", substitute.customerId);
  }
}
