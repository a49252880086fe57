/*
 * Shows a paged list of people and how often each interacted with the user in the chosen date
 * range, under a header whose icon shows or hides a range calendar. Requests go out through
 * getService().getDataManager().dynamicPerson with the submitted query range, the page and
 * pageSize. The answer comes back as a DynamicEvent on the main thread, where onDataSynEvent fills
 * the adapter through setData and stores the next page. Pull to refresh, becoming visible and
 * submitting a range all restart at page one, and the adapter's load-more callback continues from
 * the stored page. Calendar picks only become the query range when btn_submit is pressed.
 */
package com.garrevio.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.sdk.bean.home.Person;
import com.sdk.event.system.DynamicEvent;
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.view.GlideCircleTransform;
import com.garrevio.app.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 根据人统计
 */


public class DynamicPersonFragment extends BaseFragment implements CalendarView.OnCalendarRangeSelectListener {

    Unbinder unbinder;
    private BaseQuickAdapter mAdapter;
    /**
     * Next page to request: refresh resets it to 1, and onDataSynEvent sets it to one past the
     * page that arrived.
     */
    private int page = 1;
    private ImageView iv_date;
    private TextView tv_date_range;


    public static DynamicPersonFragment newInstance(int position) {
        DynamicPersonFragment fragment = new DynamicPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * The range being picked, and the submitted range that dynamicPerson is sent. Empty strings
     * mean no range is chosen; btn_clear returns them to empty.
     */
    private String startDate = "", endDate = "";
    private String queryStartDate = "", queryEndDate = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData needs the views bound in onCreateView, so it runs here and not in onCreate.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible, page one is requested again with the current
        // query range, so the list reloads on every switch back.
        if (isVisibleToUser) {
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public void initData() {
        calendarView.setOnCalendarRangeSelectListener(this);
        // Limits the calendar to the span from the first day of the year ten years back to the
        // last day of the year two years ahead.
        calendarView.setRange(calendarView.getCurYear() - 10, 1, 1, calendarView.getCurYear() + 2, 12, 31);
        mAdapter = new MyAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
        // The header becomes the list's first row. It is inflated against the list's parent
        // without being attached, so it takes its layout parameters from that parent while the
        // adapter places it.
        View headView = getLayoutInflater().inflate(R.layout.dynamic_person_head_view, (ViewGroup) rvList.getParent(), false);
        tv_date_range = headView.findViewById(R.id.tv_date_range);
        iv_date = headView.findViewById(R.id.iv_date);
        iv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llCalendarView.getVisibility() == View.GONE)
                    llCalendarView.setVisibility(View.VISIBLE);
                else
                    llCalendarView.setVisibility(View.GONE);
            }
        });
        mAdapter.addHeaderView(headView);
        mAdapter.setEnableLoadMore(true);
        // The adapter calls this as the list nears its end, and loadMore asks for the page stored
        // by the last successful response.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Person person = (Person) adapter.getItem(position);
                // Only a row with a positive customer id opens the customer detail screen; a tap
                // on a row whose id is null or not positive does nothing.
                if (person.getCustomerId() != null && person.getCustomerId() > 0) {
                    ARouter.getInstance().build("/activity/myCustomerDetailA")
                            .withLong("customerId", person.getCustomerId())
                            .navigation();
                }
            }
        });
        // Posted so the spinner is shown once layout has run, and only while the fragment is
        // active; onDataSynEvent turns it off.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                if (isActive) {
                    swipeLayout.setRefreshing(true);
                }
            }
        });
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list hides an open calendar. Returning false leaves the touch
                // to the list, so scrolling and taps still work.
                if (llCalendarView.getVisibility() == View.VISIBLE) {
                    llCalendarView.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }


    /**
     * 刷新
     */
    private void refresh() {
        page = 1;
        // Sends the submitted query range rather than the range being picked, so a calendar pick
        // has no effect until btn_submit copies it over.
        getService().getDataManager().dynamicPerson(queryStartDate, queryEndDate, page, pageSize);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // A failed request leaves page unchanged, so the next load-more asks for the same page
        // again.
        getService().getDataManager().dynamicPerson(queryStartDate, queryEndDate, page, pageSize);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DynamicEvent event) {
        // The dialog and the spinner are cleared for every DynamicEvent, before the isActive
        // check; only FETCH_PERSON_SUCCESS and FETCH_PERSON_FAILED change the list.
        disProgressDialog();
        if (swipeLayout != null) swipeLayout.setRefreshing(false);
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_PERSON_SUCCESS:
                if (event.getPage() == 1) {
                    if (CollectionUtil.isEmpty(event.getPersonList())) {
                        llNodata.setVisibility(View.VISIBLE);
                        ivNodata.setImageResource(R.drawable.no_icon_policy);
                        tvNodata.setText("'");
                    } else {
                        llNodata.setVisibility(View.GONE);
                    }
                    setData(true, event.getPersonList());
                } else {
                    setData(false, event.getPersonList());
                }
                // This runs after setData, so its value replaces the increment made there. After
                // page 1 arrives, the next load-more asks for page 2.
                page = event.getPage() + 1;
                mAdapter.setEnableLoadMore(true);
                // The header shows the range reported in the event only when both ends are
                // present; otherwise it shows the seven-day label.
                if(!TextUtils.isEmpty(event.getStartDate()) && !TextUtils.isEmpty(event.getEndDate())){
                    tv_date_range.setText(event.getStartDate() + "-" + event.getEndDate() + "查看小程序的行为统计");
                }else {
                    tv_date_range.setText("七天内查看小程序的行为统计");
                }
                break;
            case FETCH_PERSON_FAILED:
                mAdapter.loadMoreFail();
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * Passes one page to the adapter: on refresh the page replaces the data, otherwise a non-empty
     * page is appended, and a null list counts as size zero.
     */
    private void setData(boolean refresh, List list) {
        page++;
        final int size = list == null ? 0 : list.size();
        if (refresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // A page shorter than pageSize ends load-more, for example 4 items when pageSize is 10. A
        // full page of 10 calls loadMoreComplete, so another page can be requested.
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(refresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Both out-of-range callbacks are left empty, so a pick outside the range set in initData has
     * no effect here.
     */
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        if (!isEnd) {
            startDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            tvEndDate.setText("结束日期");
            tvStartDate.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        } else {
            endDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            tvEndDate.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        }
    }

    class MyAdapter extends BaseQuickAdapter<Person, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_dynamic_person, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Person item) {

            // the nickname is escaped so it is shown as plain text inside the HTML
            String text = String.format("%s跟您在名片上互动了<font color='#ff4747'>%s</font>次", TextUtils.htmlEncode(String.valueOf(item.getNickname())), String.valueOf(item.getCnt()));
            helper.setText(R.id.tv_desc, Html.fromHtml(text));
            // Casting mContext requires the adapter to work in an Activity context. The image load
            // is skipped once that Activity is finishing.
            if (!((Activity) mContext).isFinishing())
                Glide.with(mContext).load(item.getAvatarUrl()).transform(new GlideCircleTransform(mContext)).
                        placeholder(R.drawable.default_avatar).into((ImageView) helper.getView(R.id.iv_pic));
        }
    }

    @OnClick({R.id.btn_submit, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Validation reads the labels and not startDate or endDate. A label that is empty
                // or still shows its placeholder counts as not chosen.
                if (TextUtils.isEmpty(tvStartDate.getText().toString()) || "开始日期".equals(tvStartDate.getText().toString())) {
                    showToast("请选择开始日期");
                    return;
                }
                if (TextUtils.isEmpty(tvEndDate.getText().toString()) || "结束日期".equals(tvEndDate.getText().toString())) {
                    showToast("请选择结束日期");
                    return;
                }
                showProgressDialog(getContext(), "", true, null);
                llCalendarView.setVisibility(View.GONE);
                // Only here does the picked range become the query range; refresh then reloads
                // from page one with it.
                queryStartDate = startDate;
                queryEndDate = endDate;
                refresh();
                break;
            case R.id.btn_clear:
                // Clearing resets the picked range, the query range and both labels but does not
                // reload, so the rows stay until the next refresh.
                calendarView.clearSelectRange();
                tvStartDate.setText("开始日期");
                tvEndDate.setText("结束日期");
                startDate = "";
                endDate = "";
                queryStartDate = "";
                queryEndDate = "";
                break;
            default:
        }
    }


    /**
     * These views are set in onCreateView and set to null again by unbinder.unbind in
     * onDestroyView, so they can only be used between those two calls.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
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
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.ll_calendarView)
    LinearLayout llCalendarView;
}
