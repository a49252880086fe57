/*
 * Runs the phone-number login screen. The user enters a mobile number and a verification code;
 * both are checked locally and then handed to LoginPresenter, and a separate button asks the
 * presenter to send that code. Results come back through the two onResponse overloads. A
 * successful login stores the returned user on the application object and closes the screen, while
 * a successful code request starts a 60 second countdown on the code button. The result flag, read
 * from the launching intent, decides whether the screen reports RESULT_OK or RESULT_CANCELED to
 * its caller, and onDestroy cancels any running countdown.
 */
package com.ralrelix.garrevio.login.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.login.model.CodeModel;
import com.ralrelix.garrevio.login.model.LoginModel;
import com.ralrelix.garrevio.login.presenter.LoginPresenter;
import com.ralrelix.garrevio.login.vo.LoginRequest;
import com.ralrelix.garrevio.mvp.other.MvpActivity;
import com.ralrelix.garrevio.util.Utility;

public class LoginActivity extends MvpActivity<LoginPresenter, LoginModel> implements View.OnClickListener {

    private Toolbar mToolbar;
    private EditText mUserNameET;
    private EditText mPwdET;
    private Button mLoginBT;
    private Button mRegBT;
    private Button mRegCodCode;
    private TextView mUnRememPwdTV;
    /**
     * True only when the launching intent carried the extra "args" equal to "source"; only then
     * does the screen call setResult before finishing.
     */
    private boolean result = false;

    private ImageView reIV;

    private CountDownTimer timer;

    @Override
    protected LoginPresenter createPresenter() {
        // Supplies the presenter that onClick reaches through mvpPresenter for both the login and
        // the code requests.
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        String result = getIntent().getStringExtra("args");

        // Putting the constant first means a missing extra (null) does not throw and simply leaves
        // the flag false.
        if ("source".equals(result)) {
            this.result = true;
        }

        // Runs after setSupportActionBar so creatUI can look up the views inside mToolbar.
        creatUI();

    }

    private void creatUI() {
        reIV = (ImageView) mToolbar.findViewById(R.id.toolbar_iv_re_title);

        mToolbar.findViewById(R.id.toolbar_title).setVisibility(View.INVISIBLE);

        mUserNameET = (EditText) findViewById(R.id.et_login_username);
        mPwdET = (EditText) findViewById(R.id.et_login_password);
        mLoginBT = (Button) findViewById(R.id.bt_login_login);
        mRegBT = (Button) findViewById(R.id.bt_login_reg);
        mRegCodCode = (Button) findViewById(R.id.bt_login_getcode);
        mUnRememPwdTV = (TextView) findViewById(R.id.tv_login_unrememberPwd);

        // Limits the username field to digits, which matches the mobile-number check done on
        // login.
        mUserNameET.setInputType(InputType.TYPE_CLASS_NUMBER);
        mUserNameET.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart ;
            private int selectionEnd ;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int number = s.length();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                selectionStart = mUserNameET.getSelectionStart();
                selectionEnd = mUserNameET.getSelectionEnd();
                // Caps the field at 11 characters by removing the character just before the
                // cursor, up to the selection end. For example, typing a 12th digit at the end
                // gives start = end = 12, so delete(11, 12) drops that digit. setText then fires
                // the watcher again, and this time it sees 11 characters and only moves the
                // cursor.
                if (temp.length() > 11) {
                    s.delete(selectionStart - 1, selectionEnd);
                    mUserNameET.setText(s);
                }
                // Puts the cursor at the end after every edit, including after a trim.
                mUserNameET.setSelection(s.length());
            }
        });
        mPwdET.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart ;
            private int selectionEnd ;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                selectionStart = mPwdET.getSelectionStart();
                selectionEnd = mPwdET.getSelectionEnd();
                // Uses the same trimming as the username field, but the verification code is
                // capped at 6 characters.
                if (temp.length() > 6) {
                    s.delete(selectionStart - 1, selectionEnd);
                    mPwdET.setText(s);
                }
                mPwdET.setSelection(s.length());
            }
        });
        onBindListener();
    }

    private void onBindListener() {
        reIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar icon reports RESULT_CANCELED, while onBackPressed reports RESULT_OK;
                // each does so only when result is set.
                if (result) setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 注册
            case R.id.tv_login_unrememberPwd:
            // The forgotten-password link falls through to the register case, so both open
            // RegActivity.
            case R.id.bt_login_reg:
                startAnimActivty(RegActivity.class);
                break;
            // 登录
            case R.id.bt_login_login:
                // The checks run in order and stop at the first failure with a toast: an empty
                // number, then an empty code, then a number that Utility.isChinaPhoneLegal
                // rejects.
                if (TextUtils.isEmpty(mUserNameET.getText().toString())) {
                    toastShow(R.string.login_verfiy_username); return;
                } else if (TextUtils.isEmpty(mPwdET.getText().toString())) {
                    toastShow(R.string.login_verfiy_ver); return;
                } else if (!Utility.isChinaPhoneLegal(mUserNameET.getText().toString())) {
                    toastShow(R.string.login_verfiy_mobile); return;
                }
                LoginRequest request = new LoginRequest();
                // The code typed into mPwdET goes in as the verification field, and the number
                // goes in as the username.
                request.setVerification(mPwdET.getText().toString());
                request.setUsername(mUserNameET.getText().toString());
                mvpPresenter.loadDataByRetrofitRxjava(request);
                break;
            case R.id.bt_login_getcode:
                // Requesting a code needs only the number, so the empty-code check is skipped
                // here.
                if (TextUtils.isEmpty(mUserNameET.getText().toString())) {
                    toastShow(R.string.login_verfiy_username); return;
                } else if (!Utility.isChinaPhoneLegal(mUserNameET.getText().toString())) {
                    toastShow(R.string.login_verfiy_mobile); return;
                }
                mvpPresenter.code(mUserNameET.getText().toString());
                break;
        }
    }

    @Override
    public void onResponse(LoginModel login) {
        if (login != null) {
            // A code of 1 means success; any other code shows the server's msg and keeps the
            // screen open.
            if (login.code == 1) {
                ((MpApplication) getApplication()).setUser(login.data);
                // setResult has to come before finish, or the caller will not receive the result.
                if (result) this.setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(LoginActivity.this, login.msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null model is treated as a server error and shown through onError.
            onError(getResources().getString(R.string.error_server_msg));
        }

    }

    public void onResponse(CodeModel login) {
        if (login != null) {
            if (login.code == 1) {
                toastShow(getResources().getString(R.string.send_sendregcode_success));
                // Counts down 60 seconds in 1 second steps. Each tick shows the whole seconds left
                // by integer division (for example, 59400 ms shows 59) and keeps the button
                // disabled until onFinish re-enables it with the resend text.
                timer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mRegCodCode.setText(getResources().getString(R.string.send_sendregcode_success_after)
                                + millisUntilFinished / 1000 + getResources().getString(R.string.miao));
                        mRegCodCode.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        mRegCodCode.setText(getResources().getString(R.string.send_sendregcode_again));
                        mRegCodCode.setEnabled(true);
                    }
                };
                timer.start();
            } else {
                toastShow(login.msg);
            }
        } else {
            onError(getResources().getString(R.string.error_server_msg));
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller sees
        // RESULT_OK.
        if (result) this.setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // timer stays null if no code was ever sent. Otherwise, cancelling it stops pending ticks
        // from updating the button after the activity is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onError(String msg) {
        toastShow(msg);
    }

}
