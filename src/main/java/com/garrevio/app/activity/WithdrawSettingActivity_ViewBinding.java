/*
 * Binds the views of a withdraw-settings screen onto fields of WithdrawSettingActivity and routes
 * clicks on the three row containers to its onViewClicked method, using Butter Knife's Unbinder
 * contract. The constructor does every lookup and listener registration in one pass. unbind
 * reverses that work by nulling the activity's fields and detaching the listeners. The target and
 * the three clickable views are the state the two share, so unbind must follow construction and
 * can run only once.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class WithdrawSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private WithdrawSettingActivity target;

  /**
   * Kept separately because unbind nulls the activity's rlBankcard, rlAlipay and rlWechat fields
   * before detaching their listeners, and still needs these references for that.
   */
  private View rlBankcardClickView;
  private View rlAlipayClickView;
  private View rlWechatClickView;

  @UiThread
  public WithdrawSettingActivity_ViewBinding(WithdrawSettingActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window. Call it only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSettingActivity_ViewBinding(final WithdrawSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field when the id is absent or the
    // view has another type. A layout change therefore surfaces here rather than as a later null.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
    // Fetched once as a plain View, then cast for the field and reused for the listener, so both
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.rl_bankcard, "field 'rlBankcard' and method 'onViewClicked'");
    target.rlBankcard = Utils.castView(view, R.id.rl_bankcard, "field 'rlBankcard'", RelativeLayout.class);
    rlBankcardClickView = view;
    // The debouncing listener drops rapid repeat taps. All three rows call onViewClicked with the
    // tapped view, so the rows can be told apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawSettingActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.tvBankcard = null;
    target.rlBankcard = null;
    target.tvAlipay = null;
    target.rlAlipay = null;
    target.tvWechat = null;
    target.rlWechat = null;

    // Removing the listeners drops their captured reference to the activity.
    rlBankcardClickView.setOnClickListener(null);
    rlBankcardClickView = null;
    rlAlipayClickView.setOnClickListener(null);
    rlAlipayClickView = null;
    rlWechatClickView.setOnClickListener(null);
    rlWechatClickView = null;
  }
}
