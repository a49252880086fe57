/*
 * Shows today's three daily tasks: check-in, inviting a friend who gets authenticated, and
 * forwarding content five times. It marks each as done and shows overall progress. onResume asks
 * the check-in manager for the task state every time the screen becomes visible, so coming back
 * from check-in, invite or forward screens shows fresh status. The result arrives as a
 * DailyTaskEvent on the main thread, is stored in dailyTask and then rendered by initData. Taps on
 * the task buttons open the matching screens via ARouter or CheckinActivity.show.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.checkin.DailyTask;
import com.sdk.event.checkin.DailyTaskEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 每日任务
 */
@Route(path = "/activity/dailyTaskA")
public class DailyTaskActivity extends BaseActivity {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_checkin)
    TextView tvCheckin;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_desc3)
    TextView tvDesc3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_share_count)
    TextView tvShareCount;
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.iv_product2)
    ImageView ivProduct2;
    @BindView(R.id.iv_product3)
    ImageView ivProduct3;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.pb_task)
    ProgressBar pbTask;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rl_label)
    LinearLayout rlLabel;
    @BindView(R.id.iv_task_3)
    ImageView ivTask3;
    @BindView(R.id.iv_task_2)
    ImageView ivTask2;
    @BindView(R.id.iv_task_1)
    ImageView ivTask1;

    private DailyTask dailyTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_task);
        ButterKnife.bind(this);
        // Fixed reward descriptions; the coloured numbers are inline HTML font tags rendered by
        // Html.fromHtml.
        tvDesc1.setText(Html.fromHtml("完成任务可获得<font color='#FFD700'>10</font>分值~"));
        tvDesc2.setText(Html.fromHtml("每个好友认证都给<font color='#FFD700'>20</font>分值~"));
        tvDesc3.setText(Html.fromHtml("累计签到<font color='#FFD700'>30</font>天有惊喜哦~"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only sends the request; the result comes back through onDataSynEvent and is rendered
        // only while isActive.
        getService().getCheckinManager().dailyTask();
    }

    /**
     * A null task renders nothing. Otherwise count is the number of completed tasks (0 to 3), and
     * each completed task's button is turned into a plain coloured label by removing its
     * background.
     */
    public void initData(DailyTask task){
        if (task != null){
            int count = 0;
            if (task.isTodayChecked()){
                tvCheckin.setText("已签到");
                tvCheckin.setBackground(null);
                tvCheckin.setTextColor(getResources().getColor(R.color.gold));
                count ++;
            }
            tvName2.setText(Html.fromHtml("成功邀请<font color='#ff4747'>1</font>个好友"));
            // Any positive count of invited members authenticated today completes the invite task.
            if(task.getTodayInvitedAuthMemberCnt() > 0){
                count ++;
                tvInvite.setText("已邀请");
                tvInvite.setBackground(null);
                tvInvite.setTextColor(getResources().getColor(R.color.main_color));
            }
            // Shows today's forward count against the target of 5, for example "3/5"; the task
            // counts as done only at 5 or more.
            String content = String.format("<font color='#ff4747'>%d</font>/5", task.getTodayForwardCnt());
            tvShareCount.setText(Html.fromHtml(content));
            if (task.getTodayForwardCnt() >= 5){
                count ++;
                tvForward.setText("已完成");
                tvForward.setBackground(null);
                tvForward.setTextColor(getResources().getColor(R.color.resource_blue_color));
            }
            // A maximum of 99 divides evenly by 3, so 0, 1, 2 or 3 completed tasks give progress
            // 0, 33, 66 or 99, with the last one filling the bar.
            pbTask.setMax(99);
            pbTask.setProgress(99*count/3);
            // Each marker fills in once at least that many tasks are done, counted from the first.
            // The trophy uses its selected image only when all three are done.
            switch (count){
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
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind creates a fresh binding and unbind then clears the bound view fields.
        ButterKnife.bind(this).unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DailyTaskEvent event) {
        if (isActive) {
            switch (event.getEvent()) {

                // The task is kept in dailyTask before it is rendered, so the field holds the
                // latest successful result.
                case GET_DATA_SUCCES:
                    dailyTask = event.getTask();
                    initData(dailyTask);
                    break;
                case GET_DATA_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    @OnClick({R.id.tv_forward, R.id.ll_left, R.id.tv_checkin, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forward:
                ARouter.getInstance().build("/activity/forwardListA").navigation();
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_checkin:
                // Check-in opens through a static helper of CheckinActivity, while the forward and
                // invite screens open through ARouter paths.
                CheckinActivity.show(this);
                break;
            case R.id.tv_invite:
                ARouter.getInstance().build("/activity/inviteA").navigation();
                break;
        }
    }
}
