/*
 * Shows one customer's detail screen: a header with avatar, nickname, label and an optional
 * guarantee-slip link, above a three-tab pager of dynamic, detail and plan fragments. onCreate
 * injects customerId from the intent, binds the views, then builds the tab indicator and the
 * fragments, each of which gets the customerId and a reference back to this activity. initHeader
 * fills the header from a CustomerDynamic, Customer or CustomerHistory, and the CustomerInfoEvent
 * handler calls it with a fetched customer. Label edits go through a bottom dialog to the customer
 * manager, and a failed update comes back as a CustomerEvent shown as a toast. Injection must run
 * before initFragments, because the fragments copy customerId only once, when they are created.
 */
package com.garrevio.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sdk.bean.customer.Customer;
import com.sdk.bean.customer.CustomerDynamic;
import com.sdk.bean.customer.CustomerHistory;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.event.customer.CustomerInfoEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.fragment.MyCustomerDetailFragment;
import com.garrevio.app.fragment.MyCustomerDynamicFragment;
import com.garrevio.app.fragment.MyCustomerPlanFragment;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.ShareUtil;
import com.garrevio.app.util.Utils;
import com.garrevio.app.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/myCustomerDetailA")
public class MyCustomerDetailActivity extends BaseActivity {


    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.iv_edit_label)
    ImageView ivEditLabel;
    @BindView(R.id.ll_edit_label)
    LinearLayout lLEditLabel;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_guarantee_slip)
    TextView tvGuaranteeSlip;

    private FragmentPagerAdapter mPagerAdapter = null;
    private List<Fragment> mFragments = new ArrayList<>();
    private Customer customer;
    /**
     * Tab titles. Their count sets both the indicator's title count and the pager's page count, so
     * it must match the number of fragments that initFragments adds, in the same order.
     */
    private static final String[] CHANNELS = new String[]{"互动记录", "详细资料", "历史计划"};
    /**
     * Set by ARouter injection in onCreate, then read again from the current intent in onNewIntent
     * and onResume, where a missing extra becomes 0.
     */
    @Autowired
    long customerId;
    /**
     * Built as AppConstants.CUSTOMER followed by customerId in onNewIntent and onResume; for
     * example, id 42 gives CUSTOMER + "42".
     */
    private String mGuaranteeSlipUrl;
    /**
     * Label names indexed from 0. A label id equals index + 1, and the order matches the cases in
     * initHeader, so status[id - 1] is the name for a given id.
     */
    private String[] status = new String[]{"待接触", "待计划", "待说明", "待促成", "待服务"};
    /**
     * The current customer's 1-based label id, set by initHeader or by the edit dialog, and passed
     * on as "period" when tv_data is clicked.
     */
    int labelId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        ARouter.getInstance().inject(this);
        // Views must be bound before setTitle, onNext, initIndicator and initFragments touch them.
        ButterKnife.bind(this);
        setTitle(tvTitle, "客户详情");
        onNext(llRight, tvRightText, "邀请", 0);
        tvRightText.setTextColor(getResources().getColor(R.color.main_color));
        onBack(llLeft);
        initIndicator();
        initFragments();


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the one in onResume, read the new
        // extras instead of the ones from the first launch.
        setIntent(intent);
        // The fragments created in initFragments are not given this new id; only the header is
        // refreshed, through the fetch below.
        customerId = getIntent().getLongExtra("customerId", 0);
        mGuaranteeSlipUrl = AppConstants.CUSTOMER + customerId;
        // A missing extra reads as 0, and in that case no detail fetch is made.
        if (customerId != 0) {
            getService().getCustomerManager().getCustomerDetail(customerId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Overrides the injected value on every resume; if the intent has no "customerId" extra,
        // the id becomes 0 here even if injection left some other value.
        customerId = getIntent().getLongExtra("customerId", 0);
        mGuaranteeSlipUrl = AppConstants.CUSTOMER + customerId;
    }

    @Override
    public void onclickRightNext() {
        super.onclickRightNext();
        ShareUtil shareUtil = new ShareUtil(this);
        // The shared link carries the signed-in user's id as memberId, not the customer's id; the
        // invite call that follows records the invitation for this customer.
        shareUtil.share(AppConstants.SERVER_H5 + "/h5/invite/reg?memberId=" + user.getId(), "示例应用送你219万展业保障", "示例应用", "");
        getService().getCustomerManager().invite(customerId);

    }


    private void initIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 20.0F));
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                // Tapping a tab title moves the pager to that tab's index, which is captured as a
                // final parameter.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Draws dividers only between titles, with 35dp of padding.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 35));
        // Keeps the indicator in step with pager scrolls and page selections.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Adds fragments in the same order as CHANNELS, and each newInstance argument equals the
     * fragment's page position. Each fragment gets the customerId as it stands at this moment.
     */
    private void initFragments() {
        MyCustomerDynamicFragment dynamicFragment = MyCustomerDynamicFragment.newInstance(0);
        dynamicFragment.setActivity(this);
        dynamicFragment.setCustomerId(customerId);
        mFragments.add(dynamicFragment);
        MyCustomerDetailFragment detailFragment = MyCustomerDetailFragment.newInstance(1);
        detailFragment.setCustomerId(customerId);
        detailFragment.setActivity(this);
        mFragments.add(detailFragment);
        MyCustomerPlanFragment planFragment = MyCustomerPlanFragment.newInstance(2);
        planFragment.setCustomerId(customerId);
        planFragment.setActivity(this);
        mFragments.add(planFragment);
        FragmentManager fm = getSupportFragmentManager();
        // The adapter reads pages from mFragments by position, so the list must be filled before
        // the adapter is set.
        mPagerAdapter = new MyPagerAdapter(fm);
        viewPager.setAdapter(mPagerAdapter);
    }

    @OnClick({R.id.tv_guarantee_slip, R.id.ll_edit_label, R.id.tv_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guarantee_slip:
                // The URL comes from onResume or onNewIntent. The link is only made visible by
                // initHeader, when the customer's source is "minapp".
                WebUrlActivity.invoke(this, mGuaranteeSlipUrl,"");
                break;
            case R.id.ll_edit_label:
                // Offers the status names. For example, picking index 2 shows status[2], sets
                // labelId to 3 and sends 3 to the server.
                showBottomDialog(status, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the tag holds the index of the chosen label; label ids start at 1
                        int index = (int) v.getTag();
                        tvLabel.setText(status[index]);
                        labelId = index + 1;
                        // The label text and labelId have already changed locally before this
                        // request. A failure arrives later as UPDATE_CUSTOMER_LABEL_FAILED and
                        // only shows a toast; nothing is rolled back.
                        getService().getCustomerManager().customerUpdateLabel(customerId, index+1);
                        dismissBottomDialog();
                    }
                }, null);
                break;
            case R.id.tv_data:
                // Opens the forward list for this customer and passes the current labelId under
                // the key "period".
                ARouter.getInstance().build("/activity/forwardListA").withLong("customerId", customerId).withInt("period", labelId).navigation();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerEvent baseEvent) {
        // The progress dialog is dismissed before the isActive check, so it closes even when the
        // activity is inactive.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        // Only a failed label update is handled here; other event kinds are ignored.
        switch (baseEvent.getEvent()) {
            case UPDATE_CUSTOMER_LABEL_FAILED:
                showToast(baseEvent.getMsg());
                break;
        }
    }

    /**
     * Unwraps the Customer from whichever of the three record types is passed and fills the header
     * from it. Any other type leaves the header untouched. The wrapped customer must be non-null,
     * since getSource is called on it. A label id outside 1 to 5 leaves labelId set but the label
     * text empty.
     */
    public void initHeader(Object t) {
        String type = "";
        if (t instanceof CustomerDynamic) {
            customer = ((CustomerDynamic) t).getCustomer();
            // Only ever shows the link; no branch hides it again.
            if ("minapp".equals(customer.getSource())) {
                tvGuaranteeSlip.setVisibility(View.VISIBLE);
            }
            tvName.setText(((CustomerDynamic) t).getCustomer().getNickname());
            labelId = ((CustomerDynamic) t).getCustomer().getCustomerLabelId();
            switch (((CustomerDynamic) t).getCustomer().getCustomerLabelId()) {
                case 1:
                    type = "待接触";
                    break;
                case 2:
                    type = "待计划";
                    break;
                case 3:
                    type = "待说明";
                    break;
                case 4:
                    type = "待促成";
                    break;
                case 5:
                    type = "待服务";
                    break;
            }
            tvLabel.setText(type);

            // mContext must be an Activity. The image load is skipped while the activity is
            // finishing, so Glide is not started for a screen that is going away.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(((CustomerDynamic) t).getCustomer().getHeadimgurl())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar).into(ivAvatar);
            }
        } else if (t instanceof Customer) {
            customer = ((Customer) t);
            if ("minapp".equals(customer.getSource())) {
                tvGuaranteeSlip.setVisibility(View.VISIBLE);
            }
            tvName.setText(((Customer) t).getNickname());
            labelId = ((Customer) t).getCustomerLabelId();
            switch (((Customer) t).getCustomerLabelId()) {
                case 1:
                    type = "待接触";
                    break;
                case 2:
                    type = "待计划";
                    break;
                case 3:
                    type = "待说明";
                    break;
                case 4:
                    type = "待促成";
                    break;
                case 5:
                    type = "待服务";
                    break;
            }
            tvLabel.setText(type);
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(((Customer) t).getHeadimgurl())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar).into(ivAvatar);
            }
        } else if (t instanceof CustomerHistory) {
            customer = ((CustomerHistory) t).getCustomer();
            if ("minapp".equals(customer.getSource())) {
                tvGuaranteeSlip.setVisibility(View.VISIBLE);
            }
            tvName.setText(((CustomerHistory) t).getCustomer().getNickname());
            labelId = ((CustomerHistory) t).getCustomer().getCustomerLabelId();
            switch (((CustomerHistory) t).getCustomer().getCustomerLabelId()) {
                case 1:
                    type = "待接触";
                    break;
                case 2:
                    type = "待计划";
                    break;
                case 3:
                    type = "待说明";
                    break;
                case 4:
                    type = "待促成";
                    break;
                case 5:
                    type = "待服务";
                    break;
            }
            tvLabel.setText(type);
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(((CustomerHistory) t).getCustomer().getHeadimgurl())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar).into(ivAvatar);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerInfoEvent baseEvent) {
        if (!isActive) {
            return;
        }
        // A success event with a null customer is ignored, so the existing header stays.
        switch (baseEvent.getEvent()) {
            case FETCH_LIST_SUCCESS:
                if (baseEvent.getCustomer() != null) {
                    customer = baseEvent.getCustomer();
                    initHeader(customer);
                }
                break;
        }
    }

    /**
     * Page count comes from CHANNELS and pages from mFragments, so getItem needs mFragments to
     * hold at least CHANNELS.length entries.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return CHANNELS.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


}
