/*
 * Connects an IdentitySubmitActivity to its layout views. The constructor fills the activity's
 * view fields from a source view and routes clicks on the confirm button and the home text to the
 * activity's onViewClicked. unbind clears the fields and removes those two listeners. Construction
 * must happen on the UI thread after the content view is set, and unbind is allowed once.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class IdentitySubmitActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null value here marks the bindings as already released.
   */
  private IdentitySubmitActivity target;

  /**
   * This view is kept only so unbind can detach its listener, which captures the activity.
   */
  private View view2131296393;

  private View view2131297379;

  @UiThread
  public IdentitySubmitActivity_ViewBinding(IdentitySubmitActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentitySubmitActivity_ViewBinding(final IdentitySubmitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing under source or the view has the wrong type. The
    // quoted string names the field in the error.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // The picture view is bound as a plain field, with no click handler.
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    // The view is looked up untyped first, so one reference serves the cast, the saved field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131296393 = view;
    // The debouncing listener ignores repeated clicks until it re-enables itself, so a double tap
    // starts MainActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    view2131297379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentitySubmitActivity target = this.target;
    // Calling unbind twice fails here.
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
    target.ivPic1 = null;
    target.btnOk = null;
    target.tvHome = null;

    // Detaching the anonymous listeners stops the views from holding the activity through them.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131297379.setOnClickListener(null);
    view2131297379 = null;
  }
}
