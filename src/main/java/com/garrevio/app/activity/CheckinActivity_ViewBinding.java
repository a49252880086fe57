/*
 * Fills fourteen CheckinActivity fields from the layout. Seven views also get a click listener:
 * tv_date, ll_arrow_l, ll_arrow_r, tv_checkin, ll_left, iv_check_7 and iv_check_30. The other
 * seven are only looked up. Each clickable view is kept in a field here as well, so unbind can
 * take its listener off. Construction has to follow setContentView, and unbind clears all fourteen
 * activity fields and may run only once.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.garrevio.app.R;

/**
 * Binds the views of CheckinActivity and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class CheckinActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already undone.
   */
  private CheckinActivity target;

  /**
   * One field per clickable view. Their order does not matter, since each is set and cleared by
   * name.
   */
  private View tvDateView;
  private View llArrowRView;
  private View llArrowLView;
  private View llLeftView;
  private View tvCheckinView;
  private View ivCheck7View;
  private View ivCheck30View;

  @UiThread
  public CheckinActivity_ViewBinding(CheckinActivity target) {
    // With no root given, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckinActivity_ViewBinding(final CheckinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing and castView throws when the view has another
    // type, so a layout change shows up as an error here.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both arrow views use the same onViewClicked as the rest, and the clicked view is passed on
    // as p0.
    view = Utils.findRequiredView(source, R.id.ll_arrow_l, "field 'llArrowL' and method 'onViewClicked'");
    target.llArrowL = Utils.castView(view, R.id.ll_arrow_l, "field 'llArrowL'", LinearLayout.class);
    llArrowLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrow_r, "field 'llArrowR' and method 'onViewClicked'");
    target.llArrowR = Utils.castView(view, R.id.ll_arrow_r, "field 'llArrowR'", LinearLayout.class);
    llArrowRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup only: tvTitle gets no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_checkin, "field 'tvCheckin' and method 'onViewClicked'");
    target.tvCheckin = Utils.castView(view, R.id.tv_checkin, "field 'tvCheckin'", TextView.class);
    tvCheckinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_left gets a click listener here, so its taps go to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTool, calendarView and the four views after iv_check_30 are stored without listeners.
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_7, "field 'ivCheck7' and method 'onViewClicked'");
    target.ivCheck7 = Utils.castView(view, R.id.iv_check_7, "field 'ivCheck7'", ImageView.class);
    ivCheck7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_30, "field 'ivCheck30' and method 'onViewClicked'");
    target.ivCheck30 = Utils.castView(view, R.id.iv_check_30, "field 'ivCheck30'", ImageView.class);
    ivCheck30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckin7 = Utils.findRequiredViewAsType(source, R.id.tv_checkin_7, "field 'tvCheckin7'", TextView.class);
    target.tvCheckin30 = Utils.findRequiredViewAsType(source, R.id.tv_checkin_30, "field 'tvCheckin30'", TextView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.tvCheckinValue = Utils.findRequiredViewAsType(source, R.id.tv_checkin_value, "field 'tvCheckinValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckinActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind cannot use
    // them.
    target.tvDate = null;
    target.llArrowL = null;
    target.llArrowR = null;
    target.tvTitle = null;
    target.tvCheckin = null;
    target.llLeft = null;
    target.rlTool = null;
    target.calendarView = null;
    target.ivCheck7 = null;
    target.ivCheck30 = null;
    target.tvCheckin7 = null;
    target.tvCheckin30 = null;
    target.calendarLayout = null;
    target.tvCheckinValue = null;

    // Taking the listeners off the kept views stops them from calling into the activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    llArrowRView.setOnClickListener(null);
    llArrowRView = null;
    llArrowLView.setOnClickListener(null);
    llArrowLView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvCheckinView.setOnClickListener(null);
    tvCheckinView = null;
    ivCheck7View.setOnClickListener(null);
    ivCheck7View = null;
    ivCheck30View.setOnClickListener(null);
    ivCheck30View = null;
  }
}
