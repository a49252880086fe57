/*
 * Connects the fragment's annotated view fields to the inflated layout, as ButterKnife.bind uses
 * it, and clears them again. The constructor looks up each view by id and casts it, and unbind
 * nulls every field it set. The stored target doubles as the flag that the binding is still live.
 */
package com.garrevio.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class CustomerResourceFragment_ViewBinding implements Unbinder {
  private CustomerResourceFragment target;

  /**
   * Each lookup throws if its id is absent from source or the view has another type, naming the
   * field in the message. So binding fails at the first missing or mistyped view rather than
   * leaving a null field.
   */
  @UiThread
  public CustomerResourceFragment_ViewBinding(CustomerResourceFragment target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rbProduct = Utils.findRequiredViewAsType(source, R.id.rb_product, "field 'rbProduct'", RadioButton.class);
    target.rbResource = Utils.findRequiredViewAsType(source, R.id.rb_resource, "field 'rbResource'", RadioButton.class);
    target.rlLabel = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'rlLabel'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rgCustomer = Utils.findRequiredViewAsType(source, R.id.rg_customer, "field 'rgCustomer'", RadioGroup.class);
    target.rvListP = Utils.findRequiredViewAsType(source, R.id.rv_list_p, "field 'rvListP'", RecyclerView.class);
    target.swipeLayoutP = Utils.findRequiredViewAsType(source, R.id.swipeLayout_p, "field 'swipeLayoutP'", SwipeRefreshLayout.class);
    target.rvListR = Utils.findRequiredViewAsType(source, R.id.rv_list_r, "field 'rvListR'", RecyclerView.class);
    target.swipeLayoutR = Utils.findRequiredViewAsType(source, R.id.swipeLayout_r, "field 'swipeLayoutR'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerResourceFragment target = this.target;
    // A second unbind throws, because the first call cleared target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.rbProduct = null;
    target.rbResource = null;
    target.rlLabel = null;
    target.rlRoot = null;
    target.rgCustomer = null;
    target.rvListP = null;
    target.swipeLayoutP = null;
    target.rvListR = null;
    target.swipeLayoutR = null;
  }
}
