/*
 * Wires IdentityUploadActivity's two view fields and its six clickable ids. Every click goes
 * through a debounced listener to onViewClicked, which tells the views apart by id. The clickable
 * views are held in this binding's fields, so unbind can detach their listeners.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class IdentityUploadActivity_ViewBinding implements Unbinder {
  private IdentityUploadActivity target;

  /**
   * One field per clickable view, set in the constructor and detached and nulled in unbind.
   */
  private View ivIdUpClickView;
  private View ivIdDownClickView;
  private View ivBankCardClickView;
  private View ivEduCertClickView;
  private View ivPersonalPicClickView;
  private View btnOkClickView;

  @UiThread
  public IdentityUploadActivity_ViewBinding(IdentityUploadActivity target) {
    // The one-argument form uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityUploadActivity_ViewBinding(final IdentityUploadActivity target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The image slots have no activity field, only a click handler, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_id_up, "method 'onViewClicked'");
    ivIdUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_down, "method 'onViewClicked'");
    ivIdDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank_card, "method 'onViewClicked'");
    ivBankCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edu_cert, "method 'onViewClicked'");
    ivEduCertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_pic, "method 'onViewClicked'");
    ivPersonalPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button goes to the same handler, which checks for btn_ok before looking at the
    // image slots.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkClickView = view;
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
    IdentityUploadActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these two fields exist on the activity; the six clickable views are reached through
    // this binding's own fields.
    target.llLeft = null;
    target.tvTitle = null;

    ivIdUpClickView.setOnClickListener(null);
    ivIdUpClickView = null;
    ivIdDownClickView.setOnClickListener(null);
    ivIdDownClickView = null;
    ivBankCardClickView.setOnClickListener(null);
    ivBankCardClickView = null;
    ivEduCertClickView.setOnClickListener(null);
    ivEduCertClickView = null;
    ivPersonalPicClickView.setOnClickListener(null);
    ivPersonalPicClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
