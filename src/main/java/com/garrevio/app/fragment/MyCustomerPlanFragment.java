/*
 * Lists the products tied to one customer, with pull-to-refresh and paging, and opens a product's
 * web detail page when a row is tapped. Becoming visible or pulling to refresh resets the page
 * counter p to 1 and requests that page of customer history, while load-more requests the current
 * p. Replies arrive as CustomerHistoryEvent on the main thread. An accepted success updates the
 * host activity's header, fills or extends the adapter, and advances p. setCustomerId and
 * setActivity must be called before a reply arrives, since refresh reads customerId and the
 * success path calls activity.initHeader.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.customer.CustomerHistory;
import com.sdk.event.customer.CustomerHistoryEvent;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.activity.MyCustomerDetailActivity;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.view.GlideRoundTransformation;
import com.garrevio.app.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCustomerPlanFragment extends BaseFragment {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private Unbinder unbinder;

    private BaseQuickAdapter mAdapter;
    /**
     * The next 1-based page to request. setData advances it after each accepted page, so after
     * page 1 the next load-more asks for page 2.
     */
    private int p = 1;
    private long customerId;
    private MyCustomerDetailActivity activity;

    public static MyCustomerPlanFragment newInstance(int position) {
        MyCustomerPlanFragment fragment = new MyCustomerPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setCustomerId(long id) {
        customerId = id;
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
        // Runs after binding because initData uses rvList and swipeLayout.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // refresh only issues a request and touches no view, so it can run before the view
            // exists.
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per created view; unbinding twice would throw.
        unbinder.unbind();
    }

    public void setActivity(MyCustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        mAdapter = new CustomerAdapter();
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter is typed to ElementsBean and filled only from
                // the product page elements.
                CustomerHistory.ProductJdbcPageBean.ElementsBean bean = (CustomerHistory.ProductJdbcPageBean.ElementsBean) adapter.getItem(position);
                // The URL is AppConstants.SERVER_H5, then "/h5/productdetail/", then the item id;
                // the item's name, id and image are also passed to the web screen.
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "/h5/productdetail/" + bean.getId(), bean.getName(), 5, bean.getId(), bean.getProImage());
            }
        });

        // 不显示刷新进度
        swipeLayout.setRefreshing(false);
        // 监听下拉刷新事件
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });

        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                // 设置刷新状态
                swipeLayout.setRefreshing(false);
            }
        });
    }

    private void refresh() {
        // Resetting to 1 makes the next accepted reply replace the list, and any load-more reply
        // still pending is then dropped for not matching p.
        p = 1;
        getService().getCustomerManager().getCustomerHistory(customerId, p, pageSize);
    }

    private void loadMore() {
        // p is advanced only when a reply is accepted, so a failed request is retried with the
        // same page.
        getService().getCustomerManager().getCustomerHistory(customerId, p, pageSize);
    }

    /**
     * If pageSize were 10, a full page of 10 would call loadMoreComplete and keep paging open,
     * while 4 items or a null list (size 0) would call loadMoreEnd.
     */
    private void setData(boolean isRefresh, List data) {
        // p advances even for an empty page.
        p++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            // An empty later page adds nothing to the list but still ends paging below.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < pageSize) {
            //the end
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerHistoryEvent event) {
        // The spinner is stopped on every reply, but only while the view is still bound; after
        // unbind the field is null.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // The header and list are changed only while isActive holds.
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_LIST_SUCCESS:
                    // A reply for a page other than the next expected one was overtaken by a
                    // refresh, so it is dropped.
                    if (event.getPage() != p) {
                        break;
                    }
                    activity.initHeader(event.getCustomer());
                    // Page 1 replaces the list and later pages are appended.
                    if (event.getPage() == 1) {
                        setData(true, event.getCustomer().getProductJdbcPage().getElements());
                    } else {
                        setData(false, event.getCustomer().getProductJdbcPage().getElements());
                    }
                    mAdapter.setEnableLoadMore(true);
                    break;
                case FETCH_LIST_FAILED:
                    // p stays unchanged on failure, so the next load-more asks for the same page
                    // again.
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.loadMoreFail();
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts with no data and is filled only through setData.
     */
    class CustomerAdapter extends BaseQuickAdapter<CustomerHistory.ProductJdbcPageBean.ElementsBean, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_customer_history, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerHistory.ProductJdbcPageBean.ElementsBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_time, DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
            // The price is printed as returned by getMoney, with the currency sign in front.
            helper.setText(R.id.tv_money, "¥ " + item.getMoney());
            // mContext is cast to Activity, so the adapter must be attached from an activity
            // context. The image load is skipped while that activity is finishing, because Glide
            // ties the load to that activity's lifecycle.
            if (!((Activity) mContext).isFinishing()) {
                // The product image is loaded with rounded corners, and default_img is shown while
                // it loads.
                Glide.with(mContext)
                        .load(item.getProImage())
                        .transform(new GlideRoundTransformation(mContext,10))
                        .placeholder(R.drawable.default_img)
                        .into(((ImageView) helper.getView(R.id.iv_product)));
            }
        }
    }
}
