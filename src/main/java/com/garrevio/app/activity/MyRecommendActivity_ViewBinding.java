/*
 * Binds the views of a MyRecommendActivity layout into that activity's fields and clears them
 * again. This covers the title bar, the list and swipe container, and the no-data image, text and
 * container. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor does the lookups against a given root. unbind nulls all of these fields
 * and may run only once.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class MyRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; kept until unbind, after which null marks the binding as cleared.
   */
  private MyRecommendActivity target;

  @UiThread
  public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
    // The decor view is the search root, so all ids below must exist in the activity's inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecommendActivity_ViewBinding(MyRecommendActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or the view has another class, so
    // layout mismatches surface at bind time.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    // The no-data views are bound here because the activity shows and fills them when the first
    // page is empty.
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecommendActivity target = this.target;
    // Calling unbind twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, so this binding stops holding
    // the activity.
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.rvList = null;
    target.swipeLayout = null;
    target.rlRoot = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.llNodata = null;
  }
}
