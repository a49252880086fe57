/*
 * Copies the "period", "realPeriod" and "customerId" intent extras into the matching
 * ForwardListActivity fields when ARouter injects it. Each getter is given the field's current
 * value as its default, so an absent extra leaves that field unchanged.
 */
package com.garrevio.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForwardListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForwardListActivity substitute = (ForwardListActivity)target;
    substitute.period = substitute.getIntent().getIntExtra("period", substitute.period);
    substitute.realPeriod = substitute.getIntent().getIntExtra("realPeriod", substitute.realPeriod);
    substitute.customerId = substitute.getIntent().getLongExtra("customerId", substitute.customerId);
  }
}
