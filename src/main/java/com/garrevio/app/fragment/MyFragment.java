/*
 * Runs the personal "mine" tab: onCreateView inflates fragment_mine and binds the fields with
 * ButterKnife, onResume fills name, masked phone and a circular avatar from the inherited user,
 * and EventBus handlers on the main thread refresh those views as user, login and counter events
 * arrive. onActivityCreated posts a CounterEvent built from the counter manager's current list,
 * and the CounterEvent handler below redraws the badges when a non-empty list arrives.
 * onViewClicked sends taps to ARouter paths or WebUrlActivity pages, and several of them first
 * require getIsCheck() to return 2. View fields are only usable between onCreateView and
 * onDestroyView, which is why the event handlers check myUserName for null.
 */
package com.garrevio.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.user.UserInfo;
import com.sdk.event.system.CounterEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.event.user.UserInfoEvent;
import com.sdk.facade.CoreService;
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.R;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.InfoDesensitization;
import com.garrevio.app.view.GlideCircleTransform;

import flyn.Eyes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人 fragment
 */

public class MyFragment extends BaseFragment {


    /**
     * Round avatar, loaded with Glide through GlideCircleTransform, with default_my_avatar as the
     * placeholder.
     */
    @BindView(R.id.my_avatar)
    ImageView myAvatar;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so onDestroyView
     * depends on onCreateView having run first.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_qr_code)
    ImageView ivRrCode;
    @BindView(R.id.my_user_name)
    TextView myUserName;
    @BindView(R.id.iv_verify)
    ImageView ivVerify;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.iv_my_wallet)
    ImageView ivMyWallet;
    @BindView(R.id.tv_my_wallet)
    TextView tvMyWallet;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.rl_my_customer)
    RelativeLayout rlMyCustomer;
    @BindView(R.id.iv_my_activity)
    ImageView ivMyActivity;
    @BindView(R.id.tv_my_activity)
    TextView tvMyActivity;
    @BindView(R.id.rl_my_activity)
    RelativeLayout rlMyActivity;
    @BindView(R.id.iv_my_recommend)
    ImageView ivMyIntroduce;
    @BindView(R.id.tv_my_recommend)
    TextView tvMyIntroduce;
    @BindView(R.id.rl_my_recommend)
    RelativeLayout rlMyIntroduce;
    @BindView(R.id.rl_my_name)
    LinearLayout rlMyName;
    /**
     * Made visible, together with viewVerify, in onResume whenever a user is present.
     */
    @BindView(R.id.layout_verify)
    RippleView layoutVerify;
    @BindView(R.id.rl_verify)
    RelativeLayout rlVerify;
    @BindView(R.id.view_verify)
    View viewVerify;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.iv_insurance_order)
    ImageView ivInsuranceOrder;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.rl_insurance_order)
    RelativeLayout rlInsuranceOrder;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.iv_platform_aptitude)
    ImageView ivPlatformAptitude;
    @BindView(R.id.rl_platform_aptitude)
    RelativeLayout rlPlatformAptitude;
    @BindView(R.id.iv_contact_us)
    ImageView ivContactUs;
    @BindView(R.id.rl_contact_us)
    RelativeLayout rlContactUs;
    /**
     * Badge for the "service_msg" counter, which showNew drives; the same key is reset when
     * rl_kefu is tapped.
     */
    @BindView(R.id.unread_msg_number)
    TextView unreadMsgNumber;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    /**
     * Badge images for the counters. The CounterEvent handler passes each one to showNew with its
     * key: "my_customer", "my_recommend", "my_wallet", "my_order".
     */
    @BindView(R.id.iv_customer_counter)
    ImageView ivCustomerCounter;
    @BindView(R.id.iv_recommend_counter)
    ImageView ivRecommendCounter;
    @BindView(R.id.iv_wallet_counter)
    ImageView ivWalletCounter;
    @BindView(R.id.iv_order_counter)
    ImageView ivOrderCounter;
    @BindView(R.id.iv_my_activity_counter)
    ImageView ivMyActivityCounter;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_my_client)
    ImageView ivMyClient;
    @BindView(R.id.tv_my_client)
    TextView tvMyClient;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Shows the mobile number only after it has passed through InfoDesensitization.phoneNumDes.
     */
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_daily_pic)
    TextView tvDailyPic;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posts the counters already held when the activity is created, so the badges show the
        // current state without waiting for a new change.
        EventBus.getDefault().post(
                new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE
                        , null,
                        getService()
                                .getCounterManager()
                                .getCounters()
                )
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity() can be null while the fragment is detached, so the status bar color is
        // only applied when it is attached.
        if (getActivity() != null) {
            Eyes.setStatusBarLightMode(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_4191fe));
        }
        // user comes from the base class; with no user, the views keep whatever they showed
        // before.
        if (user != null) {
            myUserName.setText(user.getNickname());
            String phoneNum = InfoDesensitization.phoneNumDes(user.getMobile());
            tvMobile.setText(phoneNum);
            // Asks for a fresh profile; the answer comes back through the UserEvent and
            // UserInfoEvent handlers, which redraw name, phone and avatar.
            getService().getUserManager().getUserInfo();
            // Casts mContext to Activity, so mContext must be an Activity; no image load is
            // started for an activity that is finishing.
            if (!((Activity) mContext).isFinishing()) {
                String avatarUrl = user.getHeadimgurl();
                // With no avatar URL, getMyInfo is requested instead, and the avatar is drawn
                // later when GET_INFO_SUCCESS arrives in onDataEvent.
                if (TextUtils.isEmpty(avatarUrl)) {
                    getService().getUserManager().getMyInfo();
                } else {
                    Glide.with(mContext).load(avatarUrl)
                            .transform(new GlideCircleTransform(mContext))
                            .placeholder(R.drawable.default_my_avatar)
                            .into(myAvatar);
                }
            }
            layoutVerify.setVisibility(View.VISIBLE);
            viewVerify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; after this the handlers see myUserName as null and skip the
        // view updates.
        unbinder.unbind();
    }

    /**
     * Posts a LOGIN event with 0 and "". This class's LoginEvent handler reacts only to
     * LOGIN_SUCCESS, so it ignores this post.
     */
    public void sendEvent() {
        EventBus.getDefault()
                .post(new LoginEvent(
                        LoginEvent.EventType.LOGIN, 0, ""));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        if (event.getEvent() == UserEvent.EventType.FETCH_USERINFO_SUCCES) {
            // Replaces the shared user field before the null check, so a null user in the event
            // clears the field that onResume and the click gates read.
            user = event.getUser();
            if (user == null) {
                return;
            }
            // The field is still updated while the view is destroyed; only the view writes are
            // skipped.
            if (myUserName != null) {
                // An empty nickname keeps the name already shown instead of blanking it.
                if (!TextUtils.isEmpty(user.getNickname())) {
                    myUserName.setText(user.getNickname());
                }
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load(user.getHeadimgurl())
                            .transform(new GlideCircleTransform(mContext))
                            .placeholder(R.drawable.default_my_avatar)
                            .into(myAvatar);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(UserInfoEvent event) {
        if (event.getEvent() == UserInfoEvent.EventType.GET_INFO_SUCCESS) {
            // This local user shadows the field: the data here updates only the views, and the
            // user that the click gates check stays the same.
            UserInfo.DataBean user = event.getUserInfo().getData();
            if (user == null) {
                return;
            }
            if (myUserName != null) {
                if (!TextUtils.isEmpty(user.getNickname())) {
                    myUserName.setText(user.getNickname());
                }
                // Unlike the UserEvent handler, this path also refreshes the masked phone number.
                String phoneNum = InfoDesensitization.phoneNumDes(user.getMobile());
                tvMobile.setText(phoneNum);
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load(user.getHeadimgurl())
                            .transform(new GlideCircleTransform(mContext))
                            .placeholder(R.drawable.default_my_avatar)
                            .into(myAvatar);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(LoginEvent event) {
        switch (event.getEvent()) {
            case LOGIN_SUCCESS:
                // Reads the logged-in user from the CoreService singleton and, when one exists,
                // requests the full profile so the view fills in once it arrives.
                user = CoreService.getInstance().getLoginManager().getCurrentUser();
                if (user != null) {
                    getService().getUserManager().getUserInfo();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({2131297114, 2131297110, 2131297357, 2131297111, 2131297116, 2131297115, 2131297113, 2131296935,
            2131296790, 2131296782, 2131297132, 2131297088, 2131297100, 2131297103, 2131297090, 2131297119, 2131296871,
            2131296619})
    public void onViewClicked(View view) {
        // Several branches run only when user is non-null and getIsCheck() returns 2; otherwise
        // they call checkDialog and return, which ends the handler just as break would.
        switch (view.getId()) {
            case R.id.fl_customer:
                WebUrlActivity.invoke(mContext, AppConstants.A_CUSTOMER, "成交客户");
                break;
            case R.id.iv_qr_code:
                String url = AppConstants.SERVER_H5 + "gateway/vcard/card";
                WebUrlActivity.invoke(mContext, url, "个人名片");
                break;
            case R.id.rl_verify:
                //跳转到审核界面
                if (user != null && user.getIsCheck() == 2) {
                    ARouter.getInstance().build("/activity/identitySuccessA").navigation();
                } else {
                    showProgressDialog(mContext, "", true, null);
                    getService().getLicenseManager().queryAuthstep();
                }
                break;
            case R.id.rl_my_wallet:
                //跳转到我的钱包
                if (user == null || user.getIsCheck() != 2) {
                    checkDialog();
                    return;
                }
                ARouter.getInstance().build("/activity/myWalletA").navigation();
                break;
            case R.id.rl_my_customer:
                //跳转到我的客户
                if (user == null || user.getIsCheck() != 2) {
                    checkDialog();
                    return;
                }
                // These counter keys must match the keys used with showNew in the CounterEvent
                // handler so that a reset reaches the right badge; the counter is reset before
                // navigating.
                getService().getCounterManager().resetCounter("my_customer");
                ARouter.getInstance().build("/activity/myCustomerA").navigation();
                break;
            case R.id.rl_my_recommend:
                //跳转推荐人
                getService().getCounterManager().resetCounter("my_recommend");
                ARouter.getInstance().build("/activity/myRecommendA").navigation();
                break;
            case R.id.rl_my_activity:
                //跳转我的活动
                ARouter.getInstance().build("/activity/MyActivityA").navigation();
                break;
            case R.id.rl_my_plan:
                //跳转我的计划到页面
                ARouter.getInstance().build("/activity/MyPlanA").navigation();
                break;
            case R.id.tv_daily_pic:
                //跳转到每日海报页面
                if (user == null || user.getIsCheck() != 2) {
                    checkDialog();
                    return;
                }
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5
                        + "statich5/poster/posterList.html", "每日海报");
                break;
            case R.id.ll_invite:
                //跳转到邀请页面
                WebUrlActivity.invoke(mContext, AppConstants.INVITE_FRIENDS, "");
                break;
            case R.id.my_avatar:
                if (user == null || user.getIsCheck() != 2) {
                    checkDialog();
                    return;
                }
                String url2 = AppConstants.SERVER_H5 + "gateway/vcard/mycard";
                WebUrlActivity.invoke(mContext, url2, "我的名片");
                break;
            case R.id.rl_kefu:
                // Opens customer-service chat only when a user exists, passing the user's mobile
                // for both identity arguments and resetting "service_msg" first.
                if (user != null) {
                    getService().getCounterManager().resetCounter("service_msg");
                    helper.initSdkChat("com.m7.imkf.KEFU_NEW_MSG",
                            "YOUR_KEFU_ACCESS_ID",
                            user.getMobile(), user.getMobile());
                }
                break;
            case R.id.rl_insurance_order:
                //跳转到保险订单
                getService().getCounterManager().resetCounter("my_order");
                ARouter.getInstance().build("/activity/myPolicyA").navigation();
                break;
            case R.id.rl_collect:
                //我的收藏
                ARouter.getInstance().build("/activity/myCollectA").navigation();
                break;
            case R.id.rl_platform_aptitude:
                //平台资质
                WebUrlActivity.invoke(mContext, AppConstants.PLATFORM_QUALIFICATION, "平台资质");
                break;
            case R.id.rl_contact_us:
                //联系我们
                ARouter.getInstance().build("/activity/contactUsA").navigation();
                break;
            case R.id.iv_setting:
                //设置界面
                ARouter.getInstance().build("/activity/settingA").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the status bar color is applied
        // again here when the tab becomes visible.
        if (!hidden) {
            if (getActivity() != null) {
                Eyes.setStatusBarLightMode(getActivity(),
                        ContextCompat.getColor(getActivity(), R.color.color_4191fe));
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CounterEvent event) {
        switch (event.getEvent()) {
            case COUNTER_CHANGE:
                // The event's list is used only as a non-empty check; an empty or missing list
                // leaves all five badges as they were, and each badge is then redrawn by showNew
                // from its key.
                if (!CollectionUtil.isEmpty(event.getCounters())) {
                    showNew(ivCustomerCounter, "my_customer");
                    showNew(ivRecommendCounter, "my_recommend");
                    showNew(ivWalletCounter, "my_wallet");
                    showNew(ivOrderCounter, "my_order");
                    showNew(unreadMsgNumber, "service_msg");
                }
                break;

            default:
                break;
        }
    }
}
