/*
 * Registers a new account from a phone number, a password and an SMS code. Three text watchers
 * keep the OK button gray and unclickable until all three fields pass the AppUtil checks. The
 * verification link requests an SMS code and the OK button sends the registration through the
 * login manager. The replies arrive as SecurityEvent and RegisterEvent posts on the main thread. A
 * sent code starts a 60-second countdown on the link, and a successful registration logs an
 * analytics event, requests home ads and opens the main screen.
 */
package com.garrevio.app;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.event.user.RegisterEvent;
import com.sdk.event.user.SecurityEvent;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.AppUtil;
import com.ui.widget.text.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import flyn.Eyes;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/registerA")
public class RegisterActivity extends BaseActivity {


    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_username)
    ClearEditText etUsername;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_sms)
    ClearEditText etSms;
    @BindView(R.id.ll_get_verification)
    LinearLayout llGetVerification;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    /**
     * Holds the password as it was when OK was tapped.
     */
    private String password = "";
    /**
     * The last countdown started after a code was sent. onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        onBack(llLeft);
        initData();
    }

    public void initData() {
        // The button starts disabled because all three fields start empty.
        btnOk.setClickable(false);
        btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
        // Each watcher reads the current text of all three fields rather than the changed text, so
        // the button reflects the combined state whichever field changes last.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtil.isMobile(etUsername.getText().toString()) && AppUtil.checkPass(etPassword.getText().toString()) && AppUtil.checkSms(etSms.getText().toString())) {
                    btnOk.setClickable(true);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_login);
                } else {
                    btnOk.setClickable(false);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtil.isMobile(etUsername.getText().toString()) && AppUtil.checkPass(etPassword.getText().toString()) && AppUtil.checkSms(etSms.getText().toString())) {
                    btnOk.setClickable(true);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_login);
                } else {
                    btnOk.setClickable(false);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
                }
            }
        });


        etSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtil.isMobile(etUsername.getText().toString()) && AppUtil.checkPass(etPassword.getText().toString()) && AppUtil.checkSms(etSms.getText().toString())) {
                    btnOk.setClickable(true);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_login);
                } else {
                    btnOk.setClickable(false);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
                }
            }
        });
    }


    @OnClick({R.id.btn_ok, R.id.tv_agreement, R.id.tv_verification, R.id.tv_user_agreement, R.id.tv_privacy_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:

                // The progress dialog is dismissed in onDataSynEvent(RegisterEvent), whatever the
                // result.
                showProgressDialog(mContext, "", true, null);
                password = etPassword.getText().toString();
                getService().getLoginManager().register(etUsername.getText().toString(), password, etSms.getText().toString(), "");
                break;

            case R.id.tv_agreement:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "/ziliao/zhucexieyi.html", "服务协议");
                break;
            case R.id.tv_privacy_agreement:
                WebUrlActivity.invoke(mContext, AppConstants.PRIVACY_AGREEMENT, "隐私协议");
                break;
            case R.id.tv_user_agreement:
                WebUrlActivity.invoke(mContext, AppConstants.USER_AGREEMENT, "用户协议");
                break;
            case R.id.tv_verification:
                // A malformed phone number only shows a toast, and neither a progress dialog nor a
                // request is made.
                if (!AppUtil.isMobile(etUsername.getText().toString())) {
                    showToast("手机号格式不正确");
                    return;
                }
                showProgressDialog(mContext, "", true, null);
                getService().getLoginManager().getVerificationCode(etUsername.getText().toString(), 1, 1);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The status bar color is re-applied on every onStart.
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_4191fe));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(RegisterEvent event) {
        // The dialog is dismissed before the isActive check so it never lingers, even when the
        // rest of the reply is ignored.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case REGISTER_SUCCESS:
                user = event.getUser();
                // The "__register" analytics event carries the user id and is sent only when the
                // returned user is non-null.
                if (null != user && !TextUtils.isEmpty(String.valueOf(user.getId()))) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userid", String.valueOf(user.getId()));
                    MobclickAgent.onEvent(mContext, "__register", map);
                }
                // The home CPM and ad are requested right away so that MainActivity's HomeEvent
                // handler can act on them.
                getService().getHomeManager().getHomeCpm();
                getService().getHomeManager().getHomeAd();
                ARouter.getInstance().build("/activity/mainA").navigation();
                break;
            case REGISTER_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SecurityEvent event) {
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case SEND_VERIFY_CODE_SUCCESS:
                // The countdown runs for 60000 ms in 1000 ms ticks. The label shows the whole
                // seconds left, for example 59000 ms gives "已发送(59s)". The link stays disabled
                // until onFinish re-enables it with "重新获取".
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // onDestroy cancels the timer before unbind clears the views; this null
                        // check is only a guard.
                        if (tvVerification != null) {
                            tvVerification.setEnabled(false);
                            tvVerification.setClickable(false);
                            tvVerification.setText("已发送(" + millisUntilFinished / 1000 + "s)");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (tvVerification != null) {
                            tvVerification.setEnabled(true);
                            tvVerification.setClickable(true);
                            tvVerification.setText("重新获取");
                        }

                    }
                }.start();
                break;
            case SEND_VERIFY_CODE_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here, before super.onDestroy and unbind, stops any further onTick or onFinish
        // callbacks.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

}
