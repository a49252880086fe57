/*
 * Shows counts for ten behavior types over a chosen date range, with pull-to-refresh and a
 * calendar panel that can be collapsed. A fetch starts from refresh() or the submit button, which
 * pass the committed query dates to the data manager. The result comes back as a DynamicEvent on
 * the main thread. Its behaviors are written into the shared AppConstants.behaviorsMap and then
 * copied into the value labels. Calendar picks fill startDate/endDate, and these become the query
 * range only when submit is pressed; clear empties both pairs, so the next fetch sends empty
 * dates.
 */
package com.garrevio.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.sdk.bean.home.Behavior;
import com.sdk.event.system.DynamicEvent;
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.util.AppConstants;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicBehaviorFragment extends BaseFragment implements CalendarView.OnCalendarRangeSelectListener {


    /**
     * Dates picked on the calendar, as year-month-day with no zero padding; they change on every
     * pick but are not sent anywhere until submit copies them.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Range actually sent by refresh() and submit; an empty pair means no range was chosen, and
     * btn_clear returns them to that state.
     */
    private String queryStartDate = "";
    private String queryEndDate = "";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_view_good_value)
    TextView tvViewGoodValue;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.tv_copy_wechat_value)
    TextView tvCopyWechatValue;
    @BindView(R.id.iv_share_card)
    ImageView ivShareCard;
    @BindView(R.id.tv_share_card_value)
    TextView tvShareCardValue;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_card_value)
    TextView tvCardValue;
    @BindView(R.id.iv_zixun)
    ImageView ivZixun;
    @BindView(R.id.tv_zixun_value)
    TextView tvZixunValue;
    @BindView(R.id.iv_phone_save)
    ImageView ivPhoneSave;
    @BindView(R.id.tv_save_value)
    TextView tvSaveValue;
    @BindView(R.id.iv_kaopu)
    ImageView ivKaopu;
    @BindView(R.id.tv_kaopu_value)
    TextView tvKaopuValue;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.tv_call_value)
    TextView tvCallValue;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_voice_value)
    TextView tvVoiceValue;
    @BindView(R.id.iv_mail)
    ImageView ivMail;
    @BindView(R.id.tv_mail_value)
    TextView tvMailValue;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.tv_date_range)
    TextView tvDateRange;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.ll_calendarView)
    LinearLayout llCalendarView;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls every bound view field.
     */
    Unbinder unbinder;

    /**
     * Stores the position in the arguments bundle; nothing in this class reads it back.
     */
    public static DynamicBehaviorFragment newInstance(int position) {

        DynamicBehaviorFragment fragment = new DynamicBehaviorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_behavior, container, false);
        // Binding right after inflation makes the @BindView fields usable from onViewCreated
        // onward.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData touches the bound views, so it must run after onCreateView has bound them.
        initData();

    }

    /**
     * 刷新数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fetches each time the page becomes visible; refresh uses only the query dates and the
        // service, not the views.
        if (isVisibleToUser) {
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second call throws IllegalStateException, and events arriving
        // after this see null fields.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        // Any touch on the scroll area collapses the calendar panel; returning false lets the
        // ScrollView still handle the gesture.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (llCalendarView.getVisibility() == View.VISIBLE) {
                    llCalendarView.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Range picks go to onCalendarRangeSelect; the selectable span then runs from January 1
        // ten years before the current year to December 31 two years after it, so current year Y
        // allows Y-10 through Y+2.
        calendarView.setOnCalendarRangeSelectListener(this);
        //设置日期范围
        calendarView.setRange(calendarView.getCurYear() - 10, 1, 1, calendarView.getCurYear() + 2, 12, 31);
        // Pull-to-refresh queries again with the committed range, not with a calendar pick that
        // was never submitted.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Posted so the spinner is switched on once the view's queue runs it; isActive is checked
        // because the fragment may have become inactive meanwhile. onDataSynEvent stops the
        // spinner when a result arrives.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                if (isActive) {
                    swipeLayout.setRefreshing(true);
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // Returns at once; the outcome arrives later as a DynamicEvent handled by onDataSynEvent.
        getService().getDataManager().dynamicBehavior(queryStartDate, queryEndDate);
    }

    /**
     * 动态事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DynamicEvent event) {
        //加载数据结束
        disProgressDialog();
        // The null check covers events delivered after onDestroyView has unbound the views; the
        // dialog and spinner stop for success and failure alike.
        if (swipeLayout != null) swipeLayout.setRefreshing(false);
        if (isActive) {
            // Other event kinds still stop the dialog and spinner above but change nothing else.
            switch (event.getEvent()) {
                case FETCH_BEHAVIOR_SUCCESS:
                    // Resetting before filling means types absent from this response keep no
                    // counts from an earlier range; if one type appears twice, Map.put keeps the
                    // later count.
                    AppConstants.resetBehaviorsMap();
                    if (!CollectionUtil.isEmpty(event.getBehaviors())) {
                        for (Behavior behavior : event.getBehaviors()) {
                            AppConstants.behaviorsMap.put(behavior.getType(), behavior.getCnt());
                        }
                    }
                    // setData reads the shared map, so it shows every entry there, not only those
                    // carried by this event.
                    setData(AppConstants.behaviorsMap);
                    // An empty start or end date in the event selects the fixed default label;
                    // otherwise the label begins with start-end exactly as the event carries them.
                    if (TextUtils.isEmpty(event.getStartDate()) || TextUtils.isEmpty(event.getEndDate())) {
                        tvDateRange.setText("七天内查看小程序的行为统计");
                    } else {
                        tvDateRange.setText(event.getStartDate() + "-" + event.getEndDate() + "查看小程序的行为统计");
                    }
                    break;
                case FETCH_BEHAVIOR_FAILED:
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * 设置数据
     *
     * @param map
     */
    private void setData(Map map) {
        // Each of the ten labels takes String.valueOf of whatever value is stored under its
        // behavior type key.
        tvViewGoodValue.setText(String.valueOf(map.get(AppConstants.behaviorsType.VIEW_GOODS)));
        tvCopyWechatValue.setText(String.valueOf(map.get(AppConstants.behaviorsType.COPY_WECHAT)));
        tvShareCardValue.setText(String.valueOf(map.get(AppConstants.behaviorsType.SHARE_CARD)));
        tvCardValue.setText(String.valueOf(map.get(AppConstants.behaviorsType.VIEW_CARD)));
        tvZixunValue.setText(String.valueOf(map.get(AppConstants.behaviorsType.ZIXUN_PRODUCT)));
        tvSaveValue.setText(String.valueOf(map.get(AppConstants.behaviorsType.SAVE_PHONE)));
        tvKaopuValue.setText(String.valueOf(map.get(AppConstants.behaviorsType.FEEL_KAOPU)));
        tvCallValue.setText(String.valueOf(map.get(AppConstants.behaviorsType.CALL_PHONE)));
        tvVoiceValue.setText(String.valueOf(map.get(AppConstants.behaviorsType.PLAY_VOICE)));
        tvMailValue.setText(String.valueOf(map.get(AppConstants.behaviorsType.COPY_MAIL)));
    }


    /**
     * The binding class attaches this handler to the three views through a debouncing click
     * listener.
     */
    @OnClick({R.id.iv_date, R.id.btn_submit, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_date:
                // Toggles the calendar panel; the scroll touch listener can also hide it.
                if (llCalendarView.getVisibility() == View.GONE) {
                    llCalendarView.setVisibility(View.VISIBLE);
                } else {
                    llCalendarView.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_submit:
                // Validation reads the labels rather than startDate/endDate, so a label still
                // showing its placeholder text counts as unset.
                if (TextUtils.isEmpty(tvStartDate.getText().toString()) || "开始日期".equals(tvStartDate.getText().toString())) {
                    showToast("请选择开始日期");
                    return;
                }
                if (TextUtils.isEmpty(tvEndDate.getText().toString()) || "结束日期".equals(tvEndDate.getText().toString())) {
                    showToast("请选择结束日期");
                    return;
                }
                // Both dates are committed to the query pair only after both labels pass, so later
                // refreshes reuse this range.
                showProgressDialog(getContext(), "", true, null);
                llCalendarView.setVisibility(View.GONE);
                queryStartDate = startDate;
                queryEndDate = endDate;
                getService().getDataManager().dynamicBehavior(queryStartDate, queryEndDate);
                break;
            case R.id.btn_clear:
                // Clears the selection and restores the placeholder labels without fetching, so
                // the shown counts stay until the next refresh, which then sends empty dates.
                calendarView.clearSelectRange();
                tvStartDate.setText("开始日期");
                tvEndDate.setText("结束日期");
                startDate = "";
                endDate = "";
                queryStartDate = "";
                queryEndDate = "";
                break;
        }

    }

    /**
     * Out-of-range picks need no handling here.
     */
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // The first tap of a range (isEnd false) sets the start and resets the end label to its
        // placeholder, so submit then asks for an end date; the second tap sets the end. Month and
        // day are not zero padded: month 3, day 5 ends in -3-5.
        if (!isEnd) {
            startDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            tvEndDate.setText("结束日期");
            tvStartDate.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        } else {
            endDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            tvEndDate.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        }
    }
}
