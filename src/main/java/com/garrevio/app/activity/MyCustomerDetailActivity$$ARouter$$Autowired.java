/*
 * Copies the "customerId" long extra from the target activity's launching intent into its
 * customerId field, and keeps the field's current value when the extra is absent. The target
 * passed to inject must be a MyCustomerDetailActivity.
 */
package com.garrevio.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCustomerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCustomerDetailActivity substitute = (MyCustomerDetailActivity)target;
    substitute.customerId = substitute.getIntent().getLongExtra("customerId", substitute.customerId);
  }
}
