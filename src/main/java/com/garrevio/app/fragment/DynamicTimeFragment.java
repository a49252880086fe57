/*
 * Shows a paged, time-stamped feed of interaction entries, each with its text and an avatar, and
 * opens the customer detail screen for entries tied to a customer. refresh and loadMore ask
 * getService().getDataManager().getDynamic for a page. The answer arrives as a DynamicEvent on the
 * main thread, where onDataSynEvent fills TimeAdapter through setData and stores the next page.
 * Pull to refresh and each time the fragment becomes visible restart at page one, and the
 * adapter's load-more callback continues from the stored page.
 */
package com.garrevio.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.home.Dynamic;
import com.sdk.event.system.DynamicEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.view.GlideCircleTransform;
import com.garrevio.app.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 根据时间统计
 */


public class DynamicTimeFragment extends BaseFragment {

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
    Unbinder unbinder;
    private int mPosition;
    private BaseQuickAdapter mAdapter;
    /**
     * Starts at 0, but refresh sets it to 1 before any request; after each successful page it
     * holds the next page to load.
     */
    private int page;

    public static DynamicTimeFragment newInstance(int position) {

        DynamicTimeFragment fragment = new DynamicTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        mPosition = getArguments().getInt("position");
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
        // initData needs the views bound in onCreateView, so it runs here.
        initData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible reloads page one, so the feed is fetched again each time the user
        // switches back to it.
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
        mAdapter = new TimeAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Dynamic.ElementsBean elementsBean = (Dynamic.ElementsBean) adapter.getItem(position);
                // Only entries with a positive customer id open the customer detail screen; other
                // entries do nothing on tap.
                if (elementsBean.getCustomerId() != null && elementsBean.getCustomerId() > 0) {
                    ARouter.getInstance().build("/activity/myCustomerDetailA")
                            .withLong("customerId", elementsBean.getCustomerId())
                            .navigation();
                }
            }
        });
        rvList.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        // No spinner is shown at start, and the first load comes from setUserVisibleHint or from
        // pull to refresh.
        swipeLayout.setRefreshing(false);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    /**
     * 刷新
     */
    private void refresh() {
        page = 1;
        getService().getDataManager().getDynamic(page, pageSize);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // A failed request leaves page unchanged, so the next load-more asks for the same page
        // again.
        getService().getDataManager().getDynamic(page, pageSize);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DynamicEvent event) {
        // Every DynamicEvent clears the dialog and the spinner before the isActive check; only
        // FETCH_DATA_SUCCESS and FETCH_DATA_FAILED change the list.
        disProgressDialog();
        if (swipeLayout != null) swipeLayout.setRefreshing(false);
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                if (event.getPage() == 1) {
                    // getBean() is used without a null check, so a success event must carry a
                    // bean. On page one, an element list that CollectionUtil reports as empty
                    // shows the empty-state view.
                    if (CollectionUtil.isEmpty(event.getBean().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        ivNodata.setImageResource(R.drawable.no_icon_policy);
                        tvNodata.setText("");
                    } else {
                        llNodata.setVisibility(View.GONE);
                    }
                    setData(true, event.getBean().getElements());
                } else {
                    setData(false, event.getBean().getElements());
                }
                // Assigned after setData, so this value replaces setData's increment. After page 3
                // arrives, loadMore asks for page 4.
                page = event.getPage() + 1;
                mAdapter.setEnableLoadMore(true);
                break;
            case FETCH_DATA_FAILED:
                mAdapter.loadMoreFail();
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * Replaces the list on refresh, or appends a non-empty page, and a null list counts as size
     * zero. A page with fewer than pageSize items ends load-more, while a full page leaves it open
     * for another request.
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
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(refresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Each row shows the entry's creation time to the minute, its text, and the customer's avatar
     * cropped to a circle, with a placeholder shown while the image loads.
     */
    class TimeAdapter extends BaseQuickAdapter<Dynamic.ElementsBean, BaseViewHolder> {
        public TimeAdapter() {
            super(R.layout.item_dynamic, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Dynamic.ElementsBean item) {
            helper.setText(R.id.tv_time, DateUtil.dateToString(Long.valueOf(item.getCreateOn()), DateUtil.DatePattern.ONLY_MINUTE));
            helper.setText(R.id.tv_desc, item.getContent());
            // Casting mContext requires the adapter to work in an Activity context. The image load
            // is skipped once that Activity is finishing.
            if (!((Activity) mContext).isFinishing())
                Glide.with(mContext).load(item.getCustomerAvatarUrl()).transform(new GlideCircleTransform(mContext)).
                        placeholder(R.drawable.news_icon).into((ImageView) helper.getView(R.id.iv_pic));
        }
    }
}
