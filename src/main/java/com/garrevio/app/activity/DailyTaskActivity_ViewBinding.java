/*
 * Connects DailyTaskActivity's fields to views found by id in one pass of the constructor. Four of
 * those views also get debounced click listeners that pass the clicked view to the activity's
 * onViewClicked. Those four views are also kept in this binding's own fields, so unbind can still
 * reach them to detach the listeners after it has nulled the activity's fields. A null target
 * marks the binding as cleared.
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
 * Binds the views of DailyTaskActivity and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class DailyTaskActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, which makes any later unbind throw.
   */
  private DailyTaskActivity target;

  /**
   * The four views that carry listeners. They are set in the constructor and detached and nulled
   * in unbind.
   */
  private View tvForwardView;
  private View llLeftView;
  private View tvCheckinView;
  private View tvInviteView;

  @UiThread
  public DailyTaskActivity_ViewBinding(DailyTaskActivity target) {
    // The one-argument form uses the window's decor view as the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyTaskActivity_ViewBinding(final DailyTaskActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity's field, kept
    // here, and then given its listener.
    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that needs it.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The clicked view is passed on, so onViewClicked can tell ll_left, tv_checkin, tv_invite and
    // tv_forward apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_checkin, "field 'tvCheckin' and method 'onViewClicked'");
    target.tvCheckin = Utils.castView(view, R.id.tv_checkin, "field 'tvCheckin'", TextView.class);
    tvCheckinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forward, "field 'tvForward' and method 'onViewClicked'");
    target.tvForward = Utils.castView(view, R.id.tv_forward, "field 'tvForward'", TextView.class);
    tvForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining images, the star row, the progress bar and the label views are bound without
    // listeners.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.ivProduct2 = Utils.findRequiredViewAsType(source, R.id.iv_product2, "field 'ivProduct2'", ImageView.class);
    target.ivProduct3 = Utils.findRequiredViewAsType(source, R.id.iv_product3, "field 'ivProduct3'", ImageView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    target.pbTask = Utils.findRequiredViewAsType(source, R.id.pb_task, "field 'pbTask'", ProgressBar.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rlLabel = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'rlLabel'", LinearLayout.class);
    target.ivTask3 = Utils.findRequiredViewAsType(source, R.id.iv_task_3, "field 'ivTask3'", ImageView.class);
    target.ivTask2 = Utils.findRequiredViewAsType(source, R.id.iv_task_2, "field 'ivTask2'", ImageView.class);
    target.ivTask1 = Utils.findRequiredViewAsType(source, R.id.iv_task_1, "field 'ivTask1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTaskActivity target = this.target;
    // Calling unbind twice throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvDesc1 = null;
    target.tvName = null;
    target.tvCheckin = null;
    target.tvDesc2 = null;
    target.tvName2 = null;
    target.tvInvite = null;
    target.tvDesc3 = null;
    target.tvName3 = null;
    target.tvShareCount = null;
    target.tvForward = null;
    target.ivProduct = null;
    target.ivProduct2 = null;
    target.ivProduct3 = null;
    target.llStar = null;
    target.pbTask = null;
    target.tvLabel = null;
    target.rlLabel = null;
    target.ivTask3 = null;
    target.ivTask2 = null;
    target.ivTask1 = null;

    // The listeners capture target, so detaching them leaves no path from these views back to the
    // activity.
    tvForwardView.setOnClickListener(null);
    tvForwardView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvCheckinView.setOnClickListener(null);
    tvCheckinView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
  }
}
