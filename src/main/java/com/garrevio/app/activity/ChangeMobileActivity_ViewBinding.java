/*
 * Connects ChangeMobileActivity's seven view fields to views looked up by id, and forwards clicks
 * on the code label and the confirm button to onViewClicked through debouncing listeners. unbind
 * undoes each step and nulls target, which makes any later unbind throw.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;
import com.ui.widget.text.ClearEditText;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared by unbind; null here means the bindings are already gone.
   */
  private ChangeMobileActivity target;

  /**
   * The two views that get click listeners, remembered so unbind can remove those listeners.
   */
  private View tvVerificationView;
  private View btnOkView;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view is not of
    // the expected type.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", ClearEditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onViewClicked'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    tvVerificationView = view;
    // Clicks are debounced before reaching the shared handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGetVerification = Utils.findRequiredViewAsType(source, R.id.ll_get_verification, "field 'llGetVerification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.etUsername = null;
    target.etVerification = null;
    target.tvVerification = null;
    target.llGetVerification = null;
    target.btnOk = null;

    // Removing the listeners drops the views' references to handlers that call back into the
    // activity.
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
