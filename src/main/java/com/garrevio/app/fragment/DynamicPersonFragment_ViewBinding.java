package com.garrevio.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.garrevio.app.R;

/**
 * Connects DynamicPersonFragment's view fields to the views in its inflated layout and sends
 * clicks on both buttons to onViewClicked. The constructor fills every field from the root view.
 * unbind sets those fields to null again and removes the listeners, after which this binding
 * cannot be used.
 */
public class DynamicPersonFragment_ViewBinding implements Unbinder {


    /**
     * Set to null by unbind; a null target means this binding has already been released.
     */
    private DynamicPersonFragment target;
    /**
     * The two button views are kept so that unbind can remove their click listeners.
     */
    private View submitClickView;
    private View clearClickView;

    @UiThread
    public DynamicPersonFragment_ViewBinding(final DynamicPersonFragment target, View rootView) {
        this.target = target;

        // Each lookup is required: if the layout lacks the id or the view has another type,
        // ButterKnife throws an IllegalStateException that names the field.
        target.rvList = Utils.findRequiredViewAsType(rootView, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(rootView, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.ivNodata = Utils.findRequiredViewAsType(rootView, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
        target.tvNodata = Utils.findRequiredViewAsType(rootView, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(rootView, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(rootView, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvStartDate = Utils.findRequiredViewAsType(rootView, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(rootView, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        View clearClickView = Utils.findRequiredView(rootView, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = Utils.castView(clearClickView, R.id.btn_clear, "field 'btnClear'", Button.class);
        this.clearClickView = clearClickView;
        // The debouncing listener ignores further clicks that come before its posted reset runs,
        // so a quick double tap calls onViewClicked only once.
        clearClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View submitClickView = Utils.findRequiredView(rootView, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(submitClickView, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        this.submitClickView = submitClickView;
        submitClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.llBottom = Utils.findRequiredViewAsType(rootView, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.calendarView = Utils.findRequiredViewAsType(rootView, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.llCalendarView = Utils.findRequiredViewAsType(rootView, R.id.ll_calendarView, "field 'llCalendarView'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, so unbind must run exactly once for each binding; the fragment
        // calls it from onDestroyView.
        DynamicPersonFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.rvList = null;
        target.swipeLayout = null;
        target.ivNodata = null;
        target.tvNodata = null;
        target.llNodata = null;
        target.rlRoot = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.btnClear = null;
        target.btnSubmit = null;
        target.llBottom = null;
        target.calendarView = null;
        target.llCalendarView = null;

        // Listeners are removed before the button references are dropped, so the buttons no longer
        // call into the fragment.
        clearClickView.setOnClickListener(null);
        clearClickView = null;

        submitClickView.setOnClickListener(null);
        submitClickView = null;

    }
}
