/*
 * Daily check-in screen: on creation it sends a check-in request, and a successful CheckinEvent
 * marks the day as signed, may show a dialog, and calls initData to request the current month's
 * check-in index. When the index arrives, fillCalendar marks checked and bonus days on the
 * CalendarView and unlocks whichever 7-day and 30-day reward boxes the index allows. Tapping an
 * unlocked box claims its reward, and the success event locks it again. Events come in through the
 * EventBus subscriber on the main thread. curYear, set by initData, is reused by fillCalendar to
 * turn day-of-year numbers into dates.
 */
package com.garrevio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.CommonAlertDialog;
import cn.pedant.SweetAlert.DescAlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.sdk.bean.checkin.CheckinIndex;
import com.sdk.bean.checkin.DailyTask;
import com.sdk.event.checkin.CheckinEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 每日签到
 */
@Route(path = "/activity/checkinA")
public class CheckinActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_arrow_l)
    LinearLayout llArrowL;
    @BindView(R.id.ll_arrow_r)
    LinearLayout llArrowR;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_checkin)
    TextView tvCheckin;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @BindView(R.id.iv_check_7)
    ImageView ivCheck7;
    @BindView(R.id.iv_check_30)
    ImageView ivCheck30;
    @BindView(R.id.tv_checkin_7)
    TextView tvCheckin7;
    @BindView(R.id.tv_checkin_30)
    TextView tvCheckin30;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tv_checkin_value)
    TextView tvCheckinValue;
    /**
     * Set by initData before the index request is sent; fillCalendar relies on it to place each
     * day-of-year number in the right year.
     */
    private int curYear;
    private DailyTask dailyTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkin);
        ButterKnife.bind(this);
        // initData is called only from the check-in success event, so the month's index request
        // and the calendar select listener both depend on this request succeeding.
        getService().getCheckinManager().checkin();
        initView();
    }

    /**
     * Starts both reward boxes locked: first treasure images, grey backgrounds, dark text. It runs
     * after ButterKnife.bind, whose click listeners made the images clickable, so these
     * setClickable(false) calls are what turn that off.
     */
    private void initView() {
        ivCheck7.setImageResource(R.drawable.sign_7_days_treasure_1);
        ivCheck30.setImageResource(R.drawable.sign_30_days_treasure_1);
        ivCheck7.setClickable(false);
        ivCheck30.setClickable(false);
        tvCheckin7.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray));
        tvCheckin30.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray));
        tvCheckin7.setTextColor(getResources().getColor(R.color.text_dark));
        tvCheckin30.setTextColor(getResources().getColor(R.color.text_dark));
    }

    /**
     * Requests the current month as a day-of-year range. For March 2023 the first of March is day
     * 60 and the first of April is day 91. In December the second value is one past the last day
     * of the year.
     */
    public void initData() {
        curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        calendarView.getCurDay();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, curYear);
        // Calendar months count from zero, hence curMonth - 1 here and MONTH + 1 when fillCalendar
        // builds dates.
        calendar.set(Calendar.MONTH, curMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        getService().getCheckinManager().checkinIndex(curYear, calendar.get(Calendar.DAY_OF_YEAR), calendar.get(Calendar.DAY_OF_YEAR) + calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The label shows year and month unpadded, for example 2023-3.
        tvDate.setText(String.valueOf(curYear) + "-" + String.valueOf(curMonth));
        // Registered here rather than in onCreate, so selection changes update the label only
        // after a check-in has succeeded.
        calendarView.setOnCalendarSelectListener(this);
    }

    /**
     * 填充日历
     *
     * @param checkinIndex
     */
    private void fillCalendar(CheckinIndex checkinIndex) {
        // The both-rewards case is tested first, so when both can be claimed one combined dialog
        // appears instead of two; when neither can, the boxes keep their current state and no
        // dialog shows.
        if (checkinIndex.isCanGet7d() && checkinIndex.isCanGet30d()) {
            ivCheck7.setImageResource(R.drawable.sign_7_days_treasure_2);
            ivCheck7.setClickable(true);
            tvCheckin7.setTextColor(getResources().getColor(R.color.white));
            tvCheckin7.setBackground(getResources().getDrawable(R.drawable.shape_bg_yellow));

            ivCheck30.setImageResource(R.drawable.sign_30_days_treasure_2);
            ivCheck30.setClickable(true);
            tvCheckin30.setTextColor(getResources().getColor(R.color.white));
            tvCheckin30.setBackground(getResources().getDrawable(R.drawable.shape_bg_yellow));

            // The listener opens the /activity/IntegralRankA route and then dismisses the dialog;
            // the two branches below pass the same listener.
            alertContentDialog(CheckinActivity.this, 0, "每日签到", getResources().getString(R.string.checkin_success_all), "查看我的分值", "确定", new CommonAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(CommonAlertDialog sDialog) {
                    ARouter.getInstance().build("/activity/IntegralRankA").navigation();
                    sDialog.dismissWithAnimation();
                }
            });
        } else if (checkinIndex.isCanGet7d()) {
            ivCheck7.setImageResource(R.drawable.sign_7_days_treasure_2);
            ivCheck7.setClickable(true);
            tvCheckin7.setTextColor(getResources().getColor(R.color.white));
            tvCheckin7.setBackground(getResources().getDrawable(R.drawable.shape_bg_yellow));

            alertContentDialog(CheckinActivity.this, 0, "每日签到", getResources().getString(R.string.checkin_success7), "查看我的分值", "确定", new CommonAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(CommonAlertDialog sDialog) {
                    ARouter.getInstance().build("/activity/IntegralRankA").navigation();
                    sDialog.dismissWithAnimation();
                }
            });
        } else if (checkinIndex.isCanGet30d()) {
            ivCheck30.setImageResource(R.drawable.sign_30_days_treasure_2);
            ivCheck30.setClickable(true);
            tvCheckin30.setTextColor(getResources().getColor(R.color.white));
            tvCheckin30.setBackground(getResources().getDrawable(R.drawable.shape_bg_yellow));

            alertContentDialog(CheckinActivity.this, 0, "每日签到", getResources().getString(R.string.checkin_success30), "查看我的分值", "确定", new CommonAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(CommonAlertDialog sDialog) {
                    ARouter.getInstance().build("/activity/IntegralRankA").navigation();
                    sDialog.dismissWithAnimation();
                }
            });
        }
        // The running total comes from the index, not from counting the marked days.
        tvCheckinValue.setText("您已累计签到:" + checkinIndex.getTotalCheckedCnt() + "天");
        List<Integer> result  = checkinIndex.getResult();
        List<Integer> list  = checkinIndex.getBonusDayIndexList();
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        // Each value is a day of the year in curYear; setting DAY_OF_YEAR and reading MONTH and
        // DAY_OF_MONTH turns it into a date, so 60 in 2023 gives MONTH 2 and day 1, passed on as
        // month 3, day 1. YEAR is set again on each pass because the same Calendar is reused.
        for (Integer integer:result){
            calendar.set(Calendar.YEAR,curYear);
            calendar.set(Calendar.DAY_OF_YEAR, integer);
            // The key is the toString of a scheme built from the same arguments as the value, so
            // both calls must stay in step.
            map.put(getSchemeCalendar(curYear, calendar.get(Calendar.MONTH) +1, calendar.get(Calendar.DAY_OF_MONTH), 0xFFFEB133,"100").toString(),
                    getSchemeCalendar(curYear, calendar.get(Calendar.MONTH) +1, calendar.get(Calendar.DAY_OF_MONTH), 0xFFFEB133, "100"));
        }
        // Bonus days are added after the checked days with a different color, so where a key
        // equals one from the first loop, the HashMap replaces the earlier entry with the bonus
        // one.
        for (Integer integer:list){
            calendar.set(Calendar.YEAR,curYear);
            calendar.set(Calendar.DAY_OF_YEAR, integer);
            map.put(getSchemeCalendar(curYear, calendar.get(Calendar.MONTH) +1, calendar.get(Calendar.DAY_OF_MONTH), 0xFFFFFFFF,"100").toString(),
                    getSchemeCalendar(curYear, calendar.get(Calendar.MONTH) +1, calendar.get(Calendar.DAY_OF_MONTH), 0xFFFFFFFF, "100"));
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * Builds a calendar-view date carrying a scheme color and a text label; fillCalendar passes
     * the text "100" for every day.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    /**
     * One handler serves all seven bound ids, switching on the view id.
     */
    @OnClick({R.id.tv_date, R.id.ll_arrow_r, R.id.ll_arrow_l, R.id.ll_left, R.id.tv_checkin, R.id.iv_check_7, R.id.iv_check_30})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                //点击today
                calendarView.scrollToCurrent(true);
                // Set from the view's current year and month directly, not from the selected
                // calendar as the arrow cases do.
                tvDate.setText(String.valueOf(calendarView.getCurYear()) + "-" + String.valueOf(calendarView.getCurMonth()));
                break;
            case R.id.ll_arrow_r:
                //滚动到下一个月
                calendarView.scrollToNext(true);
                int year = calendarView.getSelectedCalendar().getYear();
                int month = calendarView.getSelectedCalendar().getMonth();
                tvDate.setText(String.valueOf(year) + "-" + String.valueOf(month));
                break;
            case R.id.ll_arrow_l:
                //滚动到前一个月
                calendarView.scrollToPre(true);
                int year1 = calendarView.getSelectedCalendar().getYear();
                int month1 = calendarView.getSelectedCalendar().getMonth();
                tvDate.setText(String.valueOf(year1) + "-" + String.valueOf(month1));
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_checkin:
                // The label text set on CHECKIN_SUCCES also serves as the done flag: once it reads
                // that text, taps send no request.
                if ("今日已签到".equals(tvCheckin.getText().toString())) {
                    return;
                }
                getService().getCheckinManager().checkin();
                break;
            case R.id.iv_check_7:
                // The dialog is dismissed when the next CheckinEvent reaches onDataSynEvent,
                // whatever its kind, as long as the screen is active.
                showProgressDialog(mContext, "", true, null);
                getService().getCheckinManager().checkinget7d();
                break;
            case R.id.iv_check_30:
                showProgressDialog(mContext, "", true, null);
                getService().getCheckinManager().checkinget30d();
                break;
            default:
                break;
        }

    }


    /**
     * MAIN mode delivers on the UI thread, which the view updates here need. When isActive is
     * false it returns before disProgressDialog, so an open dialog is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CheckinEvent event) {
        if (!isActive) {
            return;
        }
        disProgressDialog();
        switch (event.getEvent()) {
            case CHECKIN_SUCCES:
                tvCheckin.setText("今日已签到");
                // Only result 0 shows the success dialog; any other result goes straight on to
                // initData.
                switch (event.getResult()) {
                    case 0:
                        alertContentDialog(CheckinActivity.this, 0, "每日签到", getResources().getString(R.string.checkin_success), "查看我的分值", "确定", new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog sDialog) {
                                ARouter.getInstance().build("/activity/IntegralRankA").navigation();
                                sDialog.dismissWithAnimation();
                            }
                        });
                        break;

                }
                // Requesting the month here is what leads, through GET_INDEX_SUCCES, to
                // fillCalendar.
                initData();
                break;
            case CHECKIN_FAILED:
                showToast(event.getMsg());
                break;
            case GET_INDEX_SUCCES:
                fillCalendar(event.getIndex());
                break;
            case CHECKIN_GET7_SUCCES:
                // A claimed reward puts its box back into the locked look set by initView, then
                // shows the reward dialog.
                ivCheck7.setImageResource(R.drawable.sign_7_days_treasure_1);
                ivCheck7.setClickable(false);
                tvCheckin7.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray));
                tvCheckin7.setTextColor(getResources().getColor(R.color.text_dark));

                alertDescDialog(CheckinActivity.this, null, getResources().getString(R.string.reward_success7), "知道了", null, new DescAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(DescAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                break;
            case CHECKIN_GET30_SUCCES:
                ivCheck30.setImageResource(R.drawable.sign_30_days_treasure_1);
                ivCheck30.setClickable(false);
                tvCheckin30.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray));
                tvCheckin30.setTextColor(getResources().getColor(R.color.text_dark));

                alertDescDialog(CheckinActivity.this, null, getResources().getString(R.string.reward_success30), "知道了", null, new DescAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(DescAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                break;
            case CHECKIN_GET7_FAILED:
            case CHECKIN_GET30_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Starts this screen by class; ARouter can also open it by the route path.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, CheckinActivity.class));
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Ignores the calendar argument and reads the view's selected calendar, keeping the label
        // in the same year-month form as initData.
        int year = calendarView.getSelectedCalendar().getYear();
        int month = calendarView.getSelectedCalendar().getMonth();
        tvDate.setText(String.valueOf(year) + "-" + String.valueOf(month));
    }
}
