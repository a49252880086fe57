/*
 * Binds ten views of a MyPolicyActivity to its fields by resource id, and clears them again. Eight
 * of them form the title bar; the other two are the tab indicator and the pager. The one-argument
 * constructor looks the views up under the activity's window decor view. The two-argument
 * constructor looks them up under any root view it is given. unbind sets all ten fields back to
 * null and works once for each binding object.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPolicyActivity_ViewBinding implements Unbinder {
  private MyPolicyActivity target;

  @UiThread
  public MyPolicyActivity_ViewBinding(MyPolicyActivity target) {
    // Every view added through setContentView sits under the window's decor view, so all ten ids
    // are searched from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPolicyActivity_ViewBinding(MyPolicyActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // initIndicator links indicator and viewPager. Lookup throws an exception if the layout lacks
    // either id or the view has a different type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPolicyActivity target = this.target;
    // A repeated call fails here, because target is set to null on the first call.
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
    target.indicator = null;
    target.viewPager = null;
  }
}
