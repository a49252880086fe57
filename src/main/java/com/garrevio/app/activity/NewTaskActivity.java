/*
 * Shows progress through three novice tasks (verification, inviting and forwarding) and lets the
 * user claim the reward for finishing them. initData reads the inherited user, styles each
 * finished task as done, and sets a progress bar and three step icons from the count. onResume
 * asks the user manager for fresh user info. The answer comes back as a UserEvent on the main
 * thread, which stores the user and runs initData again. Reward claims go through
 * addNoviceTaskAward and report back as a WalletEvent.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.CommonAlertDialog;
import cn.pedant.SweetAlert.DescAlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.event.user.UserEvent;
import com.sdk.event.user.WalletEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/newTaskA")
public class NewTaskActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_product2)
    ImageView ivProduct2;
    @BindView(R.id.iv_product3)
    ImageView ivProduct3;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_task_1)
    ImageView ivTask1;
    @BindView(R.id.iv_task_2)
    ImageView ivTask2;
    @BindView(R.id.iv_task_3)
    ImageView ivTask3;
    @BindView(R.id.pb_task)
    ProgressBar pbTask;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.iv_getreward)
    ImageView ivGetreward;
    @BindView(R.id.rl_label)
    LinearLayout rlLabel;

    /**
     * Set once the reward dialog has opened; initData reads it on each rerun.
     */
    private boolean rewardDialogShown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_task);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs on every return to this screen, so coming back from the verify, invite or forward
        // screens requests the task state again.
        getService().getUserManager().getUserInfo();
    }

    public void initData() {

        // Without a user nothing is changed and the views keep their layout state. Each check only
        // switches a task to its done look and never back.
        if (user != null) {
            int taskNum = 0;

            if (user.getIsCheck() == 2) {
                tvVerify.setText("已认证");
                tvVerify.setBackground(null);
                tvVerify.setTextColor(getResources().getColor(R.color.gold));
                taskNum++;
            }
            if (user.getInviteTask() > 0) {
                tvInvite.setText("已邀请");
                tvInvite.setBackground(null);
                tvInvite.setTextColor(getResources().getColor(R.color.main_color));
                taskNum++;
            }
            if (user.getForwardTask() > 0) {
                tvForward.setText("已转发");
                tvForward.setBackground(null);
                tvForward.setTextColor(getResources().getColor(R.color.resource_blue_color));
                taskNum++;
            }
            // With a maximum of 99, integer division splits the bar into exact thirds: 1 task
            // gives 33, 2 give 66, 3 give 99, a full bar.
            pbTask.setMax(99);
            pbTask.setProgress(taskNum * 99 / 3);

            // The icons show the count, not which tasks are done: one finished task lights the
            // first icon whichever task it is, and the trophy lights only at three.
            switch (taskNum) {
                case 0:
                    ivTask1.setImageResource(R.drawable.nevice_icon_progress_default);
                    ivTask2.setImageResource(R.drawable.nevice_icon_progress_default);
                    ivTask3.setImageResource(R.drawable.nevice_icon_progress_trophy_default);
                    break;
                case 1:
                    ivTask1.setImageResource(R.drawable.nevice_icon_progress_select);
                    ivTask2.setImageResource(R.drawable.nevice_icon_progress_default);
                    ivTask3.setImageResource(R.drawable.nevice_icon_progress_trophy_default);
                    break;
                case 2:
                    ivTask1.setImageResource(R.drawable.nevice_icon_progress_select);
                    ivTask2.setImageResource(R.drawable.nevice_icon_progress_select);
                    ivTask3.setImageResource(R.drawable.nevice_icon_progress_trophy_default);
                    break;
                case 3:
                    ivTask1.setImageResource(R.drawable.nevice_icon_progress_select);
                    ivTask2.setImageResource(R.drawable.nevice_icon_progress_select);
                    ivTask3.setImageResource(R.drawable.nevice_icon_progress_trophy_select);
                    // This dialog opens only once per screen, on the first initData run with all
                    // three tasks done, and not once the reward has been claimed.
                    if (rewardDialogShown || user.getFinishNoviceTask()) break;
                    rewardDialogShown = true;
                    alertContentPicDialog(NewTaskActivity.this, R.drawable.my_icon_wallet_tips_bg, "", "恭喜您已获得5元奖励金 快去领取吧!"
                            , "立即领取", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(CommonAlertDialog dialog) {
                                    // Claiming from the dialog sends the request without a
                                    // progress dialog; the outcome arrives in
                                    // onDataSynEvent(WalletEvent).
                                    dialog.dismissWithAnimation();
                                    getService().getUserManager().addNoviceTaskAward();
                                }
                            });
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(NewTaskActivity.this).unbind();
    }
    /**
     * One handler for the five ids listed above, told apart by view id.
     */
    @OnClick({R.id.ll_left, R.id.tv_verify, R.id.tv_invite, R.id.tv_forward, R.id.iv_getreward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_verify:
                // Tapping a finished task does nothing. Without a user no task counts as done.
                if (user == null || user.getIsCheck() != 2) {
                    showProgressDialog(mContext, "", true, null);
                    getService().getLicenseManager().queryAuthstep();
                }
                break;
            case R.id.tv_invite:
                // Like verification, invite acts only while unfinished or when no user is loaded.
                if (user == null || user.getInviteTask() <= 0) {
                    ARouter.getInstance().build( "/activity/inviteA").navigation();
                }
                break;
            case R.id.tv_forward:
                if (user == null || user.getForwardTask() <= 0) {
                    // Forwarding likewise acts only while unfinished, and it needs verification
                    // first: a verified user goes to the forward list, anyone else gets the
                    // inherited checkDialog.
                    if (user != null && user.getIsCheck() == 2) {
                        ARouter.getInstance().build("/activity/forwardListA").navigation();
                    } else {
                        checkDialog();
                    }

                }
                break;
            case R.id.iv_getreward:
                // The reward button asks for the award whatever the task count; the spinner it
                // opens is closed when the WalletEvent arrives.
                showProgressDialog(mContext, "", true, null);
                getService().getUserManager().addNoviceTaskAward();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(WalletEvent event) {
        // The spinner is closed for every WalletEvent, even while the screen is inactive, but
        // dialogs and toasts are shown only when isActive is set.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case GET_REWARD_SUCCESS:
                    alertDescDialog(this, null, "领取奖励成功,请到我的钱包中查看", "知道了", null, new DescAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(DescAlertDialog dialog) {
                            dialog.dismissWithAnimation();
                            // Confirming the success dialog also closes this screen.
                            finish();
                        }
                    });
                    break;
                case GET_REWARD_FAILED:
                    // On failure the event's message is shown and the screen stays open.
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Replaces the base handler; only a successful user fetch is handled, by storing the new user
     * and redrawing through initData, and every other user event is ignored here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        if (isActive)
            switch (event.getEvent()) {
                case FETCH_USERINFO_SUCCES:
                    user = event.getUser();
                    initData();
                    break;


            }
    }
}
