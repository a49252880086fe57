/*
 * Hosts the app's four bottom tabs and starts the work that depends on the signed-in user.
 * onCreate binds the views, builds the tab bar and the first fragment from the "index" extra, and
 * then asks the service managers for update info, a device-info upload, home ads and the user
 * profile. The onDataSynEvent overloads handle the LoginEvent, ErrorEvent, UserEvent, UpdateEvent
 * and HomeEvent posts. The inherited user field gates most of this work. Those handlers set or
 * clear it, and the tab listener, onResume and a counter task that runs every 60 seconds read it
 * until onDestroy shuts the task down.
 */
package com.garrevio.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.moor.imkf.IMChatManager;
import com.sdk.bean.UpdateInfo;
import com.sdk.event.home.HomeEvent;
import com.sdk.event.system.CounterEvent;
import com.sdk.event.system.UpdateEvent;
import com.sdk.event.user.ErrorEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.fragment.ActivityFragment;
import com.garrevio.app.fragment.HomeFragment;
import com.garrevio.app.fragment.MyFragment;
import com.garrevio.app.fragment.ResourceFragment;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.AppManager;
import com.garrevio.app.util.AppUtil;
import com.garrevio.app.util.PhoneUtil;
import com.garrevio.app.util.PreferencesUtil;
import com.garrevio.app.util.Utils;
import com.umeng.message.IUmengCallback;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:主页面
 */
