/*
 * Screen where a user types an old password and a new one twice, then submits them through the
 * user manager reached via getService(). Three text watchers re-check all three fields after every
 * edit and switch the OK button between clickable with the skin background and unclickable grey.
 * The click handler validates the fields again, shows a progress dialog and sends the request. The
 * result comes back as a UserEvent through the EventBus subscriber, which dismisses the dialog and
 * then either finishes the screen or shows the message carried by the event.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sdk.event.user.UserEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppUtil;
import com.ui.widget.text.ClearEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this path string rather than by class.
 */
@Route(path = "/activity/changePasswordA")
public class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.et_old)
    ClearEditText etOld;
    @BindView(R.id.et_new)
    ClearEditText etNew;
    @BindView(R.id.et_new_1)
    ClearEditText etNew1;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setTitle(tvTitle, "修改密码");
        onBack(llLeft);

        // Runs after ButterKnife.bind, which attached the OK click listener and so made the button
        // clickable; this turns it off again until the watchers find all three fields accepted by
        // checkPass.
        btnOk.setClickable(false);
        btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);

        // Each of the three watchers tests all three fields, not only its own, so the button state
        // is right whichever field changes last: if checkPass rejects any one field the button
        // goes back to grey, even when the edited field passes.
        etOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtil.checkPass(etOld.getText().toString()) && AppUtil.checkPass(etNew.getText().toString()) && AppUtil.checkPass(etNew1.getText().toString())) {
                    btnOk.setClickable(true);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_skin_selector);
                } else {
                    btnOk.setClickable(false);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
                }
            }
        });
        etNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtil.checkPass(etOld.getText().toString()) && AppUtil.checkPass(etNew.getText().toString()) && AppUtil.checkPass(etNew1.getText().toString())) {
                    btnOk.setClickable(true);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_skin_selector);
                } else {
                    btnOk.setClickable(false);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
                }
            }
        });

        etNew1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtil.checkPass(etOld.getText().toString()) && AppUtil.checkPass(etNew.getText().toString()) && AppUtil.checkPass(etNew1.getText().toString())) {
                    btnOk.setClickable(true);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_skin_selector);
                } else {
                    btnOk.setClickable(false);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
                }
            }
        });

    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Emptiness is judged on trimmed text, so a field holding only spaces counts as
                // empty; the request below still sends the untrimmed text.
                if (TextUtils.isEmpty(etOld.getText().toString().trim())){
                    showToast("旧密码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(etNew.getText().toString().trim())){
                    showToast("新密码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(etNew1.getText().toString().trim())){
                    showToast("确认密码不能为空！");
                    return;
                }
                // Compares the raw strings, so spaces matter: "abc " against "abc" is a mismatch
                // and stops here with a toast.
                if (!etNew.getText().toString().equals(etNew1.getText().toString())){
                    showToast("两次密码输入不一至！");
                    return;
                }
                // The dialog stays up until onDataSynEvent receives the next UserEvent.
                showProgressDialog(mContext, "", true, null);
                getService().getUserManager().changePassword(etOld.getText().toString(), etNew.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * ASYNC mode makes EventBus call this on a background thread rather than on the posting
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    @Override
    public void onDataSynEvent(UserEvent event) {
        // Dismissed before the isActive check, so the dialog goes away even when the screen is no
        // longer active; a UserEvent of any other kind than the two cases below only does this.
        disProgressDialog();
        if (!isActive){
            return;
        }
        switch (event.getEvent()){
            case CHANGE_PASSWORD_SUCCESS:
                showToast("密码修改成功");
                finish();
                break;
            case CHANGE_PASSWORD_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }
}
