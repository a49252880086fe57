/*
 * Binds the views of a MoorWebCenter to its fields by resource id, and clears those fields again
 * on unbind. Each lookup requires the view to exist and to have the stated type, and the quoted
 * field name is used in the error message. Each binding can be unbound only once.
 */
package com.m7.imkfsdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class MoorWebCenter_ViewBinding implements Unbinder {
  private MoorWebCenter target;

  @UiThread
  public MoorWebCenter_ViewBinding(MoorWebCenter target) {
    // With no explicit root view, the lookups search the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoorWebCenter_ViewBinding(MoorWebCenter target, View source) {
    // The target is kept so that unbind can later clear the same fields.
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoorWebCenter target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the target's references to the bound views, including the
    // WebView.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.webView1 = null;
  }
}
