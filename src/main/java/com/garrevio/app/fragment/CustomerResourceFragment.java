/*
 * Shows two paged lists, products and resources, each in its own swipe-refresh layout and adapter,
 * with the radio group making one of them visible at a time. refresh and loadMore send page
 * requests through the service's resource manager for whichever list resrourceType selects,
 * passing the stored period along. Results arrive later as ProductEvent or ResourceEvent on the
 * main thread. The onDataSynEvent handlers hand each page to setProductData or setResourceData,
 * which replace or append adapter rows and set the load-more state. Views must be bound in
 * onCreateView before initData and the radio listener use them.
 */
package com.garrevio.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Resource;
import com.sdk.event.resource.ProductEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.event.system.AlertEvent;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.GlideUtil;
import com.garrevio.app.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerResourceFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rv_list_p)
    RecyclerView rvListP;
    @BindView(R.id.rb_product)
    RadioButton rbProduct;
    @BindView(R.id.rb_resource)
    RadioButton rbResource;
    @BindView(R.id.rv_list_r)
    RecyclerView rvListR;
    @BindView(R.id.rl_label)
    LinearLayout rlLabel;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rg_customer)
    RadioGroup rgCustomer;

    @BindView(R.id.swipeLayout_p)
    SwipeRefreshLayout swipeLayoutP;
    @BindView(R.id.swipeLayout_r)
    SwipeRefreshLayout swipeLayoutR;

    /**
     * Sent unchanged with every page request, and stays 0 until setPeriod is called.
     */
    private int period;

    private BaseQuickAdapter mProductAdapter;
    private BaseQuickAdapter mResourceAdapter;

    /**
     * Last requested page for each list. refresh resets it to 1, loadMore raises it before asking,
     * and a failed later page lowers it again. So at page 2, a failed load-more goes to 3 and back
     * to 2, and the next scroll asks for page 3 again.
     */
    private int pageProduct = 1;
    private int pageResource = 1;

    /**
     * 0 selects the product list and 1 the resource list. Starting at 1 means requests made before
     * any radio change go to resources. Any other value makes refresh and loadMore do nothing.
     */
    private int resrourceType = 1;

    /**
     * Stores the position in the fragment arguments under the key "position".
     */
    public static CustomerResourceFragment newInstance(int position) {
        CustomerResourceFragment fragment = new CustomerResourceFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview_customer_resource, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Becoming visible refetches page 1 of the selected list. refresh touches only the counters
     * and the service, not the bound views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            refresh();
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so no view field may be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered here, after onViewCreated has bound the views. On each change the chosen
        // list's layout is shown and the other hidden, and resrourceType and the text colours
        // follow. refresh then fetches page 1 of that list. An unknown id leaves the type as it
        // was but still refreshes.
        rgCustomer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_product:
                        swipeLayoutP.setVisibility(View.VISIBLE);
                        swipeLayoutR.setVisibility(View.GONE);
                        resrourceType = 0;
                        rbProduct.setTextColor(getResources().getColor(R.color.main_color));
                        rbResource.setTextColor(getResources().getColor(R.color.text_dark));
                        break;
                    case R.id.rb_resource:
                        swipeLayoutP.setVisibility(View.GONE);
                        swipeLayoutR.setVisibility(View.VISIBLE);
                        resrourceType = 1;
                        rbResource.setTextColor(getResources().getColor(R.color.main_color));
                        rbProduct.setTextColor(getResources().getColor(R.color.text_dark));
                        break;
                    default:
                        break;
                }
                refresh();
            }
        });
    }

    /**
     * Sets up both lists the same way. Each spinner is started through post, so it runs on a later
     * UI-thread pass rather than immediately. It stays on until a success or failure event for
     * that list turns it off.
     */
    public void initData() {
        rgCustomer.setVisibility(View.VISIBLE);
        tvLabel.setText("资源列表");
        swipeLayoutP.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        rvListP.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        swipeLayoutP.post(new Runnable() {
            @Override
            public void run() {
                swipeLayoutP.setRefreshing(true);
            }
        });

        mProductAdapter = new ProductAdapter();
        mProductAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // A row whose shelfing equals 1 posts a SHELFING alert instead of opening a page. Other
        // rows open the product page built from AppConstants.PRODUCT and the id, with type 5.
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Product.ElementsBean elementsBean = (Product.ElementsBean) adapter.getItem(position);
                //下架
                if (elementsBean.getShelfing() == 1) {
                    EventBus.getDefault().post(new AlertEvent(AlertEvent.EventType.SHELFING, ""));
                } else {
                    WebUrlActivity.invoke(mContext, AppConstants.PRODUCT + elementsBean.getId(), elementsBean.getName(), 5, elementsBean.getId(), elementsBean.getProImage());
                }

            }
        });
        // Both adapters call the same loadMore, which pages whichever list resrourceType currently
        // selects.
        mProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rvListP.setAdapter(mProductAdapter);
        //资源
        swipeLayoutR.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        rvListR.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        swipeLayoutR.post(new Runnable() {
            @Override
            public void run() {
                swipeLayoutR.setRefreshing(true);
            }
        });
        mResourceAdapter = new ResourceAdapter();
        mResourceAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mResourceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });


        // Unlike products, resources pass the item's own type to the web page instead of a fixed
        // 5.
        mResourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Resource.ElementsBean elementsBean = (Resource.ElementsBean) adapter.getItem(position);
                WebUrlActivity.invoke(mContext, AppConstants.RESOURCE + elementsBean.getId(), elementsBean.getName(), elementsBean.getType(), elementsBean.getId(), elementsBean.getCoverImage());
            }
        });

        rvListR.setAdapter(mResourceAdapter);
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // Always asks for page 1. Products pass an empty string as the first argument and
        // resources pass null.
        if (resrourceType == 0) {
            pageProduct = 1;
            getService().getResourceManager().getProductList("", period, 1, pageSize);
        } else if (resrourceType == 1) {
            pageResource = 1;
            getService().getResourceManager().getResourceList(null, period, 1, pageSize);
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The counter is raised before the request, so the request carries the new page number.
        if (resrourceType == 0) {
            pageProduct++;
            getService().getResourceManager().getProductList("", period, pageProduct, pageSize);
        } else if (resrourceType == 1) {
            pageResource++;
            getService().getResourceManager().getResourceList(null, period, pageResource, pageSize);
        }
    }

    /**
     * 获取数据回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ProductEvent event) {
        // Events are ignored while isActive is false. Whether a page replaces or extends the list
        // depends on the page number in the event, not on pageProduct. Load more is enabled again
        // and the spinner stopped in both outcomes.
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    if (event.getPage() == 1) {
                        setProductData(true, event.getProduct().getElements());
                    } else {
                        setProductData(false, event.getProduct().getElements());
                    }
                    mProductAdapter.setEnableLoadMore(true);
                    swipeLayoutP.setRefreshing(false);
                    break;
                case FETCH_DATA_FAILED:
                    mProductAdapter.setEnableLoadMore(true);
                    swipeLayoutP.setRefreshing(false);
                    // Only a failed later page is rolled back and marked as a load-more failure. A
                    // failed page 1 came from refresh and just shows the message.
                    if (pageProduct > 1) {
                        pageProduct--;
                        mProductAdapter.loadMoreFail();
                    }
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ResourceEvent event) {
        // Same handling as for products, applied to the resource adapter, its spinner and
        // pageResource.
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    if (event.getPage() == 1) {
                        setResourceData(true, event.getResource().getElements());
                    } else {
                        setResourceData(false, event.getResource().getElements());
                    }
                    mResourceAdapter.setEnableLoadMore(true);
                    swipeLayoutR.setRefreshing(false);
                    break;
                case FETCH_DATA_FAILED:
                    mResourceAdapter.setEnableLoadMore(true);
                    swipeLayoutR.setRefreshing(false);
                    if (pageResource > 1) {
                        pageResource--;
                        mResourceAdapter.loadMoreFail();
                    }
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * A null list counts as size 0. A refresh replaces the rows even when empty, while an empty
     * later page adds nothing. Fewer rows than pageSize ends loading, with isRefresh passed as the
     * flag that hides the end footer. With pageSize 10, a first page of 4 ends with the footer
     * hidden, while a third page of 4 ends with it shown. Exactly 10 rows count as complete, so
     * one more request follows and may return none.
     */
    private void setProductData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mProductAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mProductAdapter.addData(data);
            }
        }
        if (size < pageSize) {
            mProductAdapter.loadMoreEnd(isRefresh);
        } else {
            mProductAdapter.loadMoreComplete();
        }
    }

    /**
     * Applies the same size and replace-or-append rules as setProductData, but to the resource
     * adapter.
     */
    private void setResourceData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mResourceAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mResourceAdapter.addData(data);
            }
        }
        if (size < pageSize) {
            mResourceAdapter.loadMoreEnd(isRefresh);
        } else {
            mResourceAdapter.loadMoreComplete();
        }
    }

    /**
     * Binds product rows from item_product_grid. Starting with null data leaves the list empty
     * until the first page arrives.
     */
    class ProductAdapter extends BaseQuickAdapter<Product.ElementsBean, BaseViewHolder> {

        public ProductAdapter() {
            super(R.layout.item_product_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Product.ElementsBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_desc1, item.getDescription());
            helper.getView(R.id.tv_price_desc).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price_desc, item.getPromotionFee());
            helper.setText(R.id.tv_price, item.getMoney() + "元");
            //封面
            GlideUtil.loadImge(mContext, (ImageView) helper.getView(R.id.iv_product), item.getProImage());
            // Both branches set tv_data's visibility because rows are recycled, and a reused row
            // would otherwise keep the previous item's button. The button opens
            // AppConstants.SERVER_H5 followed by the item's url.
            if (!TextUtils.isEmpty(item.getZiliaoUrl())) {
                helper.getView(R.id.tv_data).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_data).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + item.getZiliaoUrl(), item.getName(), 5, item.getId(), item.getProImage());
                    }
                });
            } else {
                helper.getView(R.id.tv_data).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds resource rows from item_resource_grid, starting with no data.
     */
    class ResourceAdapter extends BaseQuickAdapter<Resource.ElementsBean, BaseViewHolder> {

        public ResourceAdapter() {
            super(R.layout.item_resource_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Resource.ElementsBean item) {
            helper.setText(R.id.tv_name, item.getName());
            // Shows the update day when present, otherwise the creation day.
            if (item.getUpdateOn() != null) {
                helper.setText(R.id.tv_time, DateUtil.dateToString(item.getUpdateOn(), DateUtil.DatePattern.ONLY_DAY));
            } else {
                helper.setText(R.id.tv_time, DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_DAY));
            }
            // The counts are turned into strings so they are shown as text rather than taken as
            // string-resource ids.
            helper.setText(R.id.tv_view, String.valueOf(item.getViewNum()));
            helper.setText(R.id.tv_share, String.valueOf(item.getForwardNum()));
            //封面
            GlideUtil.loadImge(mContext, (ImageView) helper.getView(R.id.iv_product), item.getCoverImage());

        }
    }

    /**
     * Only stores the value. It takes effect with the next refresh or load-more request, which
     * this call does not start.
     */
    public void setPeriod(int period) {
        this.period = period;
    }
}
