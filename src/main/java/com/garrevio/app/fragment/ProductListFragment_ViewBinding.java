/*
 * Binds the product list fragment's five view fields to the inflated layout and sends clicks on
 * the type-toggle row to the fragment's onViewClicked. The constructor sets everything up, and
 * unbind tears it down once by nulling the fields and detaching the click listener.
 */
package com.garrevio.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the fragment.
   */
  private View llShowTypeView;

  @UiThread
  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRvProductType = Utils.findRequiredViewAsType(source, R.id.rv_product_type, "field 'mRvProductType'", RecyclerView.class);
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    View view;
    // Looked up without a type first because the same view serves both the field and the click
    // handler; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_show_type, "field 'mLlShowType' and method 'onViewClicked'");
    target.mLlShowType = Utils.castView(view, R.id.ll_show_type, "field 'mLlShowType'", LinearLayout.class);
    llShowTypeView = view;
    // The debouncing listener drops repeat clicks that arrive before the next main-thread pass, so
    // a double tap toggles the grid only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeLayout = null;
    target.mRvProductType = null;
    target.mIvTag = null;
    target.mLlShowType = null;

    llShowTypeView.setOnClickListener(null);
    llShowTypeView = null;
  }
}
