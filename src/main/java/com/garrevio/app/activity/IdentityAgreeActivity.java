/*
 * Shows an agreement screen whose OK button, once the checkbox is ticked, sends an authorization
 * confirmation through the license manager behind a progress dialog. The reply arrives as a
 * LicenseEvent: success routes to the "/activity/identitySignA" screen, and failure shows the
 * returned message.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.event.license.LicenseEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/identityAgreeA")
public class IdentityAgreeActivity extends BaseActivity {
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
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private Map<String, String> params = new HashMap<String, String>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_agree);
        ButterKnife.bind(this);
        setTitle(tvTitle, "在线申请");
        onBack(llLeft);
        initData();
    }


    public void initData() {
        // Ticking or unticking the box makes the OK button clickable or not.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    btnOk.setClickable(true);
                } else {
                    btnOk.setClickable(false);
                }
            }
        });

    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The box is checked again on click, so an unticked box only produces a toast,
                // whatever the button's clickable state.
                if (!cbAgree.isChecked()) {
                    showToast("请先阅读条款后,勾选同意");
                    return;
                }
                // The dialog stays up until the LicenseEvent handler dismisses it.
                showProgressDialog(mContext, "", true, null);
                getService().getLicenseManager().authConfirm();
                break;
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LicenseEvent licenseEvent) {
        // Dismissed before the isActive check, so the dialog closes even when the event is
        // otherwise ignored.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (licenseEvent.getEvent()) {
            case CONFIRM_SUCCES:

                ARouter.getInstance().build("/activity/identitySignA").navigation();//直接进行下一步
                break;

            case CONFIRM_FAILED:
                // On failure the user stays on this screen and can press OK again.
                showToast(licenseEvent.getMsg());
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binds again to obtain an Unbinder and immediately unbinds it, which nulls the bound view
        // fields.
        ButterKnife.bind(this).unbind();
    }
}
