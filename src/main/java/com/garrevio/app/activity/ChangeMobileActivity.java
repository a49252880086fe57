/*
 * Screen for changing the account's phone number. The user enters the new number and an SMS code,
 * and the confirm button becomes clickable only when both pass the AppUtil checks. A tap either
 * requests a code through the login manager or submits the change through the user manager.
 * Replies arrive as main-thread EventBus events: a sent code starts a 60-second countdown on the
 * code label, and a successful change shows a toast and logs out. It reads no Intent extras and
 * asks for no password.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sdk.event.user.SecurityEvent;
import com.sdk.event.user.UserEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppUtil;
import com.ui.widget.text.ClearEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/changeMobileA")
public class ChangeMobileActivity extends BaseActivity{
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
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Most recent resend countdown, started on each successful code send and cancelled at the
     * start of onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        // Must run before initData, which uses the fields from this binding; binding attaches
        // btnOk's click listener, which makes it clickable, so initData's disabling has to come
        // after it.
        ButterKnife.bind(ChangeMobileActivity.this);
        initData();
        setTitle(tvTitle, "修改手机号");
        onBack(llLeft);
    }

    /**
     * Two watchers, one per field, each re-testing both fields: a valid number with a code failing
     * checkSms keeps btnOk grey and unclickable until the code passes.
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
        switch (view.getId()) {
            case R.id.tv_verification:
                // Only the number is validated before a code is requested.
                if (AppUtil.isMobile(etUsername.getText().toString())) {
                    showProgressDialog(mContext, "", true, null);
                    // Same request as on the binding screen except for the second argument; the
                    // reply comes back as a SecurityEvent.
                    getService().getLoginManager().getVerificationCode(etUsername.getText().toString(), 5, 1);
                } else {
                    showToast("您输入的手机号码不正确！");
                }
                break;
            case R.id.btn_ok:
                // Relies on the watchers having made btnOk clickable; the result is delivered as a
                // UserEvent.
                showProgressDialog(mContext, "", true, null);
                getService().getUserManager().changeMobile(etUsername.getText().toString(), etVerification.getText().toString());
                break;
        }
    }

    /**
     * The progress dialog is dismissed before the isActive check, so it closes even when the rest
     * of the handler is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SecurityEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case SEND_VERIFY_CODE_SUCCESS:
                    // Counts down 60 s in 1 s steps; the label shows whole seconds left, so 31500
                    // ms left shows 31s, and the view stays disabled until onFinish.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // onDestroy cancels the timer before unbinding the views; this null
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
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case MODIFY_PHONE_SUCCES:
                    showToast("修改成功");
                    // After a successful change the session is ended through the login manager.
                    getService().getLoginManager().logout();
                    break;
                case MODIFY_PHONE_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy and before unbinding, so no tick or finish can run
        // against cleared view fields.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        // A fresh binding is made only to be unbound immediately, which nulls the view fields and
        // detaches the click listeners.
        ButterKnife.bind(ChangeMobileActivity.this).unbind();
    }
}
