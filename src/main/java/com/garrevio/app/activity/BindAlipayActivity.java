/*
 * Pre-fills the account from the cached user, checks the entry and sends it, then handles the
 * WalletEvent the user manager posts in reply. The click opens a progress dialog that
 * onDataSynEvent closes; the handler runs on the main thread and acts on the result only while
 * isActive.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sdk.event.user.WalletEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.ui.widget.text.ClearEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定支付宝: the account is sent with bindAlipay; on success the user is reloaded so the
 * withdrawal screens see the account, and the screen closes.
 */
@Route(path = "/activity/BindAlipayA")
public class BindAlipayActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    ClearEditText etAccount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_alipay);
        ButterKnife.bind(this);
        setTitle(tvTitle, "绑定支付宝");
        onBack(llLeft);
        // With no cached user the field starts empty.
        if (user != null) {
            etAccount.setText(user.getAlipayAccount());
        }
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        // Surrounding spaces are cut, so "  abc " is sent as "abc" and an entry of only spaces is
        // refused.
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入支付宝账号");
            return;
        }
        showProgressDialog(mContext, "", true, null);
        getService().getUserManager().bindAlipay(account);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(WalletEvent event) {
        // Any WalletEvent closes the dialog, including events this switch does not handle.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case BIND_ALIPAY_SUCCESS:
                    // The user refresh is only requested; the screen closes without waiting for
                    // it.
                    getService().getUserManager().getUserInfo();
                    showToast("绑定成功");
                    finish();
                    break;
                // The failure message comes from the event.
                case BIND_ALIPAY_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }
}
