/*
 * Shows whether the user has a bank card, alipay and wechat account set, as bound or unbound
 * labels, and opens the binding screens by route. The labels are drawn from the inherited user in
 * onCreate and redrawn when the user info requested in each onResume arrives as a UserEvent. A row
 * opens its binding screen only for a user whose getIsCheck value is 2; otherwise checkDialog is
 * shown.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.event.user.UserEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

import org.lorvolix.user.User;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/WithdrawSettingA")
public class WithdrawSettingActivity extends BaseActivity {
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
    @BindView(R.id.rl_bankcard)
    RelativeLayout rlBankcard;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_setting);
        ButterKnife.bind(this);
        setTitle(tvTitle, "提现设置");
        onBack(llLeft);

        // Draws from whatever user the base class holds now; the fetch started in onResume
        // replaces it.
        initData(user);
    }

    @Override
    public void onResume() {
        super.onResume();
        getService().getUserManager().getUserInfo();
    }

    /**
     * A null user leaves the labels as they are; an empty or null account counts as unbound.
     */
    public void initData(User user) {
        if (user != null) {
            tvBankcard.setText(!TextUtils.isEmpty(user.getBankCardNo()) ? "已绑定" : "未绑定");
            tvAlipay.setText(!TextUtils.isEmpty(user.getAlipayAccount()) ? "已绑定" : "未绑定");
            tvWechat.setText(!TextUtils.isEmpty(user.getWxAccount()) ? "已绑定" : "未绑定");

        }
    }

    @OnClick({R.id.rl_bankcard, R.id.rl_alipay, R.id.rl_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bankcard:
                //未认证
                if (user == null || user.getIsCheck() != 2) {
                    checkDialog();
                    return;
                }
                ARouter.getInstance().build("/activity/BindBankCardA").navigation();

                break;
            case R.id.rl_alipay:
                //未认证
                if (user == null || user.getIsCheck() != 2) {
                    checkDialog();
                    return;
                }
                ARouter.getInstance().build("/activity/BindAlipayA").navigation();
                break;

            case R.id.rl_wechat:
                //未认证
                if (user == null || user.getIsCheck() != 2) {
                    checkDialog();
                    return;
                }
                ARouter.getInstance().build("/activity/BindBankCardA").navigation();
                break;

        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        // The progress dialog is closed even if the screen is not active.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_USERINFO_SUCCES:
                    // The user is replaced even by a null value from the event; initData then
                    // leaves the labels unchanged.
                    user = event.getUser();
                    initData(user);
                    break;
            }
        }
    }
}
