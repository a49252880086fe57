/*
 * Shows the signed-in user's verified identity profile by chaining two asynchronous requests.
 * onCreate shows a progress dialog, and every onResume asks the user manager for user info. The
 * UserEvent handler fills in the avatar, name, masked ID number, province, birthday, gender and
 * mobile. Then, whether the fetch succeeded or failed, it asks the license manager for details.
 * The AuthDetailEvent handler closes the dialog and, on success, stores the detail and fills the
 * remaining fields through initData. Both handlers run on the main thread and do nothing further
 * while isActive is false.
 */
package com.garrevio.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.sdk.bean.user.AuthDetail;
import com.sdk.event.license.AuthDetailEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.view.GlideCircleTransform;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/identitySuccessA")
public class IdentitySuccessActivity extends BaseActivity {

  @BindView(R.id.tv_left_text)
  TextView tvLeftText;

  @BindView(R.id.ll_left)
  LinearLayout llLeft;

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.iv_right)
  ImageView ivRight;

  @BindView(R.id.tv_right_text)
  TextView tvRightText;

  @BindView(R.id.ll_right)
  LinearLayout llRight;

  @BindView(R.id.rl_title_bar)
  RelativeLayout rlTitleBar;

  @BindView(R.id.titlebar)
  LinearLayout titlebar;

  @BindView(R.id.iv_my_avatar)
  ImageView ivMyAvatar;

  @BindView(R.id.tv_nickname)
  TextView tvNickname;

  @BindView(R.id.tv_identity_no)
  TextView tvIdentityNo;

  @BindView(R.id.tv_province)
  TextView tvProvince;

  @BindView(R.id.tv_gender)
  TextView tvGender;

  @BindView(R.id.rl_gender)
  RelativeLayout rlGender;

  @BindView(R.id.tv_birthday)
  TextView tvBirthday;

  @BindView(R.id.tv_party)
  TextView tvParty;

  @BindView(R.id.tv_education)
  TextView tvEducation;

  @BindView(R.id.tv_school)
  TextView tvSchool;

  @BindView(R.id.tv_mobile)
  TextView tvMobile;

  @BindView(R.id.tv_urgent_user)
  TextView tvUrgentUser;

  @BindView(R.id.tv_urgent_mobile)
  TextView tvUrgentMobile;

  @BindView(R.id.tv_mail_no)
  TextView tvMailNo;

  @BindView(R.id.tv_tel)
  TextView tvTel;

  @BindView(R.id.tv_address)
  TextView tvAddress;

  @BindView(R.id.tv_jobNum)
  TextView tvJobNum;

  /**
   * Holds the last AuthDetail received on success. It is null until then, and initData does
   * nothing while it is null.
   */
  private AuthDetail detail;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_identity_success);
    ButterKnife.bind(this);
    setTitle(tvTitle, "实名认证");
    onBack(llLeft);
    // The dialog is dismissed in the AuthDetailEvent handler, which is reached after the user-info
    // request whatever its outcome.
    showProgressDialog(mContext, "", true, null);
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, so each return to the screen repeats both requests and refreshes
    // the fields.
    getService().getUserManager().getUserInfo();
  }

  public void initData() {
    if (detail != null) {
      // Education and political status are 1-based indexes into these arrays.
      if (detail.getEducation() > 0) {
        // For example, an education value of 2 shows educations[1]. A value of 0 or less leaves
        // the previous text unchanged.
        tvEducation.setText(AppConstants.educations[detail.getEducation() - 1]);
      }
      tvUrgentUser.setText(detail.getEmergencyContact());
      tvMailNo.setText(detail.getZipCode());
      tvJobNum.setText(detail.getCompanyNo());
      tvTel.setText(detail.getTel());
      tvUrgentMobile.setText(detail.getEmergencyContactMobile());
      tvSchool.setText(detail.getGraduateSchool());
      tvAddress.setText(detail.getAddress());
      if (detail.getPoliticalStatus() > 0) {
        tvParty.setText(AppConstants.partys[detail.getPoliticalStatus() - 1]);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(AuthDetailEvent event) {
    // The dialog is dismissed before the isActive check, so it closes even when the event is
    // otherwise ignored.
    disProgressDialog();
    if (isActive) {
      switch (event.getEvent()) {
        case QUERY_DETAIL_SUCCES:
          detail = event.getDetail();
          initData();
          break;
        case QUERY_DETAIL_FAILED:
          // On failure, the fields already filled from user info stay and only the message is
          // shown.
          showToast(event.getMsg());
          break;
        default:
          break;
      }
    }
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(UserEvent event) {
    if (isActive) {
      switch (event.getEvent()) {
        case FETCH_USERINFO_SUCCES://获取用户成功
          if (event.getUser() != null) {
            // Skips the image load once the activity is finishing; the text fields below are still
            // set.
            if (!((Activity) mContext).isFinishing()) {
              Glide
                  .with(mContext)
                  .load(event.getUser().getHeadimgurl())
                  .transform(new GlideCircleTransform(mContext))
                  .into(ivMyAvatar);
            }
            tvNickname.setText(event.getUser().getRealname());
            if(!TextUtils.isEmpty(event.getUser().getCertCode())) {
              StringBuilder builder = new StringBuilder(event.getUser().getCertCode());
              // Keeps the first three and last three characters and puts eleven asterisks between
              // them. For an 18-character code, indexes 3 to 14 are replaced, giving a
              // 17-character string.
              builder.replace(3, builder.length() - 3, "***********");
              tvIdentityNo.setText(builder.toString());
            }
            tvProvince.setText(event.getUser().getProvinceCn());
            tvBirthday.setText(DateUtil.dateToString(Long.valueOf(event.getUser().getBirthday()),
                DateUtil.DatePattern.ONLY_DAY));
            // A sex value of 1 selects the first label; any other value selects the second.
            tvGender.setText(event.getUser().getSex() == 1 ? "男" : "女");
            tvMobile.setText(event.getUser().getMobile());
          }
          // The detail request is made after the user fields are set. A null user still triggers
          // it.
          getService().getLicenseManager().queryDetail();
          break;
        case FETCH_USERINFO_FAILED://获取用户失败
          // A failed user-info fetch still moves on to the detail request, so the progress dialog
          // is still closed by the AuthDetailEvent handler.
          getService().getLicenseManager().queryDetail();
          break;
        default:
          break;
      }
    }
  }

}
