/*
 * Shows the details of one commission. onCreate binds the views, reads the commission passed in
 * and asks the user manager for its details by id. The answer arrives as a CommissionEvent on the
 * main thread and fills the text views with amount, product, fee type, policy number and time.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sdk.bean.user.Commission;
import com.sdk.bean.user.CommissionDetail;
import com.sdk.event.user.CommissionEvent;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

import java.text.NumberFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收入详情: one commission row of WalletDetailActivity (extra "commission"), loaded again with
 * commissionDetail by its id.
 */
@Route(path = "/activity/walletDetailInfoA")
public class WalletDetailInfoActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_feetype)
    TextView tvFeetype;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail_info);
        // Must follow setContentView, because the @BindView fields are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        setTitle(tvTitle, "收入详情");
        onBack(llLeft);
        Commission.ElementsBean commission = (Commission.ElementsBean) getIntent().getSerializableExtra("commission");
        // Without the extra, no request is made, and the fields keep whatever the layout shows.
        if (commission != null) {
            showProgressDialog(mContext, "", true, null);
            getService().getUserManager().commissionDetail(commission.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CommissionEvent event) {
        // The dialog is dismissed before the isActive check, so it does not stay open when the
        // screen has become inactive.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case GET_DETAIL_SUCCES:
                    CommissionDetail detail = event.getCommissionDetail();
                    if (detail != null) {
                        // Always two decimals with the locale's grouping, for example an amount of
                        // 1234.5 shows as ¥1,234.50 where the locale groups with commas.
                        NumberFormat nf = NumberFormat.getNumberInstance();
                        nf.setMaximumFractionDigits(2);
                        nf.setMinimumFractionDigits(2);
                        tvMoney.setText("¥" + nf.format(detail.getAmount()));
                        tvName.setText(detail.getProductName());
                        tvFeetype.setText(detail.getFeeType());
                        tvOrderNo.setText("保单号: " + detail.getPolicyNo());
                        // The creation time is formatted with the ONLY_MINUTE pattern.
                        tvTime.setText(DateUtil.dateToString(detail.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
                    }
                    break;
                case GET_DETAIL_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }
}
