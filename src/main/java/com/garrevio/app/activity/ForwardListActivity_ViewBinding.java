/*
 * Binds the sixteen ForwardListActivity view fields to the views with matching ids under a root
 * view, and unbind nulls them all again. Each lookup uses findRequiredViewAsType, so a view that
 * is missing or of another type fails at bind time, with the quoted field name in the message. A
 * binding object allows one unbind.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class ForwardListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private ForwardListActivity target;

  @UiThread
  public ForwardListActivity_ViewBinding(ForwardListActivity target) {
    // Uses the window's decor view as root, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardListActivity_ViewBinding(ForwardListActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the lookup fails.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rbProduct = Utils.findRequiredViewAsType(source, R.id.rb_product, "field 'rbProduct'", RadioButton.class);
    target.rbResource = Utils.findRequiredViewAsType(source, R.id.rb_resource, "field 'rbResource'", RadioButton.class);
    target.rgCustomer = Utils.findRequiredViewAsType(source, R.id.rg_customer, "field 'rgCustomer'", RadioGroup.class);
    target.rvListP = Utils.findRequiredViewAsType(source, R.id.rv_list_p, "field 'rvListP'", RecyclerView.class);
    target.swipeLayoutP = Utils.findRequiredViewAsType(source, R.id.swipeLayout_p, "field 'swipeLayoutP'", SwipeRefreshLayout.class);
    target.rvListR = Utils.findRequiredViewAsType(source, R.id.rv_list_r, "field 'rvListR'", RecyclerView.class);
    target.swipeLayoutR = Utils.findRequiredViewAsType(source, R.id.swipeLayout_r, "field 'swipeLayoutR'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder no longer holds the activity.
    this.target = null;

    // Nulling each field releases the activity's references to the views.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvLabel = null;
    target.rbProduct = null;
    target.rbResource = null;
    target.rgCustomer = null;
    target.rvListP = null;
    target.swipeLayoutP = null;
    target.rvListR = null;
    target.swipeLayoutR = null;
  }
}
