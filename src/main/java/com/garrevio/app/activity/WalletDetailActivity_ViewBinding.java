/*
 * Binds WalletDetailActivity's views by id from a root view, wires the two header controls to
 * onViewClicked, and undoes all of this on unbind. The constructor assigns each view field; the
 * findRequired helpers throw if an id is missing or the view has the wrong type. The two clickable
 * views are kept so unbind can detach their listeners. unbind can succeed once: it clears the
 * target, nulls every bound field and removes both listeners.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  /**
   * tv_sort1's view, kept only so unbind can remove its click listener.
   */
  private View view2131297477;

  /**
   * tv_sort2's view, kept for the same reason.
   */
  private View view2131297478;

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort1, "field 'tvSort1' and method 'onViewClicked'");
    target.tvSort1 = Utils.castView(view, R.id.tv_sort1, "field 'tvSort1'", TextView.class);
    view2131297477 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort2, "field 'tvSort2' and method 'onViewClicked'");
    target.tvSort2 = Utils.castView(view, R.id.tv_sort2, "field 'tvSort2'", TextView.class);
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvListP = Utils.findRequiredViewAsType(source, R.id.rv_list_p, "field 'rvListP'", RecyclerView.class);
    target.swipeLayoutP = Utils.findRequiredViewAsType(source, R.id.swipeLayout_p, "field 'swipeLayoutP'", SwipeRefreshLayout.class);
    target.rvListR = Utils.findRequiredViewAsType(source, R.id.rv_list_r, "field 'rvListR'", RecyclerView.class);
    target.swipeLayoutR = Utils.findRequiredViewAsType(source, R.id.swipeLayout_r, "field 'swipeLayoutR'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvSort1 = null;
    target.tvSort2 = null;
    target.rvListP = null;
    target.swipeLayoutP = null;
    target.rvListR = null;
    target.swipeLayoutR = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
  }
}
