/*
 * Screen that takes a phone number, an SMS code and a password and sends them, with the injected
 * openId, to the login manager's register call. The confirm button becomes clickable only when all
 * three fields pass the AppUtil checks. A separate tap requests a verification code. Results come
 * back as EventBus events: a sent code starts a 60-second resend countdown on the code label, and
 * a successful register navigates to the main route. onCreate must bind views before initData and
 * inject openId before any click, and onDestroy cancels the countdown before clearing the view
 * fields.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.event.user.RegisterEvent;
import com.sdk.event.user.SecurityEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppUtil;
import com.ui.widget.text.ClearEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path; the generated Autowired injector fills openId from an
 * Intent extra of the same name.
 */
@Route(path = "/activity/bindMobileA")
public class BindMobileActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_username)
    ClearEditText etUsername;
    @BindView(R.id.et_verification)
    ClearEditText etVerification;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.ll_get_verification)
    LinearLayout llGetVerification;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Filled from the "openId" Intent extra by ARouter.inject in onCreate; it is null if the extra
     * is absent and is passed unchanged to register.
     */
    @Autowired
    String openId;

    /**
     * Snapshot of the password field, taken on the confirm click just before register is called.
     */
    private String password;

    /**
     * Latest resend countdown, created on each successful code send and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        // Binding must come before initData, which uses btnOk and the edit fields; binding also
        // attaches btnOk's click listener, which makes it clickable, so initData's disabling has
        // to run after this.
        ButterKnife.bind(BindMobileActivity.this);
        // Runs the generated injector so openId is set before the user can tap confirm.
        ARouter.getInstance().inject(this);
        initData();
        setTitle(tvTitle, "绑定手机号");
        onBack(llLeft);
    }

    /**
     * Starts the confirm button disabled and grey, then adds one watcher per field, and each
     * watcher re-checks all three fields, so the button state is right whichever field changes
     * last. Example: a valid number and code with a password failing checkPass keeps it grey;
     * fixing the password switches it to the skin background and makes it clickable.
     */
    public void initData() {
        btnOk.setClickable(false);
        btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtil.isMobile(etUsername.getText().toString())
                        && AppUtil.checkPass(etPassword.getText().toString())
                        && AppUtil.checkSms(etVerification.getText().toString())) {
                    btnOk.setClickable(true);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_skin_selector);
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
                if (AppUtil.isMobile(etUsername.getText().toString())
                        && AppUtil.checkPass(etPassword.getText().toString())
                        && AppUtil.checkSms(etVerification.getText().toString())) {
                    btnOk.setClickable(true);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_skin_selector);
                } else {
                    btnOk.setClickable(false);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
                }
            }
        });
        etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtil.isMobile(etUsername.getText().toString())
                        && AppUtil.checkPass(etPassword.getText().toString())
                        && AppUtil.checkSms(etVerification.getText().toString())) {
                    btnOk.setClickable(true);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_skin_selector);
                } else {
                    btnOk.setClickable(false);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
                }
            }
        });
    }

    @OnClick({R.id.tv_verification, R.id.btn_ok})
    public void onViewClicked(View view) {
        // Both bound views share this handler; the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_verification:
                // Only the number is checked before a code is requested; the code and password
                // fields may still be empty.
                if (AppUtil.isMobile(etUsername.getText().toString())) {
                    showProgressDialog(mContext, "", true, null);
                    // The numeric arguments are passed through as they stand; the reply arrives as
                    // a SecurityEvent, whose handler closes this progress dialog.
                    getService().getLoginManager().getVerificationCode(etUsername.getText().toString(), 3, 1);
                } else {
                    showToast("您输入的手机号码不正确！");
                }
                break;
            case R.id.btn_ok:
                // No validation happens here; this relies on the watchers having left btnOk
                // clickable, and the outcome arrives as a RegisterEvent.
                showProgressDialog(mContext, "", true, null);
                password = etPassword.getText().toString();
                getService().getLoginManager().register(etUsername.getText().toString(), password, etVerification.getText().toString(), openId);
                break;
        }
    }

    /**
     * Runs on an EventBus background thread (ASYNC), not the main thread, and does nothing once
     * the activity is inactive; event values other than the two register outcomes are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(RegisterEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case REGISTER_SUCCESS:
                    // On success the progress dialog is left showing and the app moves to the main
                    // route.
                    ARouter.getInstance().build("/activity/mainA").navigation();
                    break;
                case REGISTER_FAILED:
                    disProgressDialog();
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Closes the progress dialog on every security event, even while inactive, so the dialog from
     * the code request does not stay up; the rest of the handler is skipped when inactive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SecurityEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case SEND_VERIFY_CODE_SUCCESS:
                    // 60000 ms in total with 1000 ms ticks; the label shows whole seconds left, so
                    // 42700 ms left shows 42s after integer division. The view stays disabled
                    // until onFinish restores it with the retry text.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Unbinding sets tvVerification to null, hence this check.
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the onFinish call, so they cannot touch the label
        // after the view fields are cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Binds again only to get an Unbinder and unbinds it at once; that unbind nulls every
        // bound view field and removes both click listeners.
        ButterKnife.bind(BindMobileActivity.this).unbind();
    }
}
