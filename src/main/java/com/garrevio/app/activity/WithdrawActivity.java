/*
 * Runs the withdrawal screen: the user picks one payout account from bank card, alipay and wechat,
 * types an amount and confirms it in a dialog before the request is sent. Each onResume asks the
 * user manager for fresh user info and wallet data. The answers come back on the main thread as
 * UserEvent and WalletEvent. The user handler rebuilds the checkbox state through initData and
 * fills the account labels, and the wallet handler stores and shows the withdrawable balance. The
 * checkbox listeners keep at most one account checked, and onViewClicked validates that choice and
 * the typed amount before calling addWithdraw, whose outcome returns as another UserEvent that
 * either closes the screen or shows the server message.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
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

import cn.pedant.SweetAlert.CommonAlertDialog;
import cn.pedant.SweetAlert.LeftAlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.user.Wallet;
import com.sdk.event.user.UserEvent;
import com.sdk.event.user.WalletEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.ui.widget.text.ClearEditText;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/WithdrawA")
public class WithdrawActivity extends BaseActivity {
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
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.et_value)
    ClearEditText etValue;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_withdraw_count)
    TextView tvWithdrawCount;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.check_bank)
    CheckBox checkBank;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.check_alipay)
    CheckBox checkAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.tv_wechat_account)
    TextView tvWechatAccount;
    @BindView(R.id.check_wechat)
    CheckBox checkWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_withdraw_rule)
    TextView tvWithdrawRule;
    @BindView(R.id.rv_wechat)
    RippleView rvWechat;

    /**
     * Stays null until btn_ok finds a checked box; the guard after the checkbox scan treats null
     * as no method chosen, and the confirm callback sends this value with the amount.
     */
    private Integer type = null;//1 银行卡  2  支付宝 3微信

    /**
     * Formatted balance set by initWallet, kept as text so the all button can copy it straight
     * into the amount field; it stays 0.00 until the first wallet event arrives.
     */
    private String withdrawMax = "0.00";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Views must be bound before setTitle, onBack and initData, which all use the bound
        // fields.
        ButterKnife.bind(this);
        setTitle(tvTitle, "提现");
        onBack(llLeft);
        // initData reads the inherited user as it is at creation; the copy fetched in onResume
        // replaces it later.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both calls only start requests; results arrive through the two onDataSynEvent handlers,
        // so the screen refreshes each time it returns to the foreground, for example after an
        // account was bound on the settings screen.
        getService().getUserManager().getUserInfo();
        getService().getUserManager().myWallet();
    }

    /**
     * Shows a checkbox only for an account the user has filled in, and INVISIBLE keeps its space
     * in the row. The listeners act as a radio group with no empty state: checking one unchecks
     * the others, and unchecking the only checked box checks it again. An uncheck made from inside
     * another listener does not bounce back, because the newly checked box is already checked, so
     * the inner else test finds a checked peer.
     */
    public void initData() {

        if (TextUtils.isEmpty(user.getBankCardNo())) {
            //隐藏银行卡
            checkBank.setVisibility(View.INVISIBLE);
        } else {
            checkBank.setVisibility(View.VISIBLE);
            checkBank.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    if (isCheck) {
                        //勾选银行卡提现 支付宝/微信 不可选中
                        checkAlipay.setChecked(false);
                        checkWechat.setChecked(false);
                    } else {
                        //不勾选银行卡时
                        if (!checkAlipay.isChecked() && !checkWechat.isChecked()) {
                            //支付宝/微信 都为非选中 直接选择银行卡
                            checkBank.setChecked(true);
                        }
                    }
                }
            });

        }

        if (TextUtils.isEmpty(user.getAlipayAccount())) {
            checkAlipay.setVisibility(View.INVISIBLE);
        } else {
            checkAlipay.setVisibility(View.VISIBLE);
            //选择支付宝付款
            checkAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    if (isCheck) {
                        //勾选支付宝提现 银行卡/微信 不可选中
                        checkBank.setChecked(false);
                        checkWechat.setChecked(false);
                    } else {
                        //不勾选支付宝提现时
                        if (!checkBank.isChecked() && !checkWechat.isChecked()) {
                            //银行卡/微信 都为非选中 直接选择支付宝提现
                            checkAlipay.setChecked(true);
                        }
                    }
                }
            });

        }

        if (TextUtils.isEmpty(user.getWxAccount())) {
            //隐藏微信
            rvWechat.setVisibility(View.GONE);
            checkWechat.setVisibility(View.INVISIBLE);
        } else {
            //显示微信
            rvWechat.setVisibility(View.VISIBLE);
            checkWechat.setVisibility(View.VISIBLE);
            //选择微信付款
            checkWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    if (isCheck) {
                        //勾选微信提现 银行卡/支付宝 不可选中
                        checkBank.setChecked(false);
                        checkAlipay.setChecked(false);
                    } else {
                        //不勾选微信提现时
                        if (!checkBank.isChecked() && !checkAlipay.isChecked()) {
                            //银行卡/支付宝 都为非选中 直接选择微信提现
                            checkWechat.setChecked(true);
                        }
                    }
                }
            });
        }


    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        disProgressDialog();
        // The progress dialog is dismissed even when the screen is not active, but data and
        // navigation are handled only while it is.
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_USERINFO_SUCCES:
                    if (event.getUser() != null) {
                        user = event.getUser();
                        // Rebuilding here reapplies visibility and listeners for accounts that may
                        // have changed since onCreate; setOnCheckedChangeListener replaces the
                        // previous listener rather than adding a second one.
                        initData();
                        if (!TextUtils.isEmpty(user.getBankCardNo())) {
                            String bank = user.getBankCardNo();
                            // Shows only the last four digits, e.g. 6222021234567890 gives 7890; a
                            // number of four or fewer characters is shown whole with the same
                            // wording.
                            if (bank.length() > 4) {
                                bank = bank.substring(bank.length() - 4);
                                tvBankAccount.setText("尾号" + bank + "储蓄卡");
                            } else {
                                tvBankAccount.setText("尾号" + bank + "储蓄卡");
                            }
                        }
                        if (!TextUtils.isEmpty(user.getAlipayAccount())) {
                            tvAlipayAccount.setText(user.getAlipayAccount());
                        }
                        if (!TextUtils.isEmpty(user.getWxAccount())) {
                            tvWechatAccount.setText(user.getWxAccount());
                        }
                    }
                    break;
                case ADD_WITHDRAW_SUCCES:
                    showToast("提现申请提交成功");
                    // Closing the screen ends the flow once the request was accepted.
                    finish();
                    break;
                case ADD_WITHDRAW_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Unlike the user handler this one has no isActive check and does not dismiss the progress
     * dialog; only a successful fetch that carries a wallet changes anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(WalletEvent event) {
        switch (event.getEvent()) {
            case GET_INFO_SUCCESS:
                if (event.getWallet() != null) {
                    initWallet(event.getWallet());
                }
                break;
        }
    }

    /**
     * Formats the withdrawable balance with exactly two decimals, a dot separator and no grouping,
     * and shows it in red, e.g. 12.5 -> 12.50, 3.456 -> 3.46.
     */
    private void initWallet(Wallet wallet) {
        // Locale.US fixes the dot as decimal separator whatever the device locale, and grouping is
        // off, so a balance such as 1234.5 becomes 1234.50, which isNumber accepts when the all
        // button copies it, where grouping would have given 1,234.50, which it rejects.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        withdrawMax = nf.format(wallet.getWithdrawableBalance());
        String text = String.format("可提现金额:<font color='#ff4747'>%s</font>元", withdrawMax);
        tvWithdrawCount.setText(Html.fromHtml(text));

    }


    @OnClick({R.id.tv_all, R.id.btn_ok, R.id.tv_withdraw_rule, R.id.rl_wechat, R.id.rl_alipay, R.id.rl_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bank:
                // A row whose account is empty opens the withdrawal settings screen instead of
                // selecting it; otherwise checking the box runs the listener from initData, which
                // unchecks the other two.
                if (TextUtils.isEmpty(user.getBankCardNo())) {
                    ARouter.getInstance().build("/activity/WithdrawSettingA").navigation();
                    return;
                }
                checkBank.setChecked(true);
                break;

            case R.id.rl_wechat:
                if (TextUtils.isEmpty(user.getWxAccount())) {
                    ARouter.getInstance().build("/activity/WithdrawSettingA").navigation();
                    return;
                }
                checkWechat.setChecked(true);
                break;

            case R.id.rl_alipay:
                if (TextUtils.isEmpty(user.getAlipayAccount())) {
                    ARouter.getInstance().build("/activity/WithdrawSettingA").navigation();
                    return;
                }
                checkAlipay.setChecked(true);
                break;
            case R.id.tv_all:
                // Copies the formatted balance, so before any wallet event this inserts 0.00.
                etValue.setText(withdrawMax);
                break;

            case R.id.btn_ok:
                // The empty test uses the trimmed text but isNumber below gets the raw text, so
                // input with surrounding spaces passes here and is then rejected as malformed.
                if (TextUtils.isEmpty(etValue.getText().toString().trim())) {
                    showToast("请输入提现金额");
                    return;
                }
                String drawType = "";
                // The listeners allow at most one box to be checked, so at most one branch
                // applies; drawType becomes that account plus a label for the confirmation
                // message.
                if (checkBank.isChecked()) {
                    type = 1;
                    drawType = user.getBankCardNo() + "(银行帐号)";
                } else if (checkAlipay.isChecked()) {
                    type = 2;
                    drawType = user.getAlipayAccount() + "(支付宝帐号)";
                } else if (checkWechat.isChecked()) {
                    type = 3;
                    drawType = user.getWxAccount() + "(微信帐号)";
                }
                if (type == null) {
                    showToast("请选择提现方式");
                    return;
                }
                if (!isNumber(etValue.getText().toString())) {
                    showToast("金额格式输入有误");
                    return;
                }
                try {
                    //确认提现弹出框
                    alertContentDialog(this, 0, "提现确认", "您确认提现" + etValue.getText().toString() + " 元到" + drawType, "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            getService().getUserManager().addWithdraw(Double.parseDouble(etValue.getText().toString()), type);
                        }
                    });
                } catch (NumberFormatException e) {
                    showToast("金额格式输入有误！");
                }
                break;
            case R.id.tv_withdraw_rule:
                // Shows the rule text from resources in a left-aligned dialog whose single button
                // only dismisses it.
                alertLeftContentDialog(this, 0, "提现规则", getString(R.string.withdraw_text), "知道了", null, new LeftAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(LeftAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                break;
        }
    }

    /**
     * 验证金额
     */
    public static boolean isNumber(String str) {
        // Accepts a whole part that is either a single 0 or starts with 1 to 9, optionally
        // followed by a dot and at most two digits: 0, 0.5, 12.34 and 12. match, while 012, .5,
        // 1.234, -1 and 1,000 do not.
        String reg = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$"; // 判断小数点后2位的数字的正则表达式
        Pattern pattern = Pattern.compile(reg);
        Matcher match = pattern.matcher(str);
        if (match.matches() == false) {
            return false;
        } else {
            return true;
        }
    }
}
