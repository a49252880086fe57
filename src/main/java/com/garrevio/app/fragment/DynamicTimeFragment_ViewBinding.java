/*
 * Assigns DynamicTimeFragment's list, refresh layout, no-data image, no-data text, no-data
 * container and root layout from the inflated view. unbind nulls them again, so the fragment keeps
 * no views after its view is gone.
 */
package com.garrevio.app.fragment;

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

public class DynamicTimeFragment_ViewBinding implements Unbinder {
  private DynamicTimeFragment target;

  @UiThread
  public DynamicTimeFragment_ViewBinding(DynamicTimeFragment target, View source) {
    // The target is kept so that unbind clears the fields of this same fragment.
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type. After
    // the constructor returns, every one of these fields holds a view of the declared type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicTimeFragment target = this.target;
    // target is nulled before the fields, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields until it is bound again.
    target.rvList = null;
    target.swipeLayout = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.rlRoot = null;
  }
}
