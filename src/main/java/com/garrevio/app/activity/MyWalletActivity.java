/*
 * Shows the user's wallet amounts and opens the withdrawal, withdrawal-settings, tax-rule and
 * wallet-detail screens. Each resume requests user info and wallet data. The UserEvent handler
 * stores the user, and the WalletEvent handler formats the wallet amounts into the views. The
 * withdraw button reads the stored user, so it relies on user info having arrived before it is
 * tapped.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.LeftAlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.user.Wallet;
import com.sdk.event.user.UserEvent;
import com.sdk.event.user.WalletEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

import flyn.Eyes;

import java.text.NumberFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/myWalletA")
public class MyWalletActivity extends BaseActivity {

    private static final int PAY_CHARGE_CODE = 17;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_money_count)
    TextView tvMoneyCount;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_leiji)
    TextView tvLeiji;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.iv_shouru)
    ImageView ivShouru;
    @BindView(R.id.tv_shouru_label)
    TextView tvShouruLabel;
    @BindView(R.id.tv_shouru_value)
    TextView tvShouruValue;
    @BindView(R.id.tv_shouru_1)
    TextView tvShouru1;
    @BindView(R.id.rl_shouru)
    RelativeLayout rlShouru;
    @BindView(R.id.iv_koushui)
    ImageView ivKoushui;
    @BindView(R.id.tv_koushui_label)
    TextView tvKoushuiLabel;
    @BindView(R.id.tv_koushui_value)
    TextView tvKoushuiValue;
    @BindView(R.id.tv_koushui_1)
    TextView tvKoushui1;
    @BindView(R.id.rl_koushui)
    RelativeLayout rlKoushui;
    @BindView(R.id.iv_leiji)
    ImageView ivLeiji;
    @BindView(R.id.tv_leiji_label)
    TextView tvLeijiLabel;
    @BindView(R.id.tv_leiji_1)
    TextView tvLeiji1;
    @BindView(R.id.rl_leiji)
    RelativeLayout rlLeiji;
    @BindView(R.id.iv_jiesuan)
    ImageView ivJiesuan;
    @BindView(R.id.tv_jiesuan_label)
    TextView tvJiesuanLabel;
    @BindView(R.id.tv_jiesuan_value)
    TextView tvJiesuanValue;
    @BindView(R.id.tv_jiesuan_1)
    TextView tvJiesuan1;
    @BindView(R.id.rl_jiesuan)
    RelativeLayout rlJiesuan;
    @BindView(R.id.rl_bill_detail)
    RelativeLayout rlBillDetail;
    @BindView(R.id.rl_tixian_detail)
    RelativeLayout rlTixianDetail;
    /**
     * Withdrawable balance as formatted text, written in initData with the same format as the
     * balance view.
     */
    private String withdrawMax;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        // Wires the left title-bar area as the back action.
        onBack(llLeft);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart so the status-bar colour is applied again each time the activity returns
        // to the foreground.
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_4191fe));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from a withdrawal or settings screen
        // reloads the user and balances.
        getService().getUserManager().getUserInfo();
        getService().getUserManager().myWallet();
    }

    private void initData(Wallet wallet) {
        // Uses the default locale's number format with exactly two decimals: 1234.5 becomes
        // "1,234.50" in an English locale, with grouping and separators following the device
        // locale.
        NumberFormat numberFmt = NumberFormat.getNumberInstance();
        numberFmt.setMaximumFractionDigits(2);
        numberFmt.setMinimumFractionDigits(2);
        withdrawMax = numberFmt.format(wallet.getWithdrawableBalance());

        tvMoneyCount.setText(numberFmt.format(wallet.getWithdrawableBalance()));
        tvJiesuanValue.setText(numberFmt.format(wallet.getSumSettlingCommission()));
        tvShouruValue.setText(numberFmt.format(wallet.getTotalIncome()));
        tvLeiji.setText(numberFmt.format(wallet.getSumMonthCommission()));
        tvKoushuiValue.setText(numberFmt.format(wallet.getSumMonthTax()));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        // User events are applied only while the activity is active; the stored user is what the
        // withdraw button checks.
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_USERINFO_SUCCES:
                    this.user = event.getUser();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(WalletEvent event) {
        // Unlike the user handler, this applies wallet data without checking isActive.
        switch (event.getEvent()) {
            case GET_INFO_SUCCESS:
                // A success event without a wallet leaves the previously shown amounts unchanged.
                if (event.getWallet() != null) {
                    initData(event.getWallet());
                }
                break;
        }
    }

    /**
     * Every listed id is routed to this handler; the switch dispatches on the clicked view's id,
     * and an id without a case does nothing.
     */
    @OnClick({2131296889, 2131296887, 2131296393, 2131297102, 2131297124, 2131297107, 2131297104, 2131297082,
            2131297129})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Withdrawal is allowed only when the stored user has at least one of bank card,
                // Alipay or WeChat account set; otherwise a toast is shown and the withdrawal
                // settings screen opens instead.
                if (TextUtils.isEmpty(user.getBankCardNo()) &&
                        TextUtils.isEmpty(user.getAlipayAccount()) &&
                        TextUtils.isEmpty(user.getWxAccount())) {
                    showToast("请至少绑定一种提现方式");
                    ARouter.getInstance().build("/activity/WithdrawSettingA").navigation();
                    return;
                }

                ARouter.getInstance().build("/activity/WithdrawA").navigation();
                break;
            case R.id.ll_right:
                ARouter.getInstance().build("/activity/WithdrawSettingA").navigation();
                break;
            case R.id.ll_rule:
            // The rule link and the tax row open the same tax-rule dialog.
            case R.id.rl_koushui:
                alertLeftContentDialog(this, 0, "扣税规则",
                        getString(R.string.rule_text),
                        "知道了", null,
                        new LeftAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(LeftAlertDialog sweetAlertDialog) {
                        // The dialog's only button just dismisses it.
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                break;
            case R.id.rl_bill_detail:
                // Both detail rows open the same walletDetailA route; the bill row passes type 0
                // and the other row passes type 1.
                ARouter.getInstance().build("/activity/walletDetailA").withInt("type", 0).navigation();
                break;
            case R.id.rl_tixian_detail:
                ARouter.getInstance().build("/activity/walletDetailA").withInt("type", 1).navigation();
                break;

        }
    }
}
