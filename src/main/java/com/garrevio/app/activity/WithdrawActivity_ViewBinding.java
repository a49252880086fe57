/*
 * Connects the WithdrawActivity fields to views found under a root view and routes clicks from six
 * of them to onViewClicked. The constructor looks each id up once and assigns the found view
 * straight into the activity field; for the clickable views it also keeps the view in a field of
 * its own and attaches a debouncing listener. unbind reverses this: it clears the target, nulls
 * every activity view field and removes the six listeners, and it may run only once per binding.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liangddyy.ripple.RippleView;
import com.garrevio.app.R;
import com.ui.widget.text.ClearEditText;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value is how unbind detects that
   * bindings were already cleared.
   */
  private WithdrawActivity target;

  /**
   * The six clickable views are retained here so unbind can detach their listeners after the
   * activity fields have been nulled.
   */
  private View view2131297326;

  private View view2131297077;

  private View view2131297076;

  private View view2131296393;

  private View view2131297134;

  private View view2131297518;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as root, so every bound id must be found somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view is
    // not of the expected class, and the quoted field name appears in that message.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", ClearEditText.class);
    // Clickable views are first looked up untyped so the same view object can be cast into the
    // field, retained and given the listener; the description also names the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131297326 = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has processed
    // the current one, then hands the view to onViewClicked, which picks the action by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithdrawCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count, "field 'tvWithdrawCount'", TextView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.checkBank = Utils.findRequiredViewAsType(source, R.id.check_bank, "field 'checkBank'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onViewClicked'");
    target.rlBank = Utils.castView(view, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    target.checkAlipay = Utils.findRequiredViewAsType(source, R.id.check_alipay, "field 'checkAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.tvWechatAccount = Utils.findRequiredViewAsType(source, R.id.tv_wechat_account, "field 'tvWechatAccount'", TextView.class);
    target.checkWechat = Utils.findRequiredViewAsType(source, R.id.check_wechat, "field 'checkWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_rule, "field 'tvWithdrawRule' and method 'onViewClicked'");
    target.tvWithdrawRule = Utils.castView(view, R.id.tv_withdraw_rule, "field 'tvWithdrawRule'", TextView.class);
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvWechat only gets a field with no click listener; initData toggles its visibility.
    target.rvWechat = Utils.findRequiredViewAsType(source, R.id.rv_wechat, "field 'rvWechat'", RippleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; activity code that touches
    // a view field after this gets null.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvLabel = null;
    target.etValue = null;
    target.tvAll = null;
    target.tvWithdrawCount = null;
    target.ivBank = null;
    target.tvBankAccount = null;
    target.checkBank = null;
    target.rlBank = null;
    target.ivAlipay = null;
    target.tvAlipayAccount = null;
    target.checkAlipay = null;
    target.rlAlipay = null;
    target.ivWechat = null;
    target.tvWechatAccount = null;
    target.checkWechat = null;
    target.rlWechat = null;
    target.btnOk = null;
    target.tvWithdrawRule = null;
    target.rvWechat = null;

    // Listeners are removed through the retained views because the matching activity fields are
    // already null at this point.
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
  }
}
