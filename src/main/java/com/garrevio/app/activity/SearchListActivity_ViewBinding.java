/*
 * Assigns the activity's view fields from views found by id, and clears them again. The
 * one-argument constructor searches the whole window's decor view; the two-argument form searches
 * a given root view. unbind nulls every field and drops the target, so the views can no longer be
 * reached through this object. Only view fields are bound here; no click or other listeners are
 * set.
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

public class SearchListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a repeated call.
     */
    private SearchListActivity target;

    @UiThread
    public SearchListActivity_ViewBinding(SearchListActivity target) {
        // Delegates with the decor view as root, so every id is searched across the activity's
        // entire layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchListActivity_ViewBinding(SearchListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has the wrong
        // class. The quoted field name appears in that message, so a layout mismatch is reported
        // at bind time rather than as a later null access.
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
        target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call finds null and takes the
        // error branch above.
        this.target = null;

        // Clearing the fields releases the views once the activity no longer needs them; any later
        // use of these fields in the activity will see null.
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
        target.ivNodata = null;
        target.tvNodata = null;
        target.llNodata = null;
    }
}
