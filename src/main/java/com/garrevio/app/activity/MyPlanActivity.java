/*
 * Lists the user's plans a page at a time, each row showing creation time, product name, formatted
 * premium and recipient, and opens the plan's web page on tap. A progress dialog covers the first
 * load. Requests go to getService().getUserManager().myPlan, and replies arrive as PlanEvent on
 * the main thread through EventBus. The page field is shared by refresh, loadMore and the handler,
 * which steps it back when a later page fails. Load-more is switched off while a refresh is in
 * flight and switched back on whenever a reply arrives.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.user.Plan;
import com.sdk.event.user.PlanEvent;
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppConstants;

import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/MyPlanA")
public class MyPlanActivity extends BaseActivity {
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private BaseQuickAdapter mAdapter;
    /**
     * Page last requested; refresh sets it back to 1 before each full reload.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        setTitle(tvTitle, "我的计划书");
        llRoot.setBackgroundColor(getResources().getColor(R.color.white));
        onBack(llLeft);
        // initView must run after bind because it uses rvList and swipeLayout, and it sends the
        // first request itself.
        initView();
    }

    private void initView() {

        mAdapter = new ActivityAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });


        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns the tapped Plan.ElementsBean; its id is appended to
                // AppConstants.PLAN to form the page address and is also passed on separately.
                Plan.ElementsBean entity = (Plan.ElementsBean) mAdapter.getItem(position);
                WebUrlActivity.invoke(mContext, AppConstants.PLAN + entity.getId(), "", 99, entity.getId(), "");
            }
        });



        // Shown before the first request and dismissed by the first PlanEvent, whether it reports
        // success or failure.
        showProgressDialog(mContext, "", true, null);
        refresh();

    }


    private void refresh() {
        page = 1;
        // Off during a refresh so a scroll to the end cannot request a later page while page 1 is
        // being fetched; the handler turns it back on.
        mAdapter.setEnableLoadMore(false);
        getService().getUserManager().myPlan(page, pageSize);
    }

    private void loadMore() {
        // Moved forward before the request; a failure steps it back, so a failed page 2 leaves
        // page at 1 and the next scroll retries page 2.
        page++;
        getService().getUserManager().myPlan(page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PlanEvent event) {
        // The dialog is dismissed before the isActive check, so it closes even when the rest of
        // the event is ignored.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case GET_LIST_SUCCESS:
                // The event's page picks the path: page 1 sets the empty-state view from the
                // element list and replaces all rows, and any other page appends.
                if (event.getPage() == 1) {
                    if (CollectionUtil.isEmpty(event.getPlan().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        ivNodata.setImageResource(R.drawable.no_icon_recommend);
                    } else {
                        llNodata.setVisibility(View.GONE);
                    }
                    setData(true, event.getPlan().getElements());
                } else {
                    setData(false, event.getPlan().getElements());
                }
                mAdapter.setEnableLoadMore(true);
                swipeLayout.setRefreshing(false);
                break;
            case GET_LIST_FAILED:
                // Only a failed load-more rolls the page back and marks the footer failed; a
                // failed refresh keeps page 1 and the current rows.
                if (page > 1) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                showToast(event.getMsg());
                break;

            default:
                break;
        }
    }

    /**
     * Replaces the rows when topic is true and appends non-empty results otherwise; null counts as
     * zero rows. Fewer rows than pageSize ends paging: with a pageSize of 10, a reply of 4 calls
     * loadMoreEnd, and a reply of 10 calls loadMoreComplete. topic is passed to loadMoreEnd, so
     * the end footer is hidden after a short first page.
     */
    private void setData(boolean topic, List data) {
        int size = data == null ? 0 : data.size();
        if (topic) {
            mAdapter.setNewData(data);
        } else if (size > 0) {
            mAdapter.addData(data);
        }
        if (size < pageSize) {
            mAdapter.loadMoreEnd(topic);
        } else {
            mAdapter.loadMoreComplete();
        }
    }




    /**
     * Binds Plan.ElementsBean rows into item_my_plan; it starts empty until setData fills it.
     */
    class ActivityAdapter extends BaseQuickAdapter<Plan.ElementsBean, BaseViewHolder> {

        public ActivityAdapter() {
            super(R.layout.item_my_plan, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Plan.ElementsBean item) {

            helper.setText(R.id.tv_time, item.getCreateTime());
            helper.setText(R.id.tv_name, item.getProductName());
            // A new formatter for each row, fixed to exactly two decimals in the default locale,
            // so 1234.5 shows as 1,234.50 in an English locale before the label text is prepended.
            NumberFormat instance = NumberFormat.getNumberInstance();
            instance.setMaximumFractionDigits(2);
            instance.setMinimumFractionDigits(2);
            helper.setText(R.id.tv_payment, "保费金额:"+instance.format(item.getTotalPayment()));
            helper.setText(R.id.tv_recipients_name, "收件人:" + item.getRecipientsName());
        }
    }

}
