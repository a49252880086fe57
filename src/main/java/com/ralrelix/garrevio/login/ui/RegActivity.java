/*
 * Runs the registration screen. The user enters a mobile number, asks RegPresenter to send a code
 * to it, and then submits the number and the entered code as a RegRequest. A successful code
 * request starts a 60 second countdown that locks the send button, and onDestroy cancels that
 * countdown if one was started. Validation failures and failed replies reach the user as toasts
 * through toastShow or onError.
 */
package com.ralrelix.garrevio.login.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.login.model.CodeModel;
import com.ralrelix.garrevio.login.model.RegModel;
import com.ralrelix.garrevio.login.presenter.RegPresenter;
import com.ralrelix.garrevio.login.vo.RegRequest;
import com.ralrelix.garrevio.mvp.other.MvpActivity;
import com.ralrelix.garrevio.util.Utility;

public class RegActivity extends MvpActivity<RegPresenter, RegModel> implements View.OnClickListener {

    private Toolbar mToolbar;
    private EditText mUserNameET;
    private EditText mPwdET;
    private EditText mSPwdeET;
    private Button mRegBT;
    private EditText mRegCodeET;
    private EditText mVerCodeET;
    private Button mSendCodeBT;
    private ImageView reIV;
    private CountDownTimer timer;

    @Override
    protected RegPresenter createPresenter() {
        return new RegPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.findViewById(R.id.toolbar_title).setVisibility(View.INVISIBLE);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        creatUI();
    }
    private void creatUI() {
        reIV = (ImageView) mToolbar.findViewById(R.id.toolbar_iv_re_title);
        // The toolbar icon becomes a back arrow that only finishes the screen, without setting any
        // result.
        reIV.setImageResource(R.mipmap.back);
        reIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mUserNameET = (EditText) findViewById(R.id.et_reg_username);
        mRegCodeET = (EditText) findViewById(R.id.et_reg_codCode);
        mVerCodeET = (EditText) findViewById(R.id.et_reg_verfiy_regCode);
        mPwdET = (EditText) findViewById(R.id.et_reg_password);
        mSPwdeET = (EditText) findViewById(R.id.et_reg_password_se);

        mSendCodeBT = (Button) findViewById(R.id.reg_send_regcode_bt);
        mRegBT = (Button) findViewById(R.id.bt_reg_reg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reg_send_regcode_bt:
                // 发送验证码
                if (TextUtils.isEmpty(mUserNameET.getText().toString())) {
                    toastShow(R.string.login_verfiy_username); return;
                } else if (!Utility.isChinaPhoneLegal(mUserNameET.getText().toString())) {
                    toastShow(R.string.login_verfiy_mobile); return;
                }
                mvpPresenter.regCode(mUserNameET.getText().toString());
                break;
            case R.id.bt_reg_reg:
                // 提交注册
                if (TextUtils.isEmpty(mUserNameET.getText().toString())) {
                    toastShow(R.string.login_verfiy_username); return;
                } else if (TextUtils.isEmpty(mVerCodeET.getText().toString())) {
                    toastShow(R.string.login_verfiy_ver); return;
                } else if (!Utility.isChinaPhoneLegal(mUserNameET.getText().toString())) {
                    toastShow(R.string.login_verfiy_mobile); return;
                }
                RegRequest request = new RegRequest();
                request.setMobile(mUserNameET.getText().toString());
                // The code from mVerCodeET fills the request's password field; platform 2 and
                // source "Android" are fixed values on every request.
                request.setPassWord(mVerCodeET.getText().toString());
                request.setUser_platform(2);
                request.setSource("Android");
                mvpPresenter.reg(request);
                break;
        }
    }

    @Override
    public void onResponse(RegModel data) {

    }

    public void onResponse(CodeModel login) {
        if (login != null) {
            // Only code 1 counts as success; otherwise the server's msg is shown and the button
            // stays usable.
            if (login.code == 1) {
                toastShow(getResources().getString(R.string.send_sendregcode_success));
                // Counts down 60 s in 1 s ticks. mSendCodeBT is disabled and shows whole seconds
                // left until onFinish restores the resend text and enables it.
                timer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mSendCodeBT.setText(getResources().getString(R.string.send_sendregcode_success_after)
                                + millisUntilFinished / 1000 + getResources().getString(R.string.miao));
                        // Disabling the button on each tick keeps it locked for the whole
                        // countdown, until onFinish turns it back on.
                        mSendCodeBT.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        mSendCodeBT.setText(getResources().getString(R.string.send_sendregcode_again));
                        mSendCodeBT.setEnabled(true);
                    }
                };
                timer.start();
            } else {
                toastShow(login.msg);
            }
        } else {
            // A null model means there is no usable reply, so the generic server error is shown.
            onError(getResources().getString(R.string.error_server_msg));
        }
    }

    @Override
    public void onError(String msg) {
        toastShow(msg);
    }

    @Override
    protected void onDestroy() {
        // timer is null when no code was sent; otherwise, cancelling it stops ticks from touching
        // the button after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
