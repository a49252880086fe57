/*
 * Copies the int extra "period" from the launch intent into the activity's period field, and keeps
 * the field's current value when the extra is absent.
 */
package com.garrevio.app.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class CustomerFlowActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    CustomerFlowActivity substitute = (CustomerFlowActivity)target;
    substitute.period = substitute.getIntent().getIntExtra("period", substitute.period);
  }
}
