/*
 * Binds nine views of a MyPlatformActivity to its fields by resource id, and clears them again.
 * The one-argument constructor looks the views up under the activity's window decor view. The
 * two-argument constructor looks them up under any root view it is given. unbind sets the same
 * nine fields back to null and works once for each binding object.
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
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class MyPlatformActivity_ViewBinding implements Unbinder {
  private MyPlatformActivity target;

  @UiThread
  public MyPlatformActivity_ViewBinding(MyPlatformActivity target) {
    // The decor view is the root of the window's view tree, so every view added through
    // setContentView can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPlatformActivity_ViewBinding(MyPlatformActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception if no view has this id or if the view has another
    // type. The quoted field name is used in that exception's message.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlatformActivity target = this.target;
    // A second call to unbind fails here, because the next line clears target on the first call.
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
    target.ivPlatform = null;
  }
}
