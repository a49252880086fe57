/*
 * Lists system notices in pages. A refresh asks the data manager for page 1, and load-more asks
 * for the stored next page. Each NoticeEvent answer goes to showPage, which replaces or appends
 * rows and returns the next page number. page is advanced only from the page number the event
 * carries. showPage is static and generic so that other list screens reuse the same paging rules.
 */
package com.garrevio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.Notice;
import com.sdk.event.system.NoticeEvent;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统消息: the system notices page by page; a notice opens MessageDetailActivity (extra "msg").
 */
@Route(path = "/activity/messageList")
public class MessageListActivity extends BaseActivity {

    private SwipeRefreshLayout swipeLayout;
    private View llNodata;
    private BaseQuickAdapter<Notice.ElementsBean, BaseViewHolder> mAdapter;
    /**
     * The next page to request: reset to 1 by refresh, then set from each successful answer by
     * showPage.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        setTitle((TextView) findViewById(R.id.tv_title), "系统消息");
        onBack(findViewById(R.id.ll_left));
        llNodata = findViewById(R.id.ll_nodata);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        // The adapter starts with no data; the first answer fills it through setNewData.
        mAdapter = new BaseQuickAdapter<Notice.ElementsBean, BaseViewHolder>(R.layout.item_account_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, Notice.ElementsBean item) {
                helper.setText(R.id.tv_name, item.getName());
                // createOn is shown to the minute.
                helper.setText(R.id.tv_time, DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, MessageDetailActivity.class);
                // The whole notice goes into the intent, so its type must be one that an Intent
                // extra accepts.
                intent.putExtra("msg", mAdapter.getItem(position));
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the page left by the last answer; for example, once page 1 has arrived,
                // page is 2.
                getService().getDataManager().getSystemNotice(page, pageSize);
            }
        });
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The notice counter is reset when the screen opens, before the first fetch.
        getService().getCounterManager().resetCounter("system_notice");
        refresh();
    }

    private void refresh() {
        page = 1;
        getService().getDataManager().getSystemNotice(page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(NoticeEvent event) {
        if (!isActive) {
            return;
        }
        // The refresh spinner stops for every NoticeEvent, success or failure.
        swipeLayout.setRefreshing(false);
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                List<Notice.ElementsBean> data = event.getNotice().getElements();
                page = showPage(mAdapter, data, event.getPage(), pageSize, llNodata);
                break;
            case FETCH_DATA_FAILED:
                // The load-more footer is marked as failed, and the adapter offers a retry from
                // it.
                mAdapter.loadMoreFail();
                showToast(event.getMsg());
                break;
        }
    }

    /** Shows one page of a list answer and returns the next page; MyActivityListActivity and MyCollectActivity share it. */
    static <T> int showPage(BaseQuickAdapter<T, ?> adapter, List<T> data, int page, int pageSize, View llNodata) {
        // Page 1 replaces the list, even with null data, which clears old rows on refresh; later
        // pages append only non-null data.
        if (page == 1) {
            adapter.setNewData(data);
        } else if (data != null) {
            adapter.addData(data);
        }
        // A short or missing page means no more data. For example, with pageSize 10, page 3
        // bringing 4 rows appends them, ends load-more without showing the end view, and returns
        // 4.
        if (data == null || data.size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
        // The empty view shows only when the adapter holds no items after the update.
        llNodata.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // The next page comes from the answered page number, not from the caller's field.
        return page + 1;
    }
}
