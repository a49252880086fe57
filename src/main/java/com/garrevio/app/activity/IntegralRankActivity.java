/*
 * Shows the signed-in user's integral value and highlights a five-step grade ladder up to the
 * level that IntegralUtil.getLevel derives from that value. onCreate inflates the layout, binds
 * the views, requests user info and draws once from the user object already at hand. When a
 * FETCH_USERINFO_SUCCES event arrives on the main thread, onDataSynEvent redraws from the event's
 * user. Each grade step has a title icon, a circle and a privilege icon, and there are four line
 * views for the five steps. The left title button closes the screen and the right one opens the
 * route "/activity/IntegralListA".
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.event.user.UserEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.IntegralUtil;

import org.lorvolix.user.User;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter registers this activity under this path, so other screens open it by path instead of by
 * class.
 */
@Route(path = "/activity/IntegralRankA")
public class IntegralRankActivity extends BaseActivity {


    /**
     * Butter Knife fills these fields in ButterKnife.bind(this) from the ids given; they are null
     * until then and must not be used earlier.
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    private int level = 1;
    @BindView(R.id.iv_grade_medal)
    ImageView ivGradeMedal;
    @BindView(R.id.tv_integral_value)
    TextView tvIntegralValue;
    @BindView(R.id.ll_integral_value)
    LinearLayout llIntegralValue;
    @BindView(R.id.iv_grade_level1)
    ImageView ivGradeLevel1;
    @BindView(R.id.iv_grade_level2)
    ImageView ivGradeLevel2;
    @BindView(R.id.iv_grade_level3)
    ImageView ivGradeLevel3;
    @BindView(R.id.iv_grade_level4)
    ImageView ivGradeLevel4;
    @BindView(R.id.iv_grade_level5)
    ImageView ivGradeLevel5;
    @BindView(R.id.ll_grade_1)
    LinearLayout llGrade1;
    /**
     * The four line views are plain Views, so initData marks them with a background colour instead
     * of an image.
     */
    @BindView(R.id.iv_grade_line1)
    View ivGradeLine1;
    @BindView(R.id.iv_grade_line2)
    View ivGradeLine2;
    @BindView(R.id.iv_grade_line3)
    View ivGradeLine3;
    @BindView(R.id.iv_grade_line4)
    View ivGradeLine4;

