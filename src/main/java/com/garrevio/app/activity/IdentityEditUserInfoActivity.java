/*
 * Shows a form for completing real-name identity details, fills it from two server replies and
 * submits it back as a flat string map. onCreate binds the views, sets up a Saripaar validator
 * with this activity as its listener, then starts a license-detail query and a user-info request.
 * Their replies arrive as main-thread EventBus events and fill the same fields. Pressing OK
 * validates the @NotEmpty fields. On success the activity builds params and calls updateDetail,
 * and the success event for that call opens the upload screen. Education, party and certificate
 * types are stored as 1-based positions in the AppConstants arrays.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.sdk.bean.user.AuthDetail;
import com.sdk.event.license.AuthDetailEvent;
import com.sdk.event.license.LicenseEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppConstants;
import com.ui.widget.text.ClearEditText;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lorvolix.user.User;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/identityUserinfoA")
public class IdentityEditUserInfoActivity extends BaseActivity implements Validator.ValidationListener {
    /**
     * Not validated; its text alone decides the sex code sent in onValidationSucceeded.
     */
    @BindView(R.id.tv_gender)
    TextView tvGender;
    /**
     * No custom message, so a failure here shows the validator's collated default message.
     */
    @NotEmpty
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    /**
     * If a failing view is an EditText, onValidationFailed shows its hint instead of this message.
     */
    @NotEmpty(message = "请填写紧急联系人电话")
    @BindView(R.id.et_urgent_mobile)
    ClearEditText etUrgentMobile;
    @NotEmpty(message = "请填写紧急联系人")
    @BindView(R.id.et_urgent_user)
    ClearEditText etUrgentUser;
    @NotEmpty(message = "请选择政治面貌")
    @BindView(R.id.tv_party)
    TextView tvParty;
    @NotEmpty(message = "请选择学历")
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @NotEmpty(message = "请选择证件类型")
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @NotEmpty(message = "姓名不能为空")
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @NotEmpty(message = "证件号码不能为空")
    @BindView(R.id.tv_identity_no)
    TextView tvIdentityNo;
    @NotEmpty(message = "生日不能为空")
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    Validator validator;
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
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_school)
    ClearEditText etSchool;
    @BindView(R.id.et_address)
    ClearEditText etAddress;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.et_tel)
    ClearEditText etTel;
    @BindView(R.id.et_mail_no)
    ClearEditText etMailNo;
    @BindView(R.id.et_jobNum)
    ClearEditText etJobNum;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    private String password = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_edit_userinfo);
        ButterKnife.bind(this);
        setTitle(tvTitle, "完善资料");
        //实例化验证器
        validator = new Validator(this);
        validator.setValidationListener(this);

        onBack(llLeft);
        // Both requests are in flight together, and every reply handler calls disProgressDialog,
        // so the first reply to arrive closes the dialog.
        initData();
        getService().getUserManager().getUserInfo();
    }

    public void initData() {
        showProgressDialog(mContext, "", true, null);
        getService().getLicenseManager().queryDetail();
    }

    @OnClick({R.id.btn_ok, R.id.tv_party, R.id.tv_education})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_education:
                showBottomDialog(AppConstants.educations, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag is cast to int and used to index the same array, so each option
                        // view must carry its array position as an Integer tag.
                        int index = (int) view.getTag();
                        tvEducation.setText(AppConstants.educations[index]);
                        dismissBottomDialog();
                    }
                }, null);
                break;
            case R.id.tv_party:
                showBottomDialog(AppConstants.partys, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int index = (int) view.getTag();
                        tvParty.setText(AppConstants.partys[index]);
                        dismissBottomDialog();
                    }
                }, null);
                break;
            case R.id.btn_ok:
                // The result comes back through onValidationSucceeded or onValidationFailed, not
                // through a return value.
                validator.validate();
                break;

        }
    }


    /**
     * 实名认证详情成功
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AuthDetailEvent event) {
        // The dialog is closed before the isActive check, so it closes even when the reply is then
        // ignored.
        disProgressDialog();
        if (!isActive) return;
        switch (event.getEvent()) {
            case QUERY_DETAIL_SUCCES:
                AuthDetail detail = event.getDetail();
                // A null detail leaves the fields as the user-info reply filled them.
                if (detail != null) initDetail(detail);
                break;
            case QUERY_DETAIL_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    private void initDetail(AuthDetail detail) {
        tvUsername.setText(detail.getName());
        // certType is 1-based: a value of 2 shows certificates[1], and 0 or less falls back to
        // certificates[0].
        if (detail.getCertType() > 0) {
            tvCertificate.setText(AppConstants.certificates[detail.getCertType() - 1]);
        } else {
            tvCertificate.setText(AppConstants.certificates[0]);
        }
        tvIdentityNo.setText(detail.getCertCode());
        // Education 0 leaves the current text in place, which may be empty and then fails
        // validation on submit.
        if (detail.getEducation() > 0) {
            tvEducation.setText(AppConstants.educations[detail.getEducation() - 1]);
        }
        tvBirthday.setText(DateUtil.dateToString(Long.valueOf(detail.getBirthday()), DateUtil.DatePattern.ONLY_DAY));
        etUrgentUser.setText(detail.getEmergencyContact());
        etMailNo.setText(detail.getZipCode());
        etJobNum.setText(detail.getCompanyNo());
        etTel.setText(detail.getTel());
        // Sex 0 (never filled in) keeps the gender from the user-info reply; 2 shows 女, others 男.
        if (detail.getSex() > 0) {
            tvGender.setText(detail.getSex() == 2 ? "女" : "男");
        }
        etUrgentMobile.setText(detail.getEmergencyContactMobile());
        tvMobile.setText(detail.getMobile());
        etSchool.setText(detail.getGraduateSchool());
        etAddress.setText(detail.getAddress());
        // Same 1-based mapping as education: politicalStatus 1 shows partys[0], and 0 keeps the
        // current text.
        if (detail.getPoliticalStatus() > 0) {
            tvParty.setText(AppConstants.partys[detail.getPoliticalStatus() - 1]);
        }
    }

    /**
     * 保存信息详情成功
     **/
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LicenseEvent event) {
        disProgressDialog();
        if (!isActive) return;
        switch (event.getEvent()) {
            case UPDATE_DETAIL_SUCCES:
                // Only success continues to the upload screen. A failure toasts the server message
                // and leaves the form filled for another try.
                ARouter.getInstance().build("/activity/identityUploadA").navigation();
                break;
            case UPDATE_DETAIL_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * 事件 获取用户信息
     * 取用户名和身份证号填充
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        // Every UserEvent closes the dialog, including event types this switch does not handle.
        disProgressDialog();
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCES:
                initUser(event.getUser());
                break;
        }
    }

    /**
     * Sets the same name, certificate, id number, mobile and birthday fields as initDetail, so
     * whichever reply arrives last decides them. Gender is the exception, because initDetail skips
     * it when sex is 0.
     */
    private void initUser(User user) {
        tvUsername.setText(user.getRealname());
        // Always resets the certificate type to the first entry, whatever the detail reply set.
        tvCertificate.setText(AppConstants.certificates[0]);
        tvIdentityNo.setText(user.getCertCode());
        tvMobile.setText(user.getMobile());
        // Any sex value other than 2, including 0, shows 男.
        tvGender.setText(user.getSex() == 2 ? "女" : "男");
        tvBirthday.setText(DateUtil.dateToString(Long.valueOf(user.getBirthday()), DateUtil.DatePattern.ONLY_DAY));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binding again returns a fresh Unbinder, and its unbind nulls the view fields and removes
        // the click listeners.
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void onValidationSucceeded() {
        showProgressDialog(mContext, "", true, null);
        Map<String, String> params = new HashMap<>();
        params.put("emergencyContactMobile", etUrgentMobile.getText().toString());
        // Reverse of the 1-based mapping: the first certificate entry sends "1", and text not
        // found in the array gives indexOf -1, which sends "0".
        params.put("certType", String.valueOf(Arrays.asList(AppConstants.certificates).indexOf(tvCertificate.getText().toString()) + 1));
        params.put("graduateSchool", etSchool.getText().toString());
        params.put("mobile", tvMobile.getText().toString());
        params.put("emergencyContact", etUrgentUser.getText().toString());
        // Sends "2" only when the text is exactly 女; anything else, including empty text, sends
        // "1".
        params.put("sex", "女".equals(tvGender.getText().toString()) ? "2" : "1");
        // An empty or unknown party text sends "0", the same way as certType.
        params.put("politicalStatus", String.valueOf(Arrays.asList(AppConstants.partys).indexOf(tvParty.getText().toString()) + 1));
        params.put("address", etAddress.getText().toString());
        // Sends the day-pattern text as shown on screen, not the numeric birthday value that was
        // received.
        params.put("birthday", tvBirthday.getText().toString());
        params.put("certCode", tvIdentityNo.getText().toString());
        params.put("education", String.valueOf(Arrays.asList(AppConstants.educations).indexOf(tvEducation.getText().toString()) + 1));
        params.put("tel", etTel.getText().toString());
        params.put("zipCode", etMailNo.getText().toString());
        params.put("name", tvUsername.getText().toString());
        params.put("companyNo", etJobNum.getText().toString());
        // The reply arrives as a LicenseEvent and is handled by onDataSynEvent(LicenseEvent).
        getService().getLicenseManager().updateDetail(params);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
      /*验证失败*/
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display the first error message
            if (view instanceof EditText) {
                Toast.makeText(this, ((EditText) view).getHint().toString(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }
}
