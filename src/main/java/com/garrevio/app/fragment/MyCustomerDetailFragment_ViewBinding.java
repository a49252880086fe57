/*
 * Connects the views of a customer detail layout to the fields of MyCustomerDetailFragment and
 * sends clicks on the gender, birthday, history and OK views to the fragment's single
 * onViewClicked method. The constructor looks up each id in the source view and fails at once if a
 * required view is missing or has the wrong type. It keeps the four clickable views so that their
 * listeners can be detached later. unbind may run only once: it clears every bound field on the
 * fragment and removes the listeners, so the fragment stops holding the old view hierarchy.
 */
package com.garrevio.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;
import com.ui.widget.text.ClearEditText;

public class MyCustomerDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null to detect a second call.
   */
  private MyCustomerDetailFragment target;

  /**
   * The clickable views are kept here because unbind nulls the fragment's fields first and still
   * needs these references to detach the listeners.
   */
  private View genderView;
  private View birthdayView;
  private View historyView;
  private View okView;

  @UiThread
  public MyCustomerDetailFragment_ViewBinding(final MyCustomerDetailFragment target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", ClearEditText.class);
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    // The description names both the field and the click method, so an error for a missing id
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    genderView = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners forward to the same method, which must tell the sources apart by the
        // clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.rlGender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    target.rlMobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rlMobile'", RelativeLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", ClearEditText.class);
    target.rlDesc = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'rlDesc'", RelativeLayout.class);
    // The history text view gets no listener; only rlHistory receives clicks for the history
    // entry.
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_history, "field 'rlHistory' and method 'onViewClicked'");
    target.rlHistory = Utils.castView(view, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerDetailFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.rlNickname = null;
    target.tvGender = null;
    target.rlGender = null;
    target.etMobile = null;
    target.rlMobile = null;
    target.etAddress = null;
    target.rlAddress = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.etDesc = null;
    target.rlDesc = null;
    target.tvHistory = null;
    target.rlHistory = null;
    target.btnOk = null;
    target.rlRoot = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // the fragment reachable.
    genderView.setOnClickListener(null);
    genderView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
