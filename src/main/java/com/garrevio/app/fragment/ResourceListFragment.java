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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.resource.Resource;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.view.GlideRoundTransformation;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of one resource type. Several instances can be alive at once and share the same
 * ResourceEvent stream.
 */
public class ResourceListFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Set through setType, not read from the arguments. It is passed to getResourceList and used
     * to drop responses meant for other tabs.
     */
    private int type;
    private BaseQuickAdapter mAdapter;
    /**
     * The next page to request. A refresh asks for page 1 and setData then sets this to 2, so the
     * following loadMore requests page 2.
     */
    private int page;

    public static ResourceListFragment newInstance(int position) {
        ResourceListFragment resourceListFragment = new ResourceListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);

        resourceListFragment.setArguments(bundle);

        return resourceListFragment;
    }

    public void setType(int type) {
        this.type = type;
    }

    Unbinder unbinder;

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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads from page 1 every time the pager makes this tab current. This can happen before
        // the view exists, which is why refresh checks mAdapter for null.
        if (isVisibleToUser) {    // fragment可见时加载数据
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
        mAdapter = new ResourceAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Resource.ElementsBean bean = (Resource.ElementsBean) baseQuickAdapter.getItem(i);

                int resouceType = bean.getType();

                long id = bean.getId();
                WebUrlActivity.invoke(mContext, AppConstants.RESOURCE + bean.getId(), bean.getName(), resouceType, id, bean.getCoverImage());
            }
        });

        // Load-more stays off until the first response arrives, so a page 2 request cannot race
        // the first page 1 request.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refresh();
            }
        });

        // Posted so the spinner appears once the layout is attached. It stays until a matching
        // success or any failure event stops it.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
    }

    private void refresh() {
        page = 1;
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(false);
        }

        getService().getResourceManager().getResourceList(type, null, 1, pageSize);
    }

    private void loadMore() {
        getService().getResourceManager().getResourceList(type, null, page, pageSize);
    }

    /**
     * A page shorter than pageSize ends paging. For example, with pageSize 10, a 7-item response
     * calls loadMoreEnd. On a refresh, passing true hides the end footer. Null data counts as size
     * 0.
     */
    private void setData(boolean isRefresh, List data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < pageSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ResourceEvent event) {
        if (!isActive) return;

        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Responses for another tab's type are ignored. Failures carry no type check, so
                // every active list stops its spinner and shows the message.
                if(type != event.getType())
                    return;
                // Page 1 replaces the list and any later page appends to it.
                if (event.getPage() == 1) {
                    setData(true, event.getResource().getElements());
                } else {
                    setData(false, event.getResource().getElements());
                }
                page = event.getPage() + 1;
                mAdapter.setEnableLoadMore(true);
                swipeLayout.setRefreshing(false);
                break;
            case FETCH_DATA_FAILED:
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                if (type == event.getType()) {
                    mAdapter.loadMoreFail();
                }
                showToast(event.getMsg());
                break;
        }
    }

    class ResourceAdapter extends BaseQuickAdapter<Resource.ElementsBean, BaseViewHolder> {

        public ResourceAdapter() {
            super(R.layout.item_resource_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Resource.ElementsBean item) {
            helper.setText(R.id.tv_name, item.getName());
            // Shows the update time when there is one, and otherwise the creation time.
            if(item.getUpdateOn() != null)
                helper.setText(R.id.tv_time, DateUtil.dateToString(Long.valueOf(item.getUpdateOn().longValue()), DateUtil.DatePattern.ONLY_DAY));
            else helper.setText(R.id.tv_time, DateUtil.dateToString(Long.valueOf(item.getCreateOn()), DateUtil.DatePattern.ONLY_DAY));
            helper.setText(R.id.tv_view, String.valueOf(item.getViewNum()));
            helper.setText(R.id.tv_share, String.valueOf(item.getForwardNum()));
            Glide.with(mContext)
                    .load(item.getCoverImage())
                    .transform(new GlideRoundTransformation(mContext, 4))
                    .into((ImageView) helper.getView(R.id.iv_product));

        }
    }
}
