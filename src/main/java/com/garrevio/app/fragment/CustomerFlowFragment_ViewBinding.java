/*
 * Connects CustomerFlowFragment's view fields to the views of its inflated layout and releases
 * them again. The constructor runs when ButterKnife.bind is called in onCreateView. It finds each
 * view by id, checks that it exists and has the expected type, and stores it in the matching
 * field. unbind, reached through the fragment's unbinder in onDestroyView, clears them all.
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

public class CustomerFlowFragment_ViewBinding implements Unbinder {
  private CustomerFlowFragment target;

  /**
   * If an id is missing from source or its view has another type, the lookup fails with an error
   * that uses the quoted field text. A layout that drops any of these ids therefore stops binding
   * altogether.
   */
  @UiThread
  public CustomerFlowFragment_ViewBinding(CustomerFlowFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rbProduct = Utils.findRequiredViewAsType(source, R.id.rb_product, "field 'rbProduct'", RadioButton.class);
    target.rbResource = Utils.findRequiredViewAsType(source, R.id.rb_resource, "field 'rbResource'", RadioButton.class);
    target.rlLabel = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'rlLabel'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rgCustomer = Utils.findRequiredViewAsType(source, R.id.rg_customer, "field 'rgCustomer'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbPlan = Utils.findRequiredViewAsType(source, R.id.rb_plan, "field 'rbPlan'", RadioButton.class);
    target.rbDesc = Utils.findRequiredViewAsType(source, R.id.rb_desc, "field 'rbDesc'", RadioButton.class);
    target.rgQiatan = Utils.findRequiredViewAsType(source, R.id.rg_qiatan, "field 'rgQiatan'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFlowFragment target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment drop its references to the old view tree once the view
    // is destroyed.
    target.rvList = null;
    target.swipeLayout = null;
    target.tvLabel = null;
    target.rbProduct = null;
    target.rbResource = null;
    target.rlLabel = null;
    target.rlRoot = null;
    target.rgCustomer = null;
    target.rbAll = null;
    target.rbPlan = null;
    target.rbDesc = null;
    target.rgQiatan = null;
  }
}
