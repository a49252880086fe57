package com.garrevio.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.event.resource.ProductEvent;
import com.sdk.event.system.CounterEvent;
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.util.ResourceTagSwitchEvent;

import flyn.Eyes;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.lorvolix.user.User;

/**
 * Hosts the five resource tabs in a ViewPager, with a badge title bar above it and a
 * fee-visibility toggle that applies only to the product tab.
 */
public class ResourceFragment extends BaseFragment {

    /**
     * Tab order is load-bearing: index 0 is the product list, indexes 1 to 4 are resource lists
     * whose type equals the index, and the counter keys in onPageSelected and onDataSynEvent
     * follow the same order.
     */
    private static final String[] TABS = {"产品", "图文", "视频", "音频", "话术"};

    @BindView(R.id.indicator)
    MagicIndicator indicator;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    Unbinder unbinder;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private CommonNavigator commonNavigator;

    private ResourcePagerAdapter mPagerAdapter = null;
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Starts true and flips only through the ivRight click listener set in onActivityCreated.
     */
    private boolean isShowFee = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_resource, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Both init steps read views bound on the line above, so they must stay after
        // ButterKnife.bind.
        initIndicator();
        initFragments();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This replaces the debouncing listener ButterKnife attached at bind time, so ivRight
        // clicks arrive here and never reach onViewClicked.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is posted before the icon changes so product lists receive the
                // same value the icon shows.
                isShowFee = !isShowFee;
                EventBus.getDefault().post(new ProductEvent(ProductEvent.EventType.SHOW_FEE, isShowFee, null));
                if (isShowFee)
                    ivRight.setImageResource(R.drawable.ic_visible);
                else ivRight.setImageResource(R.drawable.ic_invisible);
            }
        });

        // Re-posts the counters the manager already holds so the badges are drawn as soon as the
        // view exists, without waiting for a counter update.
        EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, getService().getCounterManager().getCounters()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Under show/hide transactions onResume does not run again, so the status bar colour is
        // also reapplied here.
        if (!hidden && getActivity() != null)
            Eyes.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_4191fe));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null)
            Eyes.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_4191fe));

        // The toggle appears only when user is non-null and getIsCheck() returns 2. Every other
        // case hides it and posts false, which leaves isShowFee unchanged for later.
        User currentUser = user;
        if (currentUser != null && currentUser.getIsCheck() == 2) {
            ivRight.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new ProductEvent(ProductEvent.EventType.SHOW_FEE, isShowFee, null));

            if (isShowFee)
                ivRight.setImageResource(R.drawable.ic_visible);
            else ivRight.setImageResource(R.drawable.ic_invisible);
        } else {
            ivRight.setVisibility(View.GONE);

            EventBus.getDefault().post(new ProductEvent(ProductEvent.EventType.SHOW_FEE, false, null));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws IllegalStateException, so this must run exactly once per
        // onCreateView.
        unbinder.unbind();
    }

    private void initIndicator() {
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Each title is wrapped in a badge view so that showNew can attach or clear a red
                // dot. onDataSynEvent relies on this when it casts every title to
                // BadgePagerTitleView.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                final ClipPagerTitleView clipTitleView = new ClipPagerTitleView(context);
                clipTitleView.setText(TABS[index]);
                clipTitleView.setTextSize(UIUtil.dip2px(context, 15));
                clipTitleView.setTextColor(getResources().getColor(R.color.white));
                clipTitleView.setClipColor(getResources().getColor(R.color.white));
                clipTitleView.setSelectedBoldText(true);
                clipTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);

                        // Clears the dot at once on click. The stored counter is reset in
                        // onPageSelected, which does not fire when the tab clicked is already
                        // current.
                        badgePagerTitleView.setBadgeView(null);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(clipTitleView);

                // Titles start without a dot, and COUNTER_CHANGE events add dots afterwards.
                showNew(badgePagerTitleView, false);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 28));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });

        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * mFragments must end up with exactly TABS.length entries, because the adapter's getItem
     * indexes it directly.
     */
    private void initFragments() {
        for (int i = 0; i < TABS.length; i++) {
            if (i == 0) {
                ProductListFragment fragment = ProductListFragment.newInstance(i);
                mFragments.add(fragment);
            } else {
                ResourceListFragment fragment = ResourceListFragment.newInstance(i);
                fragment.setType(i);
                mFragments.add(fragment);
            }
        }

        // The child manager ties the pages to this fragment rather than to the activity.
        FragmentManager fm = getChildFragmentManager();
        mPagerAdapter = new ResourcePagerAdapter(fm);
        viewPager.setAdapter(mPagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The fee toggle belongs to the product tab only.
                if (position == 0 && user != null && user.getIsCheck() == 2) {
                    ivRight.setVisibility(View.VISIBLE);
                } else {
                    ivRight.setVisibility(View.GONE);
                }

                // Resets the counter for the newly selected tab. A position outside 0 to 4 resets
                // nothing.
                switch (position) {
                    case 0:
                        getService().getCounterManager().resetCounter("nav_product");
                        break;
                    case 1:
                        getService().getCounterManager().resetCounter("nav_text");
                        break;
                    case 2:
                        getService().getCounterManager().resetCounter("nav_video");
                        break;
                    case 3:
                        getService().getCounterManager().resetCounter("nav_voice");
                        break;
                    case 4:
                        getService().getCounterManager().resetCounter("nav_saying");
                        break;
                }

                // Posts the locally reset counters first so the selected tab's dot clears
                // immediately. Only after that is the manager asked to update.
                EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, getService().getCounterManager().getCounters()));

                getService().getCounterManager().updateCounters();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns the fragment instances built in initFragments. FragmentPagerAdapter calls getItem
     * only when its FragmentManager holds no fragment for that position.
     */
    class ResourcePagerAdapter extends FragmentPagerAdapter {

        public ResourcePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TABS.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    @OnClick({R.id.tv_search, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Search requires a logged-in user. Without one, the login screen opens instead.
                if (user == null) {
                    ARouter.getInstance().build("/activity/loginA").navigation();
                    return;
                }

                ARouter.getInstance().build("/activity/ResourceSearchA").navigation();
                break;
        }
    }

    /**
     * 切换tag
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ResourceTagSwitchEvent event) {
        // The event is sticky, so a switch posted before this fragment subscribed is still
        // delivered. It is removed once handled so it does not fire again on the next
        // registration. Events of any other type stay sticky.
        if (TextUtils.equals("switch_tag", event.getEventType())) {
            int tag = event.getTag();
            // The tag is used directly as the page index, so senders must use the TABS order.
            viewPager.setCurrentItem(tag);

            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CounterEvent event) {
        switch (event.getEvent()) {
            case COUNTER_CHANGE:
                // An empty counter map leaves all badges as they are.
                if (CollectionUtil.isEmpty(event.getCounters()))
                    return;

                if (commonNavigator != null) {
                    // Tab indexes and counter keys must match the pairs used in onPageSelected. A
                    // count above zero shows the dot and zero clears it.
                    showNew((BadgePagerTitleView) commonNavigator.getPagerTitleView(0), event.getCounters().get("nav_product") > 0);
                    showNew((BadgePagerTitleView) commonNavigator.getPagerTitleView(1), event.getCounters().get("nav_text") > 0);
                    showNew((BadgePagerTitleView) commonNavigator.getPagerTitleView(2), event.getCounters().get("nav_video") > 0);
                    showNew((BadgePagerTitleView) commonNavigator.getPagerTitleView(3), event.getCounters().get("nav_voice") > 0);
                    showNew((BadgePagerTitleView) commonNavigator.getPagerTitleView(4), event.getCounters().get("nav_saying") > 0);
                }
                break;
        }
    }

    /**
     * Inflates a new dot on every call, even when hiding. The dot is pinned to the top-right
     * corner of the title text with zero offset.
     */
    public void showNew(BadgePagerTitleView badgePagerTitleView, boolean isShow) {
        ImageView badgeImageView = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.simple_red_dot_badge_layout, null);
        if (isShow) {
            badgePagerTitleView.setBadgeView(badgeImageView);
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
            // Auto-cancel is off, so selecting a tab does not remove its dot by itself. The
            // title's click handler or a zero count does that.
            badgePagerTitleView.setAutoCancelBadge(false);
        } else {
            badgePagerTitleView.setBadgeView(null);
        }
    }
}
