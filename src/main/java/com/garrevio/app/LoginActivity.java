/*
 * Signs the user in with mobile and password or through WeChat, then reacts to the LoginEvent the
 * login manager posts later. Each request opens a progress dialog and returns at once;
 * onDataSynEvent, run on the main thread, closes the dialog and branches on the event. A
 * successful login fills the user, calls getUserSign, requests the home CPM and ad, opens the main
 * screen with the saved tab and closes this screen. On BIND_WX_SUCCES the bind-mobile screen opens
 * with the openId saved from the WeChat callback.
 */
package com.garrevio.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.event.user.LoginEvent;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppUtil;
import com.ui.widget.text.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import flyn.Eyes;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录: mobile and password; a link to register.
 */
@Route(path = "/activity/loginA")
public class LoginActivity extends BaseActivity {

    /**
     * These fields are assigned by LoginActivity_ViewBinding when ButterKnife.bind runs and are
     * null again after unbind.
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_username)
    ClearEditText etUsername;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * The MainActivity tab to return to after login (extra "index"); -1 keeps the tab shown.
     */
    private int index;
    /**
     * The WeChat account signed in with; a new one is bound to a mobile by /activity/bindMobileA.
     */
    private String openId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_mobile_login);
        ButterKnife.bind(this);
        onBack(llLeft);
        setTitle(tvTitle, "登录");
        // Read once here; onDataSynEvent uses it when it opens the main screen.
        index = getIntent().getIntExtra("index", -1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, so the color is applied again each time the screen becomes visible.
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_4191fe));
    }

    @OnClick({R.id.btn_ok, R.id.tv_register, R.id.tv_wechat_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                String mobile = etUsername.getText().toString();
                String password = etPassword.getText().toString();
                // The mobile is checked first, so a bad mobile with an empty password shows only
                // the mobile message; nothing is sent until both checks pass.
                if (!AppUtil.isMobile(mobile)) {
                    showToast("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                // The dialog is closed by the LoginEvent handler.
                showProgressDialog(mContext, "", true, null);
                // The outcome comes back as a LoginEvent, not as a return value.
                getService().getLoginManager().login(mobile, password);
                break;
            case R.id.tv_register:
                ARouter.getInstance().build("/activity/registerA").navigation();
                break;
            case R.id.tv_wechat_login:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        // Saved in the field because the BIND_WX_SUCCES branch needs it after the
                        // server replies.
                        openId = data.get("openid");
                        showProgressDialog(mContext, "", true, null);
                        // Sends the platform name with the openid, name, iconurl and unionid
                        // values from the profile map; a key the map lacks is passed on as null.
                        getService().getLoginManager().wechatAuth(platform.toString(), openId, data.get("name"),
                                data.get("iconurl"), data.get("unionid"));
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(LoginEvent event) {
        // Closed before the isActive check, so the dialog does not stay open while the screen is
        // inactive.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case LOGIN_SUCCESS:
                // Fills the inherited user field from the login manager before leaving.
                user = getService().getLoginManager().getCurrentUser();
                getUserSign();
                // As after registering: MainActivity shows the daily CPM dialog when it arrives.
                getService().getHomeManager().getHomeCpm();
                getService().getHomeManager().getHomeAd();
                Postcard main = ARouter.getInstance().build("/activity/mainA");
                // Only an index of 0 or more becomes an extra, e.g. index 2 adds "index" = 2.
                if (index >= 0) {
                    main.withInt("index", index);
                }
                main.navigation();
                // finish removes this screen, so Back from the main screen does not return to the
                // login form.
                finish();
                break;
            case BIND_WX_SUCCES:
                // This screen is not finished, so it stays under the bind screen.
                ARouter.getInstance().build("/activity/bindMobileA").withString("openId", openId).navigation();
                break;
            case LOGIN_FAILED:
            // Both failures show the message carried by the event.
            case BIND_WX_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }
}