@Route(path = "/activity/mainA")
public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.bn_main_bar)
    BottomNavigationBar bnMainBar;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    /**
     * Time in milliseconds of the back press that last showed the exit toast. A second press
     * within 2000 ms of it finishes the activity.
     */
    private long mExitTime;
    /**
     * The tab fragments in bar order: 0 home, 1 resource, 2 activity, 3 my. initFragment builds
     * the list once, and a bar position is used directly as an index into it.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Created in startTask and shut down in onDestroy, so onCreate has to reach startTask before
     * the activity can be destroyed cleanly.
     */
    private ScheduledExecutorService counterService;

    /**
     * initFragment reads this field rather than initBar's parameter, so it must be assigned before
     * initBar runs.
     */
    private int index = 0;//默认选中的位置
    /**
     * The tab that is actually shown. The bar is snapped back to it when a guest taps the "my"
     * tab.
     */
    private int lastPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // This becomes 0 when the launching intent carries no "index" extra.
        index = getIntent().getIntExtra("index", 0);
        initBar(index);
        requestPermission();
        // For a guest the user is null here, so initData and initServiceMsg do nothing. startTask
        // still schedules the counter task, which checks the user on every run.
        initData();
        uploadInfo();
        checkUpdate();
        initServiceMsg();
        startTask();
        getUserSign();
    }

    private void checkUpdate() {
        String version = Utils.getVersionName(mContext);
        // Only a reply with a non-empty download URL reaches sendRequest, in
        // onDataSynEvent(UpdateEvent).
        getService().getUpdateManager().getUpdateInfo(version);
    }

    private void uploadInfo() {
        final String deviceToken = App.mPushAgent.getRegistrationId();
        final String imei = PhoneUtil.getImei(mContext);

        // This uploads right away only when a registration id already exists. The enable callback
        // below uploads again once the push agent succeeds.
        if (!TextUtils.isEmpty(deviceToken)) {
            getService().getDataManager().uploadDeviceinfo(deviceToken, imei, AppUtil.getVersionName(mContext));
        }
        App.mPushAgent.onAppStart();
        // The callback reads the registration id again and uploads it with the IMEI read above.
        App.mPushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                getService().getDataManager().uploadDeviceinfo(App.mPushAgent.getRegistrationId(), imei, AppUtil.getVersionName(mContext));
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    /**
     * Runs for a signed-in user only. The profile reply sets user in onDataSynEvent(UserEvent),
     * and the CPM and ad replies are handled in onDataSynEvent(HomeEvent).
     */
    public void initData() {
        if (user != null) {
            //获取用户信息
            getService().getUserManager().getUserInfo();
            getService().getHomeManager().getHomeCpm();
            getService().getHomeManager().getHomeAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the message counters each time the activity returns to the foreground, on top
        // of the 60-second scheduled refresh.
        if (user != null) {
            //获取讯息数量
            getService().getCounterManager().updateCounters();
        }
    }

    /**
     * 新页面接收数据
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //接收Intent中的extra值
        index = intent.getIntExtra("index", 0);
        // A negative extra leaves the current tab as it is. selectTab notifies the listener
        // registered in initFragment, so onTabSelected performs the fragment switch.
        if (index >= 0) {
            bnMainBar.selectTab(index);
        }
    }

    /**
     * The items are added in the same order as getFragments, so each bar position matches a list
     * index. The listener is attached only in initFragment, after initialise, so the first
     * selection does not pass through onTabSelected. For that reason initFragment adds the first
     * fragment itself.
     */
    private void initBar(int selectIndex) {
        bnMainBar.setMode(BottomNavigationBar.MODE_FIXED);
        bnMainBar.setActiveColor(R.color.color_4191fe);
        bnMainBar.setInActiveColor(R.color.colorGray8);
        bnMainBar
                .addItem(new BottomNavigationItem(R.drawable.tabbar_icon_home_select, "首页")
                        .setInactiveIcon(getResources().getDrawable(R.drawable.tabbar_icon_home_default)))
                .addItem(new BottomNavigationItem(R.drawable.tabbar_icon_resources_select, "资源库")
                        .setInactiveIcon(getResources().getDrawable(R.drawable.tabbar_icon_resources_default)))
                .addItem(new BottomNavigationItem(R.drawable.tabbar_icon_activity_select, "活动")
                        .setInactiveIcon(getResources().getDrawable(R.drawable.tabbar_icon_activity_default)))
                .addItem(new BottomNavigationItem(R.drawable.tabbar_icon_my_select, "我的")
                        .setInactiveIcon(getResources().getDrawable(R.drawable.tabbar_icon_my_default)))
                .setFirstSelectedPosition(selectIndex)
                .initialise();
        lastPostion = selectIndex;

        initFragment();

    }

    private void initFragment() {
        fragments = getFragments();
        // Only the starting fragment is added here. The others are added lazily the first time
        // their tab is selected. An index outside 0..3 throws IndexOutOfBoundsException.
        if (!fragments.get(index).isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_content, fragments.get(index));
            transaction.commitAllowingStateLoss();
        }
        bnMainBar.setTabSelectedListener(this);
    }

    /**
     * Each call returns fresh instances, and the order must stay in step with the items added in
     * initBar.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ResourceFragment());
        fragments.add(new ActivityFragment());
        fragments.add(new MyFragment());
        return fragments;
    }


    @Override
    public void onTabSelected(int position) {
        // A position above the list size is ignored. A position equal to the size is lowered by
        // one below, for example 4 becomes 3 with four fragments.
        if (fragments == null || position > fragments.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (position > fragments.size() - 1) {
            position = position - 1;
        }
        // 未登录时“我的”页跳转登录
        if (position == 3 && user == null) {
            ARouter.getInstance().build("/activity/loginA").navigation();
            bnMainBar.selectTab(lastPostion);
            return;
        }

        lastPostion = position;
        Fragment fragment = fragments.get(position);
        // Every other fragment is hidden rather than removed, so each tab keeps its view state
        // across switches.
        for (Fragment oldFragment : fragments)
            if (oldFragment != fragment && oldFragment != null)
                transaction.hide(oldFragment);
        // 如果fragment没有添加则进行添加并提交
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
            transaction.show(fragment);
        }

        // commitAllowingStateLoss lets the switch commit even after the activity state has been
        // saved, where commit would throw.
        transaction.commitAllowingStateLoss();
        // For a signed-in user, the current counters are re-posted so that the newly shown
        // fragment can refresh its badges, and its fetchData is triggered. The cast requires every
        // tab fragment to extend BaseFragment.
        if (user != null) {
            EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, getService().getCounterManager().getCounters()));
            BaseFragment baseFragment = (BaseFragment) fragment;
            baseFragment.fetchData();
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    public void selectBottomNavigationBarTab(int position) {
        bnMainBar.selectTab(position);
    }

    /**
     * 屏蔽菜单键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs a double press. Presses at t=0 and t=1500 ms finish the activity. Presses at
        // t=0 and t=2500 ms show the toast again and reset mExitTime. The menu key is consumed and
        // does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                showToast("再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    @Override
    public void onDataSynEvent(LoginEvent event) {
        switch (event.getEvent()) {
            case LOGOUT:
                user = null;
                AppManager.getInstance().finishAllActivity();
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case LOGIN_SUCCESS:
                if (null == user) {
                    user = getService().getLoginManager().getCurrentUser();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(ErrorEvent event) {
        switch (event.getEvent()) {
            case ERROR_CODE_401:
                // The stored login is always cleared on a 401. The redirect happens only while
                // user is non-null, and user is nulled right after, so repeated 401s open the
                // login screen once. CLEAR_TASK removes the existing activities from the task.
                GlobalDbHelper.getInstance().logout();
                if (user != null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    user = null;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(UserEvent event) {
        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCES:
                // Replaces the user with the profile returned by the getUserInfo request.
                user = event.getUser();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow stops the scheduled counter task so it no longer runs after the activity is
        // gone.
        counterService.shutdownNow();
        ButterKnife.bind(this).unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UpdateEvent event) {
        switch (event.getEvent()) {
            case GET_UPDATE_INFO_SUCCESS:
                UpdateInfo updateInfo = event.getUpdateInfo();
                if (null != updateInfo) {
                    // The update flow proceeds only when both the info object and its download URL
                    // are present.
                    if (!TextUtils.isEmpty(updateInfo.getDownloadUrl())) {
                        sendRequest(updateInfo);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * The periodic counter refresh, scheduled by startTask.
     */
    private Runnable counterTask;

    private void startTask() {
        counterTask = new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    getService().getCounterManager().updateCounters();
                }
            }
        };
        counterService = Executors.newSingleThreadScheduledExecutor();
        // The first run comes after 1 second and then every 60 seconds, on the executor's own
        // thread rather than the main thread. The user check inside makes each run a no-op while
        // signed out.
        counterService.scheduleAtFixedRate(counterTask, 1, 60, TimeUnit.SECONDS);
    }

    private void initServiceMsg() {
        if (user != null) {
            // Runs only for a signed-in user, and the user's mobile number is passed for both of
            // the last two arguments.
            IMChatManager.getInstance().init(getApplicationContext(), "com.m7.imkf.KEFU_NEW_MSG", "YOUR_IMKF_ACCESS_ID", user.getMobile(), user.getMobile());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(HomeEvent event) {
        switch (event.getEvent()) {
            case FETCH_CPM_SUCCESS:
                // The lucky dialog shows at most once per day per user. The key is the user id
                // plus "_home_cpm" and it stores the date of the last showing. If the stored date
                // equals today the dialog is skipped. Otherwise, with a non-empty ad list, today
                // is stored and the first ad is shown.
                String time = DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY);
                String lastTime = PreferencesUtil.getPrefString(mContext, user.getId() + "_home_cpm", "");
                if (!time.equals(lastTime) && !CollectionUtil.isEmpty(event.getAd())) {
                    PreferencesUtil.setPrefString(this, user.getId() + "_home_cpm", time);
                    alertLuckyDialog(this, event.getAd().get(0));
                }

                break;

            case FETCH_AD_SUCCESS:
                if (!CollectionUtil.isEmpty(event.getAd())) {
                    // The first ad's banner image path is saved under AppConstants.splashBg.
                    String imgPath = event.getAd().get(0).getBannerImage();
                    PreferencesUtil.setPrefString(mContext, AppConstants.splashBg, imgPath);
                }
                break;
        }
    }
}
