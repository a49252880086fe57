/*
 * Fills the seven @BindView fields of WalletDetailInfoActivity by looking up and type-checking
 * each view id under a root view, and clears them again in unbind; no listeners are attached.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.app.R;

/**
 * Holds the activity between binding and unbind; a null value marks the bindings as cleared.
 */
public class WalletDetailInfoActivity_ViewBinding implements Unbinder {
  private WalletDetailInfoActivity target;

  @UiThread
  public WalletDetailInfoActivity_ViewBinding(WalletDetailInfoActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailInfoActivity_ViewBinding(WalletDetailInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so layout
    // mismatches fail at bind time.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFeetype = Utils.findRequiredViewAsType(source, R.id.tv_feetype, "field 'tvFeetype'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvFeetype = null;
    target.tvOrderNo = null;
    target.tvTime = null;
  }
}
