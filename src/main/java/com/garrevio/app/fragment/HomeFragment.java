/*
 * Home screen fragment that builds its view with ButterKnife, fires four home-page requests
 * through getService(), and fills the banner, counters, notice ticker, invite image and two
 * recycler lists from the HomeEvent, UserEvent, LoginEvent and CounterEvent callbacks it receives.
 * Each onResume rebuilds both list adapters before refetching, so the event handlers always write
 * into the current lists. Clicks are split into actions open to everyone and actions that first
 * need a logged-in user (the inherited user field, set from UserEvent) and, for some, a passing
 * checkAuth. A single-thread scheduler is started with the view and shut down in onDestroyView.
 */
package com.garrevio.app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hipermission.PermissionItem;
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.home.Home;
import com.sdk.bean.home.HomeContent;
import com.sdk.bean.home.HomeInfo;
import com.sdk.event.home.HomeEvent;
import com.sdk.event.system.CounterEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.MainActivity;
import com.garrevio.app.R;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.adapter.InformationAdapter;
import com.garrevio.app.adapter.PlatformExclusiveAdapter;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.PermissionsObserver;
import com.garrevio.app.util.PreferencesUtil;
import com.garrevio.app.util.ResourceTagSwitchEvent;
import com.garrevio.app.util.ScreenUtil;
import com.garrevio.app.util.ToastUtils;
import com.garrevio.app.view.TextSwitchView;
import com.garrevio.app.widget.BadgeImageView;
import com.garrevio.app.widget.PrivacyPolicyDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import flyn.Eyes;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {

    public static final String TAG = HomeFragment.class.getSimpleName();
    private static final int REQUEST_DATA_LIST = 0x112;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.biv_scan)
    BadgeImageView bivScan;
    @BindView(R.id.biv_news)
    BadgeImageView bivNews;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_my_customer)
    LinearLayout llMyCustomer;
    @BindView(R.id.ll_my_wallet)
    LinearLayout llMyWallet;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.ll_huoke)
    LinearLayout llHuoke;
    @BindView(R.id.ll_qiatan)
    LinearLayout llQiatan;
    @BindView(R.id.ll_cucheng)
    LinearLayout llCucheng;
    @BindView(R.id.ll_fuwu)
    LinearLayout llFuwu;
    private RelativeLayout rl_share;
    @BindView(R.id.iv_people)
    ImageView ivPeople;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    @BindView(R.id.tv_my_customer_num)
    TextView tvMyCustomerNum;
    @BindView(R.id.tv_my_wallet_num)
    TextView tvMyWalletNum;
    @BindView(R.id.rv_wallet)
    RippleView rvWallet;
    @BindView(R.id.rv_customer)
    RippleView rvCustomer;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_huoke_new)
    TextView tvHuokeNew;
    @BindView(R.id.tv_huoke_total)
    TextView tvHuokeTotal;
    @BindView(R.id.tv_qiatan_new)
    TextView tvQiatanNew;
    @BindView(R.id.tv_qiatan_total)
    TextView tvQiatanTotal;
    @BindView(R.id.tv_cucheng_new)
    TextView tvCuchengNew;
    @BindView(R.id.tv_cucheng_total)
    TextView tvCuchengTotal;
    @BindView(R.id.tv_fuwu_new)
    TextView tvFuwuNew;
    @BindView(R.id.tv_fuwu_total)
    TextView tvFuwuTotal;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_customer_counter)
    ImageView ivCustomerCounter;
    @BindView(R.id.iv_wallet_counter)
    ImageView ivWalletCounter;
    @BindView(R.id.tsv_notice_hint)
    TextSwitchView tsvNoticeHint;
    private ImageView ivNoticeCount;
    private Handler handler;
    @BindView(R.id.fl_information)
    FrameLayout mFlInformation;
    @BindView(R.id.rv_information)
    RecyclerView mRvInformation;
    @BindView(R.id.rv_platform_exclusive)
    RecyclerView mRvPlatformExclusive;
    @BindView(R.id.fl_platform_exclusive)
    FrameLayout mFlPlatformExclusive;
    @BindView(R.id.tv_information_more)
    TextView mTvInformationMore;
    @BindView(R.id.tv_platform_exclusive_more)
    TextView mTvPlatformExclusiveMore;
    private InformationAdapter mInformationAdapter;
    private PlatformExclusiveAdapter mPlatformExclusiveAdapter;
    /**
     * Backing lists for the two recycler views; they are recreated in each onResume, and the item
     * click listeners index into whichever list the field holds at click time.
     */
    private List<HomeInfo.HomeInfoBean> mInfoList;
    private List<HomeContent.DataBean> mPlatformExclusiveList;
    /**
     * Link and title of the invite image; they stay null until a FETCH_CONTENT1_SUCCESS event
     * arrives whose first item is non-null.
     */
    private String mAdLinkUrl;
    private String mAdTitle;
    private Home home;
    private RxPermissions mRxPermissions;
    private List<PermissionItem> mPermissionList;
    private Unbinder unbinder;

    /**
     * Created in startTask and stopped in onDestroyView, so there is one scheduler per view
     * instance; fetchNotice runs on the scheduler's own thread, not on the main thread.
     */
    private ScheduledExecutorService noticeService;
    private Runnable fetchNotice;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before anything touches the @BindView fields; unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        // Runs on every view creation, but shows nothing once the privacy preference has been
        // stored as true.
        showPrivacyPolicyDialog();
        return view;
    }

    private void showPrivacyPolicyDialog() {
        // The preference defaults to false, so the dialog is shown on first run and on every later
        // run until something writes true under this key.
        if ((boolean) PreferencesUtil.get(getActivity(), "pref_privacy_policy", false)) return;
        // getFragmentManager() returns null when the fragment is not attached, and then the dialog
        // is skipped for this view creation.
        if (getFragmentManager() != null) {
            new PrivacyPolicyDialog().show(getFragmentManager(), "privacy_policy");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once per view, paired with the shutdownNow in onDestroyView; calling it twice
        // without a shutdown would leave a second scheduler running.
        startTask();
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });
        // Posts the current counters from the counter manager so the COUNTER_CHANGE handler below
        // can draw the customer and wallet badges as soon as the view exists.
        EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, getService().getCounterManager().getCounters()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show/hide switching between tabs does not call onResume, so the transparent light status
        // bar is re-applied here whenever the fragment becomes visible again.
        if (!hidden&&getActivity()!=null){
            Eyes.setStatusBarLightMode(getActivity(), ContextCompat.getColor(getActivity(), R.color.transparent));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity()!=null){
            Eyes.setStatusBarLightMode(getActivity(), ContextCompat.getColor(getActivity(), R.color.transparent));
        }
        // The adapters and lists must exist before fetchData, because the HomeEvent success cases
        // call clear, addAll and notifyDataSetChanged on them.
        initPlatformExclusiveRecycler();
        initInformationRecycler();
        initData();
        fetchData();
    }

    private void initInformationRecycler() {
        // A fresh empty list each resume, so the section stays empty until FETCH_INFO_SUCCESS
        // refills it.
        mInfoList = new ArrayList<>();
        LinearLayoutManager informationLayoutManager = new LinearLayoutManager(getActivity());
        mRvInformation.setLayoutManager(informationLayoutManager);
        mInformationAdapter = new InformationAdapter(getActivity(), mInfoList);
        mRvInformation.setAdapter(mInformationAdapter);
        mInformationAdapter.setOnItemClickListener(new InformationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is used directly as an index into mInfoList, so the list
                // and the adapter must hold the same items in the same order.
                HomeInfo.HomeInfoBean infoBean = mInfoList.get(position);
                int infoId = infoBean.getId();
                // The detail URL is AppConstants.RESOURCE with the item id appended, for example
                // id 57 gives RESOURCE + "57"; the type argument passed for these items is 4.
                String url = AppConstants.RESOURCE + infoId;
                WebUrlActivity.invoke(mContext,url,infoBean.getName(),4, infoId,infoBean.getCoverImage());
            }
        });
    }

    private void initPlatformExclusiveRecycler() {
        mPlatformExclusiveList = new ArrayList<>();
        LinearLayoutManager platformExclusiveLayoutManager = new LinearLayoutManager(getActivity());
        mRvPlatformExclusive.setLayoutManager(platformExclusiveLayoutManager);
        mPlatformExclusiveAdapter = new PlatformExclusiveAdapter(getActivity(), mPlatformExclusiveList);
        mRvPlatformExclusive.setAdapter(mPlatformExclusiveAdapter);
        mPlatformExclusiveAdapter.setOnItemClickListener(new PlatformExclusiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Platform items open their own linkUrl instead of a built URL, and pass type 5
                // with the item id and image.
                HomeContent.DataBean dataBean = mPlatformExclusiveList.get(position);
                WebUrlActivity.invoke(mContext,dataBean.getLinkUrl(),dataBean.getTitle(),5,dataBean.getId(),dataBean.getImageUrl());
            }
        });
    }

    private void startTask() {
        fetchNotice=new Runnable() {
            @Override
            public void run() {

            }
        };
        noticeService = Executors.newSingleThreadScheduledExecutor();
        // Fixed-rate scheduling with zero initial delay: the first run starts at once, later runs
        // start every 30 seconds, and runs on the single thread never overlap.
        noticeService.scheduleAtFixedRate(fetchNotice, 0, 30, TimeUnit.SECONDS);
    }


    private void initData() {
        // User info is requested only when a login user is stored locally; the answer comes back
        // as FETCH_USERINFO_SUCCES and sets the user field.
        if (GlobalDbHelper.getInstance().getLoginUser() != null) {
            getService().getUserManager().getUserInfo();
        }
    }

    /**
     * Starts four independent requests with no ordering between them; each result arrives
     * separately as its own HomeEvent type (DATA, CONTENT1, CONTENT2, INFO), and the
     * pull-to-refresh spinner is stopped by those handlers.
     */
    @Override
    public void fetchData() {
        //获取首页数据
        getService().getHomeManager().getHome();
        //获取首页广告
        getService().getHomeManager().getHomeContent("01");
        //获取首页特色内容
        getService().getHomeManager().getHomeContent("02");
        //获取首页分类资讯
        getService().getHomeManager().getHomeInfo();
    }

    @OnClick({R.id.biv_scan, R.id.tv_search, R.id.biv_news, R.id.iv_invite, R.id.ll_notice,
            R.id.ll_my_wallet, R.id.ll_my_customer, R.id.ll_huoke, R.id.ll_qiatan, R.id.ll_cucheng,
            R.id.ll_fuwu,  R.id.tv_client,R.id.tv_business_proposal,R.id.tv_signing,R.id.tv_activity,R.id.tv_product_comparison,
            R.id.tv_platform_exclusive_more,R.id.tv_information_more})
    public void onViewClicked(View view) {
        // The branches before the final else work without a logged-in user; only the switch in the
        // last branch checks user and checkAuth.
        if (view.getId() == R.id.biv_scan) {
            if (mRxPermissions ==null){
                // Created lazily on the first scan tap and reused after that.
                mRxPermissions = new RxPermissions(this);
            }
            mRxPermissions
                    .request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new PermissionsObserver() {

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // With RxPermissions request(), onNext gets a single Boolean that is
                            // true only when both camera and storage were granted; if either is
                            // refused, a toast is shown and the scan screen is not opened.
                            if (aBoolean){
                                ARouter.getInstance().build("/scan/ScanA").navigation();
                            }else {
                                ToastUtils.toastShow(mContext,R.string.permissions_allow_camera_read_write);
                            }
                        }
                    });
        }else if (view.getId()==R.id.tv_business_proposal){
            ToastUtils.toastShow(mContext,"暂未开放");
        }else if (view.getId()==R.id.tv_signing){
            skipBottomNavBar(1);
        }else if (view.getId()==R.id.tv_activity){
            skipBottomNavBar(2);
        }else if (view.getId()==R.id.tv_product_comparison){
            WebUrlActivity.invoke(mContext,AppConstants.SERVER_H5 + "statich5/comparisonIndex.html","产品对比");
        }else if (view.getId()==R.id.tv_platform_exclusive_more){
            skipBottomNavBar(1);
        }else if (view.getId()==R.id.tv_information_more){
            // Posted sticky before the tab switch, so the screen on tab 1 still receives tag 1
            // even if it subscribes after this post.
            ResourceTagSwitchEvent event = new ResourceTagSwitchEvent("switch_tag");
            event.setTag(1);
            EventBus.getDefault().postSticky(event);

            skipBottomNavBar(1);
        }else {
            // Every id handled in the switch below needs a logged-in user; with none, the login
            // screen opens and nothing else runs.
            if (user == null) {
                //未登录状态
                ARouter.getInstance().build("/activity/loginA").navigation();
                return;
            }

            switch (view.getId()) {
                case R.id.tv_search:
                    ARouter.getInstance().build("/activity/ResourceSearchA").navigation();
                    break;
                case R.id.biv_news:
                    WebUrlActivity.invoke(mContext, AppConstants.HOME_NEWS, "");
                    break;
                case R.id.iv_invite:
                    WebUrlActivity.invoke(mContext, mAdLinkUrl, mAdTitle);
                    break;
                case R.id.ll_notice:
                    ARouter.getInstance().build("/activity/DynamicListA").navigation();
                    break;
                case R.id.ll_my_customer:
                case R.id.tv_client:
                    // The counter key reset here is the same key showNew reads for
                    // ivCustomerCounter, so opening the screen clears that badge on the next
                    // COUNTER_CHANGE.
                    if (checkAuth()) {
                        getService().getCounterManager().resetCounter("my_customer");
                        ARouter.getInstance().build("/activity/myCustomerA").navigation();
                    }
                    break;
                case R.id.ll_my_wallet:
                    if (checkAuth()) {
                        // Same pairing as above, with the "my_wallet" key that drives
                        // ivWalletCounter.
                        getService().getCounterManager().resetCounter("my_wallet");
                        ARouter.getInstance().build("/activity/myWalletA").navigation();
                    }
                    break;
                case R.id.ll_huoke:
                    //跳转到客户
                    if (checkAuth()) {
                        // The period values 1 to 4 sent by these four entries match the index
                        // values 1 to 4 that showCustomer uses to fill the same four blocks, so
                        // ll_huoke opens period 1, and so on.
                        ARouter.getInstance()
                                .build("/activity/customerFlowA")
                                .withInt("period", 1)
                                .navigation();
                    }
                    break;
                case R.id.ll_qiatan:
                    //跳转到客户
                    if (checkAuth()) {
                        ARouter.getInstance()
                                .build("/activity/customerFlowA")
                                .withInt("period", 2)
                                .navigation();
                    }
                    break;
                case R.id.ll_cucheng:
                    //跳转到客户
                    if (checkAuth()) {
                        ARouter.getInstance()
                                .build("/activity/customerFlowA")
                                .withInt("period", 3)
                                .navigation();
                    }
                    break;
                case R.id.ll_fuwu:
                    //跳转到客户
                    if (checkAuth()) {
                        ARouter.getInstance()
                                .build("/activity/customerFlowA")
                                .withInt("period", 4)
                                .navigation();
                    }
                    break;
            }
        }
    }
    /**
     * 切换底部导航
     */
    private void skipBottomNavBar(int tabId) {
        // When the host is not MainActivity, the tab switch is silently skipped.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectBottomNavigationBarTab(tabId);
        }
    }
    /**
     * 判断认证
     */
    public boolean checkAuth() {
        // Reads user without a null check, so callers must make sure user is non-null first, as
        // the click and banner paths here do; only isCheck == 2 passes, and any other value opens
        // checkDialog and returns false.
        if (user.getIsCheck() != 2) {
            checkDialog();
            return false;
        }
        return true;
    }


    /**
     * 初始化banner
     */
    private void initBanner(final List<Home.BannerListBean> images) {
        //设置样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        // Each banner bean adds one entry to newImages, so banner position n maps to images.get(n)
        // in the click listener below; with a null or empty list the banner gets no images.
        List<String> newImages = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        if (!CollectionUtil.isEmpty(images)) {
            for (Home.BannerListBean bean : images) {
                newImages.add(bean.getBannerImage());
                urls.add(bean.getBannerImage());
            }
        }
        //设置图片集合
        banner.setImages(newImages);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(7);
        //banner设置方法全部调用完毕时最后调用
        banner.start();


        // The listener is replaced on each initBanner call, so it always reads the images list
        // from the most recent FETCH_DATA_SUCCESS.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Home.BannerListBean bean = images.get(position);


                // Banner clicks use the same gates as the protected buttons: login first, then
                // checkAuth.
                if (user == null) {
                    //未登录状态
                    ARouter.getInstance().build("/activity/loginA").navigation();
                    return;
                }
                if (checkAuth()) {
                    // The type sent to WebUrlActivity is 5 when targetObjType is 1 and
                    // targetObjType itself otherwise, for example 3 stays 3; the URL is always
                    // SERVER_H5 followed by detailUrl.
                    if (bean.getTargetObjType() == 1) {
                        WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5+bean.getDetailUrl(), "", 5, bean.getTargetObjId(), bean.getBannerImage(), false);
                    } else {
                        WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5+bean.getDetailUrl(), "", bean.getTargetObjType(), bean.getTargetObjId(), bean.getBannerImage(), false);
                    }
                }
            }
        });

    }


    /**
     * Autoplay is tied to onStart/onStop so the banner only rotates while the fragment is started;
     * the banner field is bound in onCreateView, which runs before onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    /**
     * A successful login only refetches the home data; the success handler for that then calls
     * initData, which loads the user now that a login user is stored.
     */
    @Override
    public void onDataSynEvent(LoginEvent event) {
        switch (event.getEvent()) {
            case LOGIN_SUCCESS:
                getService().getHomeManager().getHome();
                break;
        }
    }

    //首页事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(HomeEvent event) {
        // Events that arrive while isActive is false are dropped, spinner included.
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // The spinner is cleared here whether or not a Home object is present. Every
                // failure case below clears it too.
                swipeLayout.setRefreshing(false);
                if (event.getHome() != null) {
                    // Kept in the home field; the view updates below read from event.getHome()
                    // directly.
                    home = event.getHome();
                    // Requests user info again on every home refresh, so the user field and its
                    // isCheck value follow what the server returns.
                    initData();
                    //初始化banner轮播图
                    if (!CollectionUtil.isEmpty(event.getHome().getBannerList())) {
                        // With banner entries the static ivPic is hidden and the banner is
                        // rebuilt; with none, ivPic is shown in its place.
                        ivPic.setVisibility(View.GONE);
                        banner.setVisibility(View.VISIBLE);
                        initBanner(event.getHome().getBannerList());
                    } else {
                        ivPic.setVisibility(View.VISIBLE);
                        banner.setVisibility(View.GONE);
                    }
                    //动态
                    showDynamicList(event.getHome());

                    //格式化钱数
                    NumberFormat nf = NumberFormat.getNumberInstance();
                    // Exactly two decimals in the default locale's number format, for example
                    // 1234.5 becomes "1,234.50" in an English locale and 0 becomes "0.00".
                    nf.setMaximumFractionDigits(2);
                    nf.setMinimumFractionDigits(2);
                    // Concatenating with "" turns the count into text; setText(int) would instead
                    // look it up as a string resource id.
                    tvMyCustomerNum.setText(event.getHome().getCustomerCnt() + "");
                    tvMyWalletNum.setText(nf.format(event.getHome().getWalletAmount()));
                    showCustomer(event.getHome());
                }
                break;
            case FETCH_CONTENT1_SUCCESS:
                // The invite image is shown on any success, even when the data list is empty and
                // no image or link is set.
                ivInvite.setVisibility(View.VISIBLE);
                List<HomeContent.DataBean> bannerList = event.getHomeContent().getData();
                if (bannerList != null  && bannerList.size() >0) {
                    // Only the first content item is used; any further items are ignored.
                    HomeContent.DataBean dataBean = bannerList.get(0);
                    if (dataBean !=null){
                        mAdLinkUrl = dataBean.getLinkUrl();
                        mAdTitle = dataBean.getTitle();
                        Glide.with(this).load(dataBean.getImageUrl()).into(ivInvite);
                    }
                }
                break;
            case FETCH_DATA_FAILED:
                swipeLayout.setRefreshing(false);
                break;
            case FETCH_CONTENT1_FAILED:
                ivInvite.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                break;
            // Unlike the failure cases, these success cases leave the spinner alone, so
            // FETCH_DATA_SUCCESS or a failure is what stops it.
            case FETCH_CONTENT2_SUCCESS:
                mFlPlatformExclusive.setVisibility(View.VISIBLE);
                List<HomeContent.DataBean> specialContentlist = event.getHomeContent().getData();
                // A null data list leaves the previous items in place while the section is still
                // made visible.
                if (specialContentlist != null) {
                    // The list is changed in place rather than reassigned, so
                    // mPlatformExclusiveList stays the list the adapter was built with.
                    mPlatformExclusiveList.clear();
                    mPlatformExclusiveList.addAll(specialContentlist);
                    mPlatformExclusiveAdapter.notifyDataSetChanged();
                }
                break;
            case FETCH_CONTENT2_FAILED:
                mFlPlatformExclusive.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                break;
            case FETCH_INFO_SUCCESS:
                mFlInformation.setVisibility(View.VISIBLE);
                List<HomeInfo.HomeInfoBean> infoList = event.getHomeInfo().getData();
                if (infoList != null) {
                    mInfoList.clear();
                    // Same in-place refill as the platform list, keeping the item click lookup in
                    // step with the adapter.
                    mInfoList.addAll(infoList);
                    mInformationAdapter.notifyDataSetChanged();
                }
                break;
            case FETCH_INFO_FAILED:
                mFlInformation.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                break;
        }
    }

    //用户事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(UserEvent event) {
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCES:
                // This is the only place in this class that sets user, which the login and
                // checkAuth gates read.
                user = event.getUser();
                break;
        }
    }

    /**
     * Only indices 1 to 4 update a block and any other index is ignored; a block with no matching
     * bean keeps its earlier text, for example the layout default on first load.
     */
    private void showCustomer(Home home) {
        if (!CollectionUtil.isEmpty(home.getPeriodBeanList())) {
            for (Home.PeriodBeanListBean bean : home.getPeriodBeanList()) {
                // For each bean, the first TextView gets todayCustomerCnt and the second gets
                // customerCnt, both as text.
                switch (bean.getIndex()) {
                    case 1:
                        tvHuokeNew.setText(bean.getTodayCustomerCnt() + "");
                        tvHuokeTotal.setText(bean.getCustomerCnt() + "");
                        break;
                    case 2:
                        tvQiatanNew.setText(bean.getTodayCustomerCnt() + "");
                        tvQiatanTotal.setText(bean.getCustomerCnt() + "");
                        break;
                    case 3:
                        tvCuchengNew.setText(bean.getTodayCustomerCnt() + "");
                        tvCuchengTotal.setText(bean.getCustomerCnt() + "");
                        break;
                    case 4:
                        tvFuwuNew.setText(bean.getTodayCustomerCnt() + "");
                        tvFuwuTotal.setText(bean.getCustomerCnt() + "");
                        break;
                }
            }
        }
    }

    /**
     * Feeds the notice switcher either the content of each dynamic entry or a single placeholder
     * message.
     */
    private void showDynamicList(Home home) {
        List<String> resources = new ArrayList<>();
        if (home != null && !CollectionUtil.isEmpty(home.getDynamicList())) {
            for (Home.DynamicListBean bean : home.getDynamicList()) {
                resources.add(bean.getContent());
            }
            tsvNoticeHint.setResources(resources.toArray(new String[resources.size()]));
            // The item case passes 3 and the placeholder case passes 1000 to
            // TextSwitchView.startTask.
            tsvNoticeHint.startTask(3);
        } else {
            resources.add("暂无最新消息");
            tsvNoticeHint.setResources(resources.toArray(new String[resources.size()]));
            tsvNoticeHint.startTask(1000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the view fields must not be used after this, which is
        // why the event handlers check isActive.
        unbinder.unbind();
        if (noticeService != null) {
            // shutdownNow stops future runs and interrupts one that is running; a later
            // onActivityCreated creates a new scheduler.
            noticeService.shutdownNow();
        }
    }

    //计数事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CounterEvent event) {
        // There is no isActive check here, unlike the other handlers, and badges are redrawn only
        // when the event carries a non-empty counter collection.
        switch (event.getEvent()) {
            case COUNTER_CHANGE:
                if (!CollectionUtil.isEmpty(event.getCounters())) {
                    // The keys are the same ones resetCounter clears in onViewClicked.
                    showNew(ivCustomerCounter, "my_customer");
                    showNew(ivWalletCounter, "my_wallet");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) return;
    }


    /**
     * Glide-based image loader for the banner, giving each image a center crop and rounded
     * corners; initBanner creates a new instance on each call.
     */
    class GlideImageLoader extends ImageLoader {

        private CenterCrop mCenterCrop;
        private RoundedCornersTransformation mRoundedCorners;

        /**
         * The two transformations are built on the first displayImage call and reused for every
         * later image this loader draws.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // 圆角裁剪加载
            if (mRoundedCorners == null) {
                mCenterCrop = new CenterCrop(mContext);
                // The corner radius is 7dp converted to pixels for the current screen, and the
                // margin is 0, so corners are rounded right at the image edge.
                int corner = ScreenUtil.dp2px(mContext, 7);
                mRoundedCorners = new RoundedCornersTransformation(mContext, corner, 0);
            }
            // Loading is skipped while the host activity is finishing; the transformations are
            // applied in order, crop first and then rounding.
            if (!getActivity().isFinishing()) {
                Glide.with(context).load(path)
                        .bitmapTransform(mCenterCrop, mRoundedCorners)
                        .into(imageView);
            }
        }
    }


}
