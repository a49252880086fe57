/*
 * Shows the customer dynamics as three swipeable pages (by time, by person, by behaviour) under
 * the tab strip that CustomerFlowActivity.initIndicator builds. The fragments are created with the
 * activity instance, before onCreate runs, and the pager adapter hands out those same instances.
 * CHANNELS gives the tab labels in the same order as the pages.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.fragment.DynamicBehaviorFragment;
import com.garrevio.app.fragment.DynamicPersonFragment;
import com.garrevio.app.fragment.DynamicTimeFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 客户动态, opened from the home ticker: the dynamics by time, by person and by behaviour.
 */
@Route(path = "/activity/DynamicListA")
public class DynamicListActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private static final String[] CHANNELS = {"按时间", "按人", "按行为"};
    /**
     * Built when the field is initialised, so each activity instance creates its three fragments
     * once; the number passed to newInstance matches the fragment's tab position.
     */
    private final Fragment[] mFragments = {DynamicTimeFragment.newInstance(0), DynamicPersonFragment.newInstance(1),
            DynamicBehaviorFragment.newInstance(2)};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicator_viewpager);
        ButterKnife.bind(this);
        setTitle(tvTitle, "客户动态");
        onBack(llLeft);
        // Reuses the shared strip builder. CHANNELS and mFragments both have three entries, which
        // keeps tabs and pages aligned.
        CustomerFlowActivity.initIndicator(this, indicator, viewPager, CHANNELS);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }
        });
    }
}
