/*
 * Shows one stage of the customer flow as two swipeable pages, customers and resources, under a
 * tab strip. onCreate first injects period from the intent, then titles the screen with the
 * matching stage name and hands the period to both fragments before the pager is built. The static
 * initIndicator builds the strip over any pager and label array, and DynamicListActivity calls it
 * too. Strip and pager stay in step both ways: tapping a title moves the pager, and swiping moves
 * the highlight.
 */
package com.garrevio.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.customer.CustomerList;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.fragment.CustomerFlowFragment;
import com.garrevio.app.fragment.CustomerResourceFragment;
import com.garrevio.app.util.Utils;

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

/**
 * One funnel stage (period 1 获客, 2 洽谈, 3 促成, 4 服务) opened from the home tiles: its customers and
 * the products/resources for the stage.
 */
@Route(path = "/activity/customerFlowA")
public class CustomerFlowActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Set by ARouter injection from the "period" extra. The values 1 to 4 pick a stage name, so 2
     * gives PERIODS[1], 洽谈; any value outside that range makes the title lookup go out of bounds.
     */
    @Autowired
    int period;

    private static final String[] PERIODS = {"获客", "洽谈", "促成", "服务"};
    private static final String[] CHANNELS = {"客户", "资源"};
    /**
     * Filled in onCreate and served by the pager adapter. Index 0 is the customer page and 1 the
     * resource page, the same order as the CHANNELS labels.
     */
    private final Fragment[] mFragments = new Fragment[2];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicator_viewpager);
        // Injection has to run before the title and fragments read period, or they would still see
        // the field's default 0.
        ARouter.getInstance().inject(this);
        // Binding comes after setContentView because the views are looked up in that layout.
        ButterKnife.bind(this);
        setTitle(tvTitle, PERIODS[period - 1]);
        onBack(llLeft);
        // the fragment needs its host and period before its view is created
        CustomerFlowFragment flowFragment = CustomerFlowFragment.newInstance(0);
        flowFragment.setActivity(this);
        flowFragment.setPerid(period);
        mFragments[0] = flowFragment;
        // The resource page gets only the period; unlike the customer page, it is given no host
        // activity.
        CustomerResourceFragment resourceFragment = CustomerResourceFragment.newInstance(1);
        resourceFragment.setPeriod(period);
        mFragments[1] = resourceFragment;
        // The strip takes its tab count from CHANNELS and the pager takes its page count from
        // mFragments, so the two arrays must stay the same length.
        initIndicator(this, indicator, viewPager, CHANNELS);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Positions map straight onto mFragments, so position 1 returns the resource
                // fragment built above.
                return mFragments[position];
            }
        });
    }

    /** The pager title strip as MyPolicyActivity builds it; DynamicListActivity shares it. */
    static void initIndicator(final Context mContext, MagicIndicator indicator, final ViewPager viewPager, final String[] CHANNELS) {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title blends between the normal and selected colours set below as the pager
                // scrolls; the second argument is 20 dp converted to pixels by the app's dip2px.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 20));
                titleView.setText(CHANNELS[index]);
                titleView.setNormalColor(mContext.getResources().getColor(R.color.text_tab_default_color));
                titleView.setSelectedColor(mContext.getResources().getColor(R.color.main_color));
                // index is captured as a final variable, so each title's tap selects its own page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30 dp width set next instead of
                // the title's width.
                lineIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                lineIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                lineIndicator.setColors(mContext.getResources().getColor(R.color.main_color));
                return lineIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and page changes to the strip, so the highlight
        // follows swipes as well as taps.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Called with every page of the stage's customers. The list holds only the page, so the header
     * keeps the stage name set in onCreate.
     */
    public void initHeader(CustomerList customerList) {
    }
}
