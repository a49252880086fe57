/*
 * Connects NewTaskActivity to its layout. The constructor looks up each view id under a root view,
 * checks its type and stores it in the activity's matching field. Five of those views also get a
 * debouncing click listener that passes the clicked view to the activity's onViewClicked. Those
 * five views are kept in this object so that unbind can remove their listeners. unbind then clears
 * every field it set and may run only once per binding.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;

/**
 * Binds the views of NewTaskActivity and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class NewTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here marks the bindings as already
   * cleared.
   */
  private NewTaskActivity target;

  /**
   * Holds each clickable view only so that unbind can remove its listener later.
   */
  private View llLeftView;
  private View tvVerifyView;
  private View tvInviteView;
  private View tvForwardView;
  private View ivGetrewardView;

  @UiThread
  public NewTaskActivity_ViewBinding(NewTaskActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTaskActivity_ViewBinding(final NewTaskActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source. The description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    // Throws if the found view is not a LinearLayout, so a layout change that swaps view types
    // fails at bind time.
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all bound views, so a burst
    // of taps runs onViewClicked only once until that flag is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can tell which of the five views
        // fired by its id.
        target.onViewClicked(p0);
      }
    });
    // From here, views without click handlers are looked up and cast in a single call, with no
    // listener attached.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivProduct2 = Utils.findRequiredViewAsType(source, R.id.iv_product2, "field 'ivProduct2'", ImageView.class);
    target.ivProduct3 = Utils.findRequiredViewAsType(source, R.id.iv_product3, "field 'ivProduct3'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivTask1 = Utils.findRequiredViewAsType(source, R.id.iv_task_1, "field 'ivTask1'", ImageView.class);
    target.ivTask2 = Utils.findRequiredViewAsType(source, R.id.iv_task_2, "field 'ivTask2'", ImageView.class);
    target.ivTask3 = Utils.findRequiredViewAsType(source, R.id.iv_task_3, "field 'ivTask3'", ImageView.class);
    target.pbTask = Utils.findRequiredViewAsType(source, R.id.pb_task, "field 'pbTask'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forward, "field 'tvForward' and method 'onViewClicked'");
    target.tvForward = Utils.castView(view, R.id.tv_forward, "field 'tvForward'", TextView.class);
    tvForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_getreward, "field 'ivGetreward' and method 'onViewClicked'");
    target.ivGetreward = Utils.castView(view, R.id.iv_getreward, "field 'ivGetreward'", ImageView.class);
    ivGetrewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLabel = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'rlLabel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTaskActivity target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer points to the activity even though the rest of the
    // method still uses the local copy.
    this.target = null;

    // Nulls every view field the constructor set, so the activity stops holding views after
    // unbind.
    target.llLeft = null;
    target.ivProduct = null;
    target.tvLabel = null;
    target.tvTitle = null;
    target.ivProduct2 = null;
    target.ivProduct3 = null;
    target.llContent = null;
    target.ivTask1 = null;
    target.ivTask2 = null;
    target.ivTask3 = null;
    target.pbTask = null;
    target.tvVerify = null;
    target.tvInvite = null;
    target.tvForward = null;
    target.ivGetreward = null;
    target.rlLabel = null;

    // Each listener is removed before its view reference is dropped, so the views no longer keep
    // listeners that refer to the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvForwardView.setOnClickListener(null);
    tvForwardView = null;
    ivGetrewardView.setOnClickListener(null);
    ivGetrewardView = null;
  }
}
