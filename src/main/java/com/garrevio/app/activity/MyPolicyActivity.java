/*
 * Shows a three-tab screen of policy lists: a MagicIndicator tab strip above a ViewPager, with one
 * PolicyListFragment per page. onCreate inflates the layout, binds the views with ButterKnife and
 * sets up the title bar. It then builds the indicator before the pages. Both read CHANNELS, so the
 * number of tabs always matches the number of pages. ViewPagerHelper links the two: swiping the
 * pager moves the indicator, and tapping a tab title moves the pager.
 */
package com.garrevio.app.activity;

import android.content.Context;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.fragment.PolicyListFragment;
import com.garrevio.app.util.Utils;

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

/**
 * ARouter registers this activity under this path, so other code can open it by the path string.
 */
@Route(path = "/activity/myPolicyA")
public class MyPolicyActivity extends BaseActivity {

    @BindView(R.id.tv_left_text)
    TextView                tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout            llLeft;
    @BindView(R.id.tv_title)
    TextView                tvTitle;
    @BindView(R.id.iv_right)
    ImageView               ivRight;
    @BindView(R.id.tv_right_text)
    TextView                tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout            llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout          rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout            titlebar;
    @BindView(R.id.indicator)
    MagicIndicator          indicator;
    @BindView(R.id.view_pager)
    ViewPager               viewPager;
    /**
     * Assigned only in initFragments, after every fragment has been created.
     */
    private FragmentPagerAdapter mPagerAdapter = null;
    /**
     * One fragment per tab, in tab order. MyPagerAdapter.getItem reads it by position, so it must
     * be filled before the adapter is set on the pager.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * The tab labels. The length of this array sets both the number of indicator titles and the
     * number of pager pages.
     */
    private final static String[] CHANNELS = new String[]{"全部", "待付款",
            "已出单"};


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicator_viewpager);
        // Must run after setContentView, so the views exist. initIndicator and initFragments both
        // use the indicator and viewPager fields that this call fills.
        ButterKnife.bind(this);
        setTitle(tvTitle, "我的保单");
        onBack(llLeft);
        initIndicator();
        initFragments();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // CHANNELS is a final array set from a literal, so this returns 3.
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal color to the selected color
                // as the pager scrolls. The second argument is 20dp converted to pixels with
                // Utils.dip2px.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 20));
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_tab_default_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                // index is final and captured for each title, so tapping title 2 moves the pager
                // to page 2.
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
                // MODE_EXACTLY makes the underline use the fixed 30dp width set on the next line,
                // instead of following the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, not at the ends. The divider padding of 35dp is
        // converted to pixels.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 35));
        // Sends the pager's scroll and page-change events to the indicator. The navigator is
        // attached above, so the indicator is ready to receive them.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void initFragments() {
        // Each fragment gets its tab index i, so the page at position i lists the policies for
        // CHANNELS[i].
        for (int i = 0; i < CHANNELS.length; i++) {
            PolicyListFragment mFragment = PolicyListFragment.newInstance(i);
            mFragments.add(mFragment);
        }

        FragmentManager fm = getSupportFragmentManager();
        // FragmentPagerAdapter keeps the fragments it has added in this FragmentManager. It calls
        // getItem only for a position it has no fragment for yet.
        mPagerAdapter = new MyPagerAdapter(fm);
        viewPager.setAdapter(mPagerAdapter);

    }

    /**
     * An inner class, so getItem can read the outer activity's mFragments.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must not exceed mFragments.size(). initFragments adds exactly CHANNELS.length
            // fragments, so the two stay equal.
            return CHANNELS.length;
        }
        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }
    }

}
