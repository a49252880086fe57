/*
 * Looks up MyCustomerDynamicFragment's root layout, list and refresh layout in the inflated view
 * and assigns them to its fields. unbind nulls them again and may be called only once.
 */
package com.garrevio.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class MyCustomerDynamicFragment_ViewBinding implements Unbinder {
  private MyCustomerDynamicFragment target;

  @UiThread
  public MyCustomerDynamicFragment_ViewBinding(MyCustomerDynamicFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, and the message names the field.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerDynamicFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.rvList = null;
    target.swipeLayout = null;
  }
}
