/*
 * Wires three rows of the settings screen to one click handler that chooses by view id: two open
 * other screens by ARouter path, and the third asks the login manager to log out.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

/**
 * 设置: change password, change mobile, log out. Logging out posts LoginEvent LOGOUT, on which
 * MainActivity closes every screen and starts again.
 */
@Route(path = "/activity/settingA")
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle((TextView) findViewById(R.id.tv_title), "设置");
        onBack(findViewById(R.id.ll_left));
        // All three rows share this activity's onClick, which tells them apart by id.
        findViewById(R.id.tv_change_password).setOnClickListener(this);
        findViewById(R.id.tv_change_mobile).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                // The path must equal the @Route path declared on the target activity, or ARouter
                // finds no screen to open.
                ARouter.getInstance().build("/activity/changePasswordA").navigation();
                break;
            case R.id.tv_change_mobile:
                ARouter.getInstance().build("/activity/changeMobileA").navigation();
                break;
            case R.id.btn_logout:
                // This screen does not navigate or finish itself after the call.
                getService().getLoginManager().logout();
                break;
        }
    }
}