    @BindView(R.id.iv_privilege1)
    ImageView ivPrivilege1;
    @BindView(R.id.iv_privilege2)
    ImageView ivPrivilege2;
    @BindView(R.id.iv_privilege3)
    ImageView ivPrivilege3;
    @BindView(R.id.iv_privilege4)
    ImageView ivPrivilege4;
    @BindView(R.id.iv_privilege5)
    ImageView ivPrivilege5;
    @BindView(R.id.iv_grade_circle1)
    ImageView ivGradeCircle1;
    @BindView(R.id.iv_grade_circle2)
    ImageView ivGradeCircle2;
    @BindView(R.id.iv_grade_circle3)
    ImageView ivGradeCircle3;
    @BindView(R.id.iv_grade_circle4)
    ImageView ivGradeCircle4;
    @BindView(R.id.iv_grade_circle5)
    ImageView ivGradeCircle5;
    @BindView(R.id.ll_grade_2)
    LinearLayout llGrade2;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_rank);
        // Must follow setContentView, because the lookups search the inflated layout and throw on
        // any id it lacks.
        ButterKnife.bind(this);

        // The result of this call is not used here; refreshed data arrives through the
        // FETCH_USERINFO_SUCCES event handled in onDataSynEvent.
        getService().getUserManager().getUserInfo();
        // Draws at once from the user field of BaseActivity, so the screen is filled before any
        // event arrives.
        initData(user);
    }

    /**
     * Writes the integral value and highlights grades 1 to n for level n. It only switches views
     * to their selected look and never back.
     */
    public void initData(User user) {
        tvIntegralValue.setText(String.valueOf(user.getUserIntegral()));
        for (int i = 0; i < IntegralUtil.getLevel(user.getUserIntegral()); i++) {

        }
        switch (IntegralUtil.getLevel(user.getUserIntegral())) {
            case 1:
                ivGradeLevel1.setImageResource(R.drawable.grade_icon_title_v1_selected);
                ivGradeCircle1.setImageResource(R.drawable.home_circle_4);
                ivPrivilege1.setImageResource(R.drawable.integral_icon_privilege_1_select);
                break;
            case 2:
                ivGradeLevel1.setImageResource(R.drawable.grade_icon_title_v1_selected);
                ivGradeLevel2.setImageResource(R.drawable.grade_icon_title_v2_selected);
                ivGradeCircle1.setImageResource(R.drawable.home_circle_4);
                ivGradeCircle2.setImageResource(R.drawable.home_circle_4);
                ivGradeLine1.setBackgroundColor(getResources().getColor(R.color.gold));
                ivPrivilege1.setImageResource(R.drawable.integral_icon_privilege_1_select);
                ivPrivilege2.setImageResource(R.drawable.integral_icon_privilege_2_select);
                break;
            case 3:
                ivGradeLevel1.setImageResource(R.drawable.grade_icon_title_v1_selected);
                ivGradeLevel2.setImageResource(R.drawable.grade_icon_title_v2_selected);
                ivGradeLevel3.setImageResource(R.drawable.grade_icon_title_v3_selected);
                ivGradeCircle1.setImageResource(R.drawable.home_circle_4);
                ivGradeCircle2.setImageResource(R.drawable.home_circle_4);
                ivGradeCircle3.setImageResource(R.drawable.home_circle_4);
                ivGradeLine1.setBackgroundColor(getResources().getColor(R.color.gold));
                ivGradeLine2.setBackgroundColor(getResources().getColor(R.color.gold));
                ivPrivilege1.setImageResource(R.drawable.integral_icon_privilege_1_select);
                ivPrivilege2.setImageResource(R.drawable.integral_icon_privilege_2_select);
                ivPrivilege3.setImageResource(R.drawable.integral_icon_privilege_3_select);
                break;
            case 4:
                ivGradeLevel1.setImageResource(R.drawable.grade_icon_title_v1_selected);
                ivGradeLevel2.setImageResource(R.drawable.grade_icon_title_v2_selected);
                ivGradeLevel3.setImageResource(R.drawable.grade_icon_title_v3_selected);
                ivGradeLevel4.setImageResource(R.drawable.grade_icon_title_v4_selected);
                ivGradeCircle1.setImageResource(R.drawable.home_circle_4);
                ivGradeCircle2.setImageResource(R.drawable.home_circle_4);
                ivGradeCircle3.setImageResource(R.drawable.home_circle_4);
                ivGradeCircle4.setImageResource(R.drawable.home_circle_4);
                ivGradeLine1.setBackgroundColor(getResources().getColor(R.color.gold));
                ivGradeLine2.setBackgroundColor(getResources().getColor(R.color.gold));
                ivGradeLine3.setBackgroundColor(getResources().getColor(R.color.gold));
                ivPrivilege1.setImageResource(R.drawable.integral_icon_privilege_1_select);
                ivPrivilege2.setImageResource(R.drawable.integral_icon_privilege_2_select);
                ivPrivilege3.setImageResource(R.drawable.integral_icon_privilege_3_select);
                ivPrivilege4.setImageResource(R.drawable.integral_icon_privilege_4_select);
                break;
            case 5:
                ivGradeLevel1.setImageResource(R.drawable.grade_icon_title_v1_selected);
                ivGradeLevel2.setImageResource(R.drawable.grade_icon_title_v2_selected);
                ivGradeLevel3.setImageResource(R.drawable.grade_icon_title_v3_selected);
                ivGradeLevel4.setImageResource(R.drawable.grade_icon_title_v4_selected);
                ivGradeLevel5.setImageResource(R.drawable.grade_icon_title_v5_selected);
                ivGradeCircle1.setImageResource(R.drawable.home_circle_4);
                ivGradeCircle2.setImageResource(R.drawable.home_circle_4);
                ivGradeCircle3.setImageResource(R.drawable.home_circle_4);
                ivGradeCircle4.setImageResource(R.drawable.home_circle_4);
                ivGradeCircle5.setImageResource(R.drawable.home_circle_4);
                ivGradeLine1.setBackgroundColor(getResources().getColor(R.color.gold));
                ivGradeLine2.setBackgroundColor(getResources().getColor(R.color.gold));
                ivGradeLine3.setBackgroundColor(getResources().getColor(R.color.gold));
                ivGradeLine4.setBackgroundColor(getResources().getColor(R.color.gold));
                ivPrivilege1.setImageResource(R.drawable.integral_icon_privilege_1_select);
                ivPrivilege2.setImageResource(R.drawable.integral_icon_privilege_2_select);
                ivPrivilege3.setImageResource(R.drawable.integral_icon_privilege_3_select);
                ivPrivilege4.setImageResource(R.drawable.integral_icon_privilege_4_select);
                ivPrivilege5.setImageResource(R.drawable.integral_icon_privilege_5_select);
                break;
        }
    }


    /**
     * The binding class attaches this handler to both title containers through a debouncing
     * listener, so the view id tells which one was pressed.
     */
    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // Opens the list screen by its ARouter path, leaving this screen on the back stack
                // beneath it.
                ARouter.getInstance()
                        .build("/activity/IntegralListA")
                        .navigation();
                break;
            default:
                break;
        }
    }

    //获取用户信息成功时刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(UserEvent event) {
        // isActive comes from BaseActivity; events that arrive while it is false are dropped, and
        // the views are not updated for them.
        if (!isActive) {
            return;
        }
        // Only a successful fetch redraws; every other user event falls through to default and is
        // ignored.
        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCES:
                initData(event.getUser());
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }
}
