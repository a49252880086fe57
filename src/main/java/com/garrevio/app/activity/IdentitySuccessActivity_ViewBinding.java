/*
 * Fills the view fields of an IdentitySuccessActivity from its layout and clears them again. The
 * constructor looks up each of twenty-five required views by id under a source view and assigns it
 * to the matching field. unbind nulls the same twenty-five fields. No listeners are attached, so
 * unbind has only fields to clear. Construction must run on the UI thread after the content view
 * is set, and unbind may be called once.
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

public class IdentitySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked so that a second unbind fails.
   */
  private IdentitySuccessActivity target;

  @UiThread
  public IdentitySuccessActivity_ViewBinding(IdentitySuccessActivity target) {
    // Views are looked up from the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentitySuccessActivity_ViewBinding(IdentitySuccessActivity target, View source) {
    this.target = target;

    // Each call throws if no view with that id exists under source or the view is not of the named
    // class, with the quoted field name in the message. A missing view therefore stops
    // construction at the first failing lookup.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // From here on, the fields are the profile views that the activity's event handlers write
    // into.
    target.ivMyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_avatar, "field 'ivMyAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvIdentityNo = Utils.findRequiredViewAsType(source, R.id.tv_identity_no, "field 'tvIdentityNo'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.rlGender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvParty = Utils.findRequiredViewAsType(source, R.id.tv_party, "field 'tvParty'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvUrgentUser = Utils.findRequiredViewAsType(source, R.id.tv_urgent_user, "field 'tvUrgentUser'", TextView.class);
    target.tvUrgentMobile = Utils.findRequiredViewAsType(source, R.id.tv_urgent_mobile, "field 'tvUrgentMobile'", TextView.class);
    target.tvMailNo = Utils.findRequiredViewAsType(source, R.id.tv_mail_no, "field 'tvMailNo'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_jobNum, "field 'tvJobNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentitySuccessActivity target = this.target;
    // A second unbind call throws instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its activity reference before nulling the fields.
    this.target = null;

    // After these assignments, any activity code that touches these views gets null.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.ivMyAvatar = null;
    target.tvNickname = null;
    target.tvIdentityNo = null;
    target.tvProvince = null;
    target.tvGender = null;
    target.rlGender = null;
    target.tvBirthday = null;
    target.tvParty = null;
    target.tvEducation = null;
    target.tvSchool = null;
    target.tvMobile = null;
    target.tvUrgentUser = null;
    target.tvUrgentMobile = null;
    target.tvMailNo = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.tvJobNum = null;
  }
}
