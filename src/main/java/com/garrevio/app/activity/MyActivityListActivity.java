/*
 * Lists the activities the user joined, in pages, using the same flow as the notice list. Refresh
 * and load-more call myActivity with the stored page, and the ActivityEvent answer goes through
 * MessageListActivity.showPage, which returns the next page. Tapping an item opens its detail url
 * in WebUrlActivity, titled with the item name.
 */
package com.garrevio.app.activity;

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
import com.sdk.bean.resource.MyActivity;
import com.sdk.event.resource.ActivityEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的活动: the activities the user joined, page by page; an item opens its page.
 */
@Route(path = "/activity/MyActivityA")
public class MyActivityListActivity extends BaseActivity {

    private SwipeRefreshLayout swipeLayout;
    private View llNodata;
    private BaseQuickAdapter<MyActivity.ElementsBean, BaseViewHolder> mAdapter;
    /**
     * The next page to request: 1 after refresh, then taken from each successful answer.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        setTitle((TextView) findViewById(R.id.tv_title), "我的活动");
        onBack(findViewById(R.id.ll_left));
        llNodata = findViewById(R.id.ll_nodata);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        // Only the name is shown in each row; the detail url is read on tap.
        mAdapter = new BaseQuickAdapter<MyActivity.ElementsBean, BaseViewHolder>(R.layout.item_account_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, MyActivity.ElementsBean item) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyActivity.ElementsBean item = mAdapter.getItem(position);
                // The item at the tapped position supplies both the url and the page title.
                WebUrlActivity.invoke(mContext, item.getDetailUrl(), item.getName());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page stored by the last successful answer; for example, after page
                // 2 arrives this asks for page 3.
                getService().getResourceManager().myActivity(page, pageSize);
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
        // The first load goes through refresh, so page is set to 1 before the request.
        refresh();
    }

    private void refresh() {
        page = 1;
        getService().getResourceManager().myActivity(page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ActivityEvent event) {
        if (!isActive) {
            return;
        }
        // Unlike the notice list, the spinner stops only for these two event kinds; any other
        // ActivityEvent kind leaves it as it is.
        switch (event.getEvent()) {
            case FETCH_MYACTIVITY_SUCCESS:
                swipeLayout.setRefreshing(false);
                List<MyActivity.ElementsBean> data = event.getMyActivity().getElements();
                page = MessageListActivity.showPage(mAdapter, data, event.getPage(), pageSize, llNodata);
                break;
            case FETCH_MYACTIVITY_FAILED:
                swipeLayout.setRefreshing(false);
                // A failure marks the load-more footer as failed and keeps page unchanged, so a
                // retry asks for the same page.
                mAdapter.loadMoreFail();
                showToast(event.getMsg());
                break;
        }
    }
}
