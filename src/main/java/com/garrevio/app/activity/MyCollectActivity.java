/*
 * Shows the signed-in user's collected items as a paged list, one collection type at a time. The
 * shared fields type and page drive every request: choosing a tab or returning to the screen calls
 * refresh, which resets page to 1 and asks the resource manager for that type, while the adapter's
 * load-more asks for the stored page. Answers arrive only as CollectEvent posts on the main
 * thread. A fetched page goes to MessageListActivity.showPage, whose return value becomes the next
 * page to request, and a successful cancel reloads the list from page 1.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.resource.Collect;
import com.sdk.event.resource.CollectEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppConstants;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏: one tab per collection type (5 products, 1-4 the resource types, as WebUrlActivity
 * collects them); an item opens its page, "取消收藏" removes it.
 */
@Route(path = "/activity/myCollectA")
public class MyCollectActivity extends BaseActivity {

    /**
     * Parallel to TYPES: tab position i shows NAMES[i] and fetches TYPES[i], so tab 1, 图文, fetches
     * type 1. Both arrays must keep the same length and order.
     */
    private static final String[] NAMES = {"产品", "图文", "视频", "音频", "话术"};
    private static final int[] TYPES = {5, 1, 2, 3, 4};

    private View llNodata;
    private BaseQuickAdapter<Collect.ElementsBean, BaseViewHolder> mAdapter;
    /**
     * Matches the first tab. The tabs are added before the listener, so that first automatic
     * selection sends no callback, and onResume does the first fetch for type 5.
     */
    private int type = TYPES[0];
    /**
     * Page number the next load-more requests. refresh sets it back to 1, and each fetched page
     * replaces it with the value showPage returns.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        setTitle((TextView) findViewById(R.id.tv_title), "我的收藏");
        onBack(findViewById(R.id.ll_left));
        llNodata = findViewById(R.id.ll_nodata);
        mAdapter = new BaseQuickAdapter<Collect.ElementsBean, BaseViewHolder>(R.layout.item_account_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, final Collect.ElementsBean item) {
                helper.setText(R.id.tv_name, item.getName());
                View tvCancel = helper.getView(R.id.tv_cancel);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed when COLLECT_CANCEL_SUCCESS or
                        // COLLECT_CANCEL_FAILED arrives. The cancel request sends the current
                        // tab's type with the item's target id.
                        showProgressDialog(mContext, "", true, null);
                        getService().getResourceManager().collectCancel(type, item.getTargetId());
                    }
                });
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Collect.ElementsBean item = mAdapter.getItem(position);
                // Type 5 items open under the PRODUCT prefix and all others under RESOURCE, so a
                // product with target id 42 opens AppConstants.PRODUCT followed by 42.
                String url = (type == 5 ? AppConstants.PRODUCT : AppConstants.RESOURCE) + item.getTargetId();
                // Type and target id go along so the opened page can query and toggle this item's
                // collect state.
                WebUrlActivity.invoke(mContext, url, item.getName(), type, item.getTargetId(), item.getCoverImage());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the page stored from the last FETCH_DATA_SUCCESS, so each load-more
                // continues where the previous page ended.
                getService().getResourceManager().getCollect(type, page, pageSize);
            }
        });
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        TabLayout tabType = (TabLayout) findViewById(R.id.tab_type);
        for (String name : NAMES) {
            tabType.addTab(tabType.newTab().setText(name));
        }
        tabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes TYPES directly, so a tab added without a matching TYPES
                // entry would throw here.
                type = TYPES[tab.getPosition()];
                // Runs only when the selected tab changes; reselecting the same tab does not
                // reload.
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Again on return from an item's page, where it may have been collected or cancelled.
        refresh();
    }

    /**
     * Starts the list again from the first page of the current type. The result comes back as a
     * CollectEvent and is not returned here.
     */
    private void refresh() {
        page = 1;
        getService().getResourceManager().getCollect(type, page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CollectEvent event) {
        // Events posted while the screen is not active are ignored.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Pages of a type no longer shown are dropped.
                if (event.getType() != type) {
                    return;
                }
                List<Collect.ElementsBean> data = event.getBean().getElements();
                // Shows the page that the event reports and stores the returned value as the next
                // page to request.
                page = MessageListActivity.showPage(mAdapter, data, event.getPage(), pageSize, llNodata);
                break;
            case COLLECT_CANCEL_SUCCESS:
                disProgressDialog();
                showToast("已取消收藏");
                // The list is fetched again from page 1 so that the removed item disappears.
                refresh();
                break;
            case FETCH_DATA_FAILED:
                disProgressDialog();
                // Marks load-more as failed so the adapter can offer it again.
                mAdapter.loadMoreFail();
                showToast(event.getMsg());
                break;
            case COLLECT_CANCEL_FAILED:
                disProgressDialog();
                // Ends any pending load-more state, because the failed cancel did not change the
                // list.
                mAdapter.loadMoreComplete();
                showToast(event.getMsg());
                break;
        }
    }
}
