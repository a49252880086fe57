/*
 * Shows a paged, pull-to-refresh list of point records; each row shows its type name, its creation
 * time to the minute and a value prefixed with "+". refresh resets page to 1 and requests the
 * first page, and the adapter's load-more callback requests the current page. Results return as a
 * DailyTaskEvent on the main thread. setData advances page after every successful response,
 * replaces or appends the rows, and ends load-more when a page holds fewer than pageSize rows.
 * page is the only state shared between requests and responses.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.checkin.IntegralList;
import com.sdk.event.checkin.DailyTaskEvent;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/IntegralListA")
public class IntegralListActivity extends BaseActivity {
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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private BaseQuickAdapter mAdapter;

    /**
     * The next page to request. It is set to 1 on refresh and incremented in setData after each
     * successful response; failures leave it unchanged, so a retry asks for the same page.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        setTitle(tvTitle, "分值明细");
        llRoot.setBackgroundColor(getResources().getColor(R.color.white));
        onBack(llLeft);
        initView();
    }

    private void initView() {
        mAdapter = new IntegralAdapter();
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

        // Closed at the top of onDataSynEvent when the first response arrives.
        showProgressDialog(mContext, "", true, null);
        refresh();
    }

    private void refresh() {
        page = 1;
        // Load-more stays off while the first page reloads, and onDataSynEvent turns it back on
        // for success or failure.
        mAdapter.setEnableLoadMore(false);

        getService().getCheckinManager().integralList(page, pageSize);
    }

    // page was already advanced to the next page in setData
    private void loadMore() {
        getService().getCheckinManager().integralList(page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DailyTaskEvent event) {
        // Called before the isActive check, so the dialog closes even when the event is otherwise
        // ignored.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case GET_INTEGRAL_LIST_SUCCES:
                    // The page echoed in the event, not the page field, decides between replacing
                    // and appending.
                    if (event.getPage() == 1) {
                        setData(true, event.getIntegralList().getElements());
                    } else {
                        setData(false, event.getIntegralList().getElements());
                    }

                    mAdapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                    break;
                case GET_INTEGRAL_LIST_FAILED:
                    swipeLayout.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                    // A failed first page only shows a toast. A failed later page also switches
                    // the adapter to its load-failed state.
                    if (event.getPage() != 1) {
                        mAdapter.loadMoreFail();
                    }
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    private void setData(boolean isRefresh, List data) {
        // Incremented before the size check, so even an empty page moves page on. Example: if
        // pageSize were 20, a refresh returning 20 rows gives page 2 and loadMoreComplete; a next
        // call returning 7 gives page 3 and loadMoreEnd(false).
        page++;
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            // An empty later page adds nothing but still reaches loadMoreEnd below.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        if (size < pageSize) {
            // Passing isRefresh as true hides the end footer when the whole list fits in one page;
            // on later pages the end-of-data footer stays visible.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    class IntegralAdapter extends BaseQuickAdapter<IntegralList.ElementsBean, BaseViewHolder> {

        public IntegralAdapter() {
            // Starts with no data; rows arrive through setNewData or addData in setData.
            super(R.layout.item_my_integral, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralList.ElementsBean item) {
            helper.setText(R.id.tv_title, item.getTypeName());
            // new Date reads getCreateOn as milliseconds since the epoch.
            helper.setText(R.id.tv_time, DateUtil.dateToString(new Date(item.getCreateOn()), DateUtil.DatePattern.ONLY_MINUTE));

            // The "+" is added whatever the value's sign.
            helper.setText(R.id.tv_value, "+" + item.getIntegral());
        }
    }
}
