/*
 * Shows the invite screen: onCreate binds the views, sets the title bar and list, then asks the
 * data manager for invite data. The result comes back as an InviteEvent to onDataSynEvent on the
 * main thread, which fills the reward texts, invite count, QR image and invited-member list.
 * onViewClicked reads the QR URL that onDataSynEvent stored, shares a registration link to WeChat
 * or WeChat Moments, or expands the rules panel. The QR tap does nothing until a successful event
 * has stored that URL.
 */
package com.garrevio.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.user.Member;
import com.sdk.event.user.InviteEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.ShareUtil;
import com.garrevio.app.util.Utils;
import com.garrevio.app.view.GlideCircleTransform;
import com.garrevio.app.view.LinearLayoutSpacesItemDecoration;
import com.garrevio.app.view.ScrollLinearLayoutManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path so other screens can open it by path.
 */
@Route(path = "/activity/inviteA")
public class InviteActivity extends BaseActivity {
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rv_weixin)
    TextView rvWeixin;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.tv_invite_count)
    TextView tvInviteCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_or)
    TextView tvOr;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;


    /**
     * Created in initView before the data request is made; the failure branch of onDataSynEvent
     * calls into it, so it must exist before any event arrives.
     */
    BaseQuickAdapter mAdapter;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_content4)
    TextView tvContent4;
    @BindView(R.id.tv_content5)
    TextView tvContent5;
    @BindView(R.id.ll_rule_detail)
    LinearLayout llRuleDetail;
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
    /**
     * Stays null until a success event with a non-null invite arrives while the activity is not
     * finishing; the QR click checks it with TextUtils.isEmpty, so earlier taps are ignored.
     */
    private String qrCodeImgUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_invite);
        // Must follow setContentView because the bindings look up views in the inflated layout,
        // and must precede setTitle and onBack, which use the bound tvTitle and llLeft.
        ButterKnife.bind(this);
        setTitle(tvTitle, "邀请有好礼");
        onBack(llLeft);
        initView();
    }

    /**
     * Configures the member list and starts the first data request; the adapter is attached to
     * rvList later, in the success branch of onDataSynEvent.
     */
    private void initView() {
        mAdapter = new MessageAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(this);
        // Scrolling is switched off on this layout manager, so the list does not scroll on its
        // own.
        linearLayoutManager.setScrollEnabled(false);
        rvList.setLayoutManager(linearLayoutManager);
        // The one-dp gap between rows is converted to pixels before it goes to the decoration.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        refresh();

    }

    private void refresh() {
        // Only starts the request; the answer comes back asynchronously as an InviteEvent handled
        // by onDataSynEvent.
        getService().getDataManager().inviteIndex();
    }

    /**
     * Delivered on the main thread, so the view updates below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(InviteEvent event) {
        // The progress dialog is dismissed for every event type, including ones that fall through
        // to default.
        disProgressDialog();
        switch (event.getEvent()) {
            case GET_INFO_SUCCES:
                // A null invite skips these updates, so the texts keep whatever they showed
                // before.
                if (event.getInvite() != null) {
                    tvContent1.setText(event.getInvite().getContent1());
                    tvContent2.setText(event.getInvite().getContent2());
                    tvContent3.setText(event.getInvite().getContent3());
                    tvContent4.setText(event.getInvite().getContent4());
                    // String.valueOf makes setText take a CharSequence; passing the int directly
                    // would call the overload that treats it as a string resource id.
                    tvInviteCount.setText(String.valueOf(event.getInvite().getAuthPassCnt()));
                    // The image load and the stored URL are both skipped once the activity is
                    // finishing, so Glide is not started for an activity that is going away.
                    if (!isFinishing()) {
                        Glide.with(InviteActivity.this).load(event.getInvite().getInviteImageUrl()).into(ivQrcode);
                        qrCodeImgUrl = event.getInvite().getInviteImageUrl();
                    }
                }
                // Rows are replaced only when the list is non-empty; with a null invite or an
                // empty list, load-more is turned off and the old rows stay.
                if (event.getInvite() != null && !CollectionUtil.isEmpty(event.getInvite().getInvitedMemberList())) {
                    mAdapter.setNewData(event.getInvite().getInvitedMemberList());
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // The adapter is attached on every success event, after its data has been set.
                rvList.setAdapter(mAdapter);

                break;
            case GET_INFO_FAILED:
                // Ends any pending load-more state on the adapter, then shows the event's message
                // as a toast.
                mAdapter.loadMoreComplete();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * One handler serves all four bound click targets; a ShareUtil is built on each click, even
     * for the QR and rule cases that do not share.
     */
    @OnClick({R.id.iv_qrcode, R.id.rv_weixin, R.id.tv_circle, R.id.ll_rule})
    public void onViewClicked(View view) {
        ShareUtil shareUtil = new ShareUtil(this);
        // Stays empty when no user is set, so the shared link then carries no member id.
        String appendUrl = "";
        switch (view.getId()) {
            case R.id.iv_qrcode:
                if (!TextUtils.isEmpty(qrCodeImgUrl)) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(qrCodeImgUrl);
                    // Opens the picture viewer with the stored QR URL and a one-element list
                    // holding the same URL.
                    NewPicActivity.invoke(mContext, qrCodeImgUrl, true, urls);
                }
                break;
            case R.id.rv_weixin:
                if (user != null)
                    appendUrl = String.valueOf(user.getId());
                // The link is the H5 server base plus the invite registration path and the member
                // id, shared with a fixed title and description to WeChat.
                shareUtil.shareToPlatform(AppConstants.SERVER_H5 + "/h5/invite/reg?memberId=" + appendUrl, "我正在用时空保与微信陌生客户聊天,快来试试吧!", "超级简单实用的保险获客神器,给您不一样的全新体验,更有新手好礼限时领取。", SHARE_MEDIA.WEIXIN);
                // Reports the invite to the customer manager with a null argument, right after the
                // share call.
                getService().getCustomerManager().invite(null);
                break;
            case R.id.tv_circle:
                if (user != null)
                    appendUrl = String.valueOf(user.getId());
                // Same link and texts as the WeChat case, but sent to WeChat Moments.
                shareUtil.shareToPlatform(AppConstants.SERVER_H5 + "/h5/invite/reg?memberId=" + appendUrl, "我正在用时空保与微信陌生客户聊天,快来试试吧!", "超级简单实用的保险获客神器,给您不一样的全新体验,更有新手好礼限时领取。", SHARE_MEDIA.WEIXIN_CIRCLE);
                getService().getCustomerManager().invite(null);
                break;
            case R.id.ll_rule:
                // The expansion is one-way: the rule toggle is hidden once the details are shown,
                // and nothing here shows it again.
                if (llRuleDetail.getVisibility() == View.GONE) {
                    llRuleDetail.setVisibility(View.VISIBLE);
                    llRule.setVisibility(View.GONE);
                }

                break;

        }
    }

    /**
     * A non-static inner class that binds one Member per row of item_my_invite.
     */
    class MessageAdapter extends BaseQuickAdapter<Member, BaseViewHolder> {
        public MessageAdapter() {
            // Starts with no data; rows arrive through setNewData in onDataSynEvent.
            super(R.layout.item_my_invite, null);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Member messagesBean) {
            // An isCheck of exactly 2 selects the authentication icon; every other value selects
            // the register icon.
            if (messagesBean.getIsCheck() == 2) {
                ((ImageView) baseViewHolder.getView(R.id.iv_status)).setImageResource(R.drawable.inviation_icon_authentication);
            } else {
                ((ImageView) baseViewHolder.getView(R.id.iv_status)).setImageResource(R.drawable.inviation_icon_register);
            }
            //设置人名
            baseViewHolder.setText(R.id.tv_name, messagesBean.getNickname());
            baseViewHolder.setText(R.id.tv_mobile, messagesBean.getMobile());
            //设置邀请时间
            if (messagesBean.getCreateOn() != null) {
                baseViewHolder.setText(R.id.tv_time, DateUtil
                        .dateToString(messagesBean.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
            } else {
                baseViewHolder.setText(R.id.tv_time, "");
            }
            //设置头像
            if (!((Activity) mContext).isFinishing()) {
                // Loads the avatar with a circular transform and shows the default avatar while
                // the image loads; skipped when the hosting activity is finishing.
                Glide.with(mContext)
                        .load(messagesBean.getHeadimgurl())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into((ImageView) baseViewHolder.getView(R.id.iv_product));
            }
        }
    }
}
