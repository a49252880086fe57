/*
 * Lists products or resources that the user can share and record as forwarded to one customer.
 * onCreate injects the routed extras and binds the views. It then lets initData choose the
 * starting list from period and wire the tabs, pull-to-refresh and adapters, and finally calls
 * refresh. refresh and loadMore only send a page request through the resource manager; results
 * come back as EventBus events to the two onDataSynEvent handlers, which fill the adapters and
 * stop the spinners. resrourceType decides which list every request and tab switch targets, while
 * pageProduct and pageResource track the last page requested for each list.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Resource;
import com.sdk.event.resource.ProductEvent;
import com.sdk.event.resource.ResourceEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.GlideUtil;
import com.garrevio.app.util.ShareUtil;
import com.garrevio.app.util.Utils;
import com.garrevio.app.view.LinearLayoutSpacesItemDecoration;
import com.garrevio.app.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/forwardListA")
public class ForwardListActivity extends BaseActivity {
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
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rb_product)
    RadioButton rbProduct;
    @BindView(R.id.rb_resource)
    RadioButton rbResource;
    @BindView(R.id.rg_customer)
    RadioGroup rgCustomer;
    @BindView(R.id.rv_list_p)
    RecyclerView rvListP;
    @BindView(R.id.swipeLayout_p)
    SwipeRefreshLayout swipeLayoutP;
    @BindView(R.id.rv_list_r)
    RecyclerView rvListR;
    @BindView(R.id.swipeLayout_r)
    SwipeRefreshLayout swipeLayoutR;
    private FragmentPagerAdapter mPagerAdapter = null;
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private BaseQuickAdapter mResourceAdapter;
    private BaseQuickAdapter mProductAdapter;
    /**
     * Last requested product page, counted from 1: refresh resets it, loadMore raises it, and a
     * failed later page lowers it again.
     */
    private int pageProduct = 1;
    /**
     * Same counter for the resource list.
     */
    private int pageResource = 1;
    /**
     * Set from the "period" extra; 2 means a product-only screen with the tabs hidden, and
     * getRealPeriod maps it to the category sent with each request.
     */
    @Autowired
    int period;

    /**
     * When above zero, sent as the category in place of the value getRealPeriod would derive from
     * period.
     */
    @Autowired
    int realPeriod;
    /**
     * Customer passed with every productForward or resourceForward call made when an item is
     * shared.
     */
    @Autowired
    long customerId;
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_list);
        // Injection comes before initData so period already holds the routed value when the
        // starting list is chosen.
        ARouter.getInstance().inject(this);
        // Binding must precede initData and refresh, which touch the bound views.
        ButterKnife.bind(this);
        setTitle(tvTitle, "去转发");
        onBack(llLeft);
        initData();
        refresh();

    }

    /**
     * 0 aims requests at the product list, 1 at the resource list; starts at 1 and initData
     * switches it to 0 only when period is 2.
     */
    private int resrourceType = 1;

    private void initData() {

        // Period 2 gives a product list only, so both tab buttons are hidden and the user cannot
        // switch.
        if (period == 2) {
            resrourceType = 0;
            swipeLayoutP.setVisibility(View.VISIBLE);
            swipeLayoutR.setVisibility(View.GONE);
            tvLabel.setText("产品列表");
            rbResource.setVisibility(View.GONE);
            rbProduct.setVisibility(View.GONE);
        } else {
            // Other periods keep resources as the default list and show both tabs.
            tvLabel.setText("资源列表");
            rbResource.setVisibility(View.VISIBLE);
            rbProduct.setVisibility(View.VISIBLE);
        }
        rgCustomer.setVisibility(View.VISIBLE);
        // Both spinners call the same refresh, which reloads page 1 of whichever list
        // resrourceType currently selects.
        swipeLayoutP.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        swipeLayoutR.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Both adapters start empty; rows arrive through setProductData and setResourceData.
        mResourceAdapter = new ResourceAdapter();
        mResourceAdapter.openLoadAnimation(1);

        mProductAdapter = new ProductAdapter();
        mProductAdapter.openLoadAnimation(1);

        rvListP.setAdapter(mProductAdapter);
        rvListP.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        rvListP.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(this, 1.0F)));

        rvListR.setAdapter(mResourceAdapter);
        rvListR.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        rvListR.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(this, 1.0F)));
        // Posted so setRefreshing runs after the layouts are attached; each spinner is turned off
        // only by the result event for its own list.
        swipeLayoutP.post(new Runnable() {
            @Override
            public void run() {
                swipeLayoutP.setRefreshing(true);
            }
        });
        swipeLayoutR.post(new Runnable() {
            @Override
            public void run() {
                swipeLayoutR.setRefreshing(true);
            }
        });
        // A tab change swaps the visible list, updates resrourceType and the button colours, then
        // reloads page 1 of the new list.
        rgCustomer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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

                }
                // Runs for every checked id, so an unmatched id simply reloads the list already
                // selected.
                refresh();
            }
        });
    }


    /**
     * Starts the selected list over at page 1; the reply is handled asynchronously in
     * onDataSynEvent, where page 1 replaces the adapter contents.
     */
    private void refresh() {
        int realPeriod = getRealPeriod(period);
        if (resrourceType == 0) {
            pageProduct = 1;
            getService().getResourceManager().getProductList("", realPeriod, pageProduct, pageSize);
        } else if (resrourceType == 1) {
            pageResource = 1;
            getService().getResourceManager().getResourceList(null, realPeriod, pageResource, pageSize);
        }
    }

    //获取真实分类
    private int getRealPeriod(int period) {
        // The field realPeriod wins when positive; otherwise the period argument maps 1 to 1, 2 or
        // 3 to 2, 4 to 3, 5 or 6 to 4, and anything else to 0. Example: period 5 with realPeriod 0
        // yields 4, while realPeriod 7 yields 7 whatever the period.
        if (realPeriod > 0) {
            return realPeriod;
        }
        if (period == 1) {
            return 1;
        } else if (period == 2 || period == 3) {
            return 2;
        } else if (period == 4) {
            return 3;
        } else if (period == 5 || period == 6) {
            return 4;
        }
        return 0;
    }

    //加载更多
    private void loadMore() {

        // The counter is raised before the request, so the reply carries a page above 1 and is
        // appended; a failure undoes the raise, letting the next scroll retry the same page.
        int realPeriod = getRealPeriod(period);
        if (resrourceType == 0) {
            pageProduct++;
            getService().getResourceManager().getProductList("", realPeriod, pageProduct, pageSize);
        } else if (resrourceType == 1) {
            pageResource++;
            getService().getResourceManager().getResourceList(null, realPeriod, pageResource, pageSize);
        }

    }

    //======================================================================================================产品信息


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ProductEvent productEvent) {
        // Events that arrive while isActive is false are dropped without touching the list or the
        // spinner.
        if (!isActive) {
            return;
        }
        switch (productEvent.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Listeners are attached anew on each success, so load-more and item taps only
                // work once a first page has loaded.
                mProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMore();
                    }
                });
                mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Product.ElementsBean item = (Product.ElementsBean) mProductAdapter.getItem(position);
                        // Opens the product's H5 detail page, built from SERVER_H5 and the item
                        // id, passing the name, id and product image.
                        WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "/h5/productdetail/" + item.getId(),
                                item.getName(), 5, item.getId(), item.getProImage());
                    }
                });
                // Page 1 replaces the list, so a pull-to-refresh discards earlier pages; any other
                // page is appended.
                if (productEvent.getPage() == 1) {
                    setProductData(true, productEvent.getProduct().getElements());
                } else {
                    setProductData(false, productEvent.getProduct().getElements());
                }
                // Load-more is re-enabled on success and on failure alike, and the product spinner
                // is stopped in both cases.
                mProductAdapter.setEnableLoadMore(true);
                swipeLayoutP.setRefreshing(false);
                break;
            case FETCH_DATA_FAILED:
                mProductAdapter.setEnableLoadMore(true);
                swipeLayoutP.setRefreshing(false);
                // A failed load-more rolls the page counter back and marks the load as failed.
                if (pageProduct > 1) {
                    pageProduct--;
                    mProductAdapter.loadMoreFail();
                }
                // The message is shown for first-page and later-page failures alike; only later
                // pages roll the counter back.
                showToast(productEvent.getMsg());
                break;

        }
    }


    //======================================================================================================资源信息


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ResourceEvent resourceEvent) {
        if (!isActive) {
            return;
        }
        switch (resourceEvent.getEvent()) {
            case FETCH_DATA_SUCCESS:
                mResourceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMore();
                    }
                });

                mResourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Resource.ElementsBean item = (Resource.ElementsBean) mResourceAdapter.getItem(position);
                        // Unlike the product handler, the item's own type is passed to
                        // WebUrlActivity instead of a fixed value.
                        WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "/h5/resource/" + item.getId(),
                                item.getName(), item.getType(), item.getId(), item.getCoverImage());
                    }
                });
                if (resourceEvent.getPage() == 1) {
                    setResourceData(true, resourceEvent.getResource().getElements());
                } else {
                    setResourceData(false, resourceEvent.getResource().getElements());
                }

                mResourceAdapter.setEnableLoadMore(true);
                swipeLayoutR.setRefreshing(false);
                break;
            case FETCH_DATA_FAILED:
                mResourceAdapter.setEnableLoadMore(true);
                swipeLayoutR.setRefreshing(false);
                // Same rollback as for products, keeping pageResource equal to the last page that
                // actually loaded.
                if (pageResource > 1) {
                    pageResource--;
                    mResourceAdapter.loadMoreFail();
                }
                showToast(resourceEvent.getMsg());
                break;

        }
    }


    /**
     * A refresh replaces the data outright, even with null, while an append skips empty pages. A
     * page shorter than pageSize ends load-more; otherwise more may be requested. If the page size
     * were 10, 7 items would call loadMoreEnd and 10 would call loadMoreComplete. isRefresh is
     * passed on as loadMoreEnd's flag.
     */
    private void setResourceData(boolean isRefresh, List data) {
        // A null list counts as zero items, which also ends load-more.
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
     * Same rules as setResourceData, applied to the product adapter.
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

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Resource rows show the name, the view and forward counts, the cover image and a share
     * control.
     */
    class ResourceAdapter extends BaseQuickAdapter<Resource.ElementsBean, BaseViewHolder> {
        public ResourceAdapter() {
            super(R.layout.item_resource_grid_forward, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Resource.ElementsBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_view, String.valueOf(item.getViewNum()));
            helper.setText(R.id.tv_share, String.valueOf(item.getForwardNum()));
            // The listener is replaced on each bind, so on a recycled row it captures the item
            // currently shown. Sharing sends the resource link with the current user's id as
            // agentId, then reports the forward for customerId.
            helper.getView(R.id.tv_data).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ShareUtil(ForwardListActivity.this).share(AppConstants.RESOURCE + item.getId() + "?agentId=" + user.getId(), item.getName(), item.getName(), item.getCoverImage());
                    getService().getCustomerManager().resourceForward(item.getId(), customerId);
                }
            });
            GlideUtil.loadImge(mContext, (ImageView) helper.getView(R.id.iv_product), item.getCoverImage());
        }
    }

    /**
     * Product rows show the name, the image and a share control, without the counters that
     * resource rows show.
     */
    class ProductAdapter extends BaseQuickAdapter<Product.ElementsBean, BaseViewHolder> {
        public ProductAdapter() {
            super(R.layout.item_product_grid_forward, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Product.ElementsBean item) {
            helper.setText(R.id.tv_name, item.getName());
            GlideUtil.loadImge(mContext, (ImageView) helper.getView(R.id.iv_product), item.getProImage());
            helper.getView(R.id.tv_data).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same share-then-report order as for resources, using the product link and
                    // productForward.
                    new ShareUtil(ForwardListActivity.this).share(AppConstants.PRODUCT + item.getId() + "?agentId=" + user.getId(), item.getName(), item.getName(), item.getProImage());
                    getService().getCustomerManager().productForward(item.getId(), customerId);
                }
            });
        }
    }

    /**
     * Setters overwrite the injected values; a change here reaches later refresh and loadMore
     * calls but not the tab setup initData already made.
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    public void setRealPeriod(int realPeriod) {
        this.realPeriod = realPeriod;
    }

}
