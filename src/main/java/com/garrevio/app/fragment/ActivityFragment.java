/*
 * Shows a swipe-refreshable, paged list of activities requested through the resource manager.
 * Replies arrive later as ActivityEvent on the main thread. refresh and the adapter's load-more
 * listener send the requests, and onDataSynEvent applies each reply and advances the shared page
 * field only on success. Load-more stays off until the first successful reply, so the footer
 * cannot ask for a page before page 1 has come back. Two task links send the user to login first
 * when nobody is signed in.
 */
package com.garrevio.app.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.resource.Activity;
import com.sdk.event.resource.ActivityEvent;
import com.garrevio.app.R;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.view.GlideRoundTransformation;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动 tab: the paged list of activities; an item opens its page.
 */
public class ActivityFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Set in onCreateView and used in onDestroyView; the bound view fields are valid only between
     * those two calls.
     */
    Unbinder unbinder;

    /**
     * Created in initData; until then onDataSynEvent ignores every event.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * The next page to request.
     */
    private int page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and its listeners are set up before the first request, so the reply finds an
        // adapter to fill.
        initData();
        refresh();
        // The growth tasks; both need a logged-in user.
        View.OnClickListener tasks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at click time, not when the listener is made, so signing in
                // later takes effect without rebuilding the view.
                boolean login = getService().getLoginManager().getCurrentUser() != null;
                // Without a user, either view leads to login. With a user, the tapped view's id
                // picks the daily task screen or the new task screen.
                ARouter.getInstance().build(!login ? "/activity/loginA"
                        : v.getId() == R.id.tv_daily_task ? "/activity/dailyTaskA" : "/activity/newTaskA").navigation();
            }
        };
        view.findViewById(R.id.tv_daily_task).setOnClickListener(tasks);
        view.findViewById(R.id.tv_new_task).setOnClickListener(tasks);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so rvList and swipeLayout stay null until the next
        // onCreateView.
        unbinder.unbind();
    }

    public void initData() {
        mAdapter = new ActivityAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter is typed to Activity.ElementsBean.
                Activity.ElementsBean bean = (Activity.ElementsBean) adapter.getItem(position);
                WebUrlActivity.invoke(mContext, bean.getDetailUrl(), bean.getName());
            }
        });
        // Kept off until the first successful reply turns it on, so scrolling cannot request a
        // page before page 1 has loaded.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses page as the last successful reply left it, so after page 1 this asks for
                // page 2. A failure leaves page unchanged, so the retry asks for the same page
                // again.
                getService().getResourceManager().getActivityList(page, pageSize);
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
    }

    /**
     * MainActivity calls this each time the tab is selected by a logged-in user.
     */
    @Override
    public void fetchData() {
        refresh();
    }

    private void refresh() {
        // The reply for page 1 replaces the adapter's data, so a refresh drops any later pages
        // already shown.
        page = 1;
        getService().getResourceManager().getActivityList(page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ActivityEvent event) {
        // Returns early unless isActive is set and initData has already built the adapter.
        if (!isActive || mAdapter == null) return;
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Page 1 replaces the list and any later page appends to it.
                List<Activity.ElementsBean> data = event.getActivity().getElements();
                // The next page is taken from the page this reply answered, not from the field;
                // for example, a reply for page 3 sets page to 4.
                page = event.getPage() + 1;
                // A null element list counts as empty: on page 1 it still replaces the data, on
                // later pages it adds nothing.
                final int size = data == null ? 0 : data.size();
                if (event.getPage() == 1) {
                    mAdapter.setNewData(data);
                } else if (size > 0) {
                    mAdapter.addData(data);
                }
                mAdapter.setEnableLoadMore(true);
                // A short page ends paging. For page 1, loadMoreEnd(true) hides the footer; for
                // later pages the footer shows its end state. For example, 3 items on page 1 with
                // a larger pageSize show 3 rows and no footer.
                if (size < pageSize) {
                    mAdapter.loadMoreEnd(event.getPage() == 1);
                } else {
                    mAdapter.loadMoreComplete();
                }
                swipeLayout.setRefreshing(false);
                break;
            case FETCH_DATA_FAILED:
                // Both the pull-to-refresh spinner and the load-more footer are reset, because the
                // failed request may have come from either one.
                swipeLayout.setRefreshing(false);
                mAdapter.loadMoreFail();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    class ActivityAdapter extends BaseQuickAdapter<Activity.ElementsBean, BaseViewHolder> {

        public ActivityAdapter() {
            // Starts with no data; each row is inflated from item_activity.
            super(R.layout.item_activity, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Activity.ElementsBean item) {
            helper.setText(R.id.tv_name, item.getName());
            // Glide loads the cover image asynchronously into the row's image view, passing it
            // through GlideRoundTransformation.
            Glide.with(mContext)
                    .load(item.getCoverImage())
                    .transform(new GlideRoundTransformation(mContext, 4))
                    .into((ImageView) helper.getView(R.id.iv_product));
        }
    }
}
