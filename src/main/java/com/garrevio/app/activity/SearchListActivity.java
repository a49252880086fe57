/*
 * Shows search results in one of two paged lists, products or resources, chosen by resrourceType.
 * refresh and loadMore build request parameters with collectMap and hand them to the resource
 * manager. Results come back as ProductEvent or ResourceEvent on the main thread. Those handlers
 * fill the matching adapter, toggle the empty-state view and drive the adapter's load-more footer.
 * The page counters pageProduct and pageResource are shared between the requests and the handlers,
 * so a failed load-more can roll its page back.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.GlideUtil;
import com.garrevio.app.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/SearchListA")
public class SearchListActivity extends BaseActivity {
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Search text, sent as "name" for product requests and as "keyword" for resource requests.
     */
    @Autowired
    String key;
    /**
     * If either insureCompanyId or insureType is non-empty, initData locks the screen to the
     * product list.
     */
    @Autowired
    String insureCompanyId;
    @Autowired
    String insureType;
    @Autowired
    String labelIds;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    private BaseQuickAdapter mProductAdapter;
    private BaseQuickAdapter mResourceAdapter;
    @BindView(R.id.rb_product)
    RadioButton rbProduct;
    @BindView(R.id.rb_resource)
    RadioButton rbResource;
    @BindView(R.id.rg_customer)
    RadioGroup rgCustomer;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rv_list_p)
    RecyclerView rvListP;
    @BindView(R.id.rv_list_r)
    RecyclerView rvListR;
    @BindView(R.id.swipeLayout_p)
    SwipeRefreshLayout swipeLayoutP;
    @BindView(R.id.swipeLayout_r)
    SwipeRefreshLayout swipeLayoutR;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private FragmentPagerAdapter mPagerAdapter = null;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * 1-based page numbers: refresh resets the current one to 1, loadMore increments it, and a
     * failed load-more decrements it again.
     */
    private int pageProduct = 1, pageResource = 1;
    /**
     * 0 selects products and 1 selects resources; any other value makes refresh and loadMore send
     * no request.
     */
    private int resrourceType = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_list);
        // Injection and binding must run before initData, which reads the routed fields and the
        // bound views.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, "搜索结果");
        onBack(llLeft);
        initData();
        // The first request uses whatever resrourceType initData left: 1 when both filters are
        // empty, otherwise 0.
        refresh();
    }

    private void initData() {
        // With no company or type filter, both tabs are offered and the type keeps its default of
        // 1. Otherwise only products are shown and the tabs are hidden.
        if (TextUtils.isEmpty(insureCompanyId) && TextUtils.isEmpty(insureType)) {
            tvLabel.setText("资源列表");
            rbResource.setVisibility(View.VISIBLE);
            rbProduct.setVisibility(View.VISIBLE);
        } else {
            resrourceType = 0;
            swipeLayoutP.setVisibility(View.VISIBLE);
            swipeLayoutR.setVisibility(View.GONE);
            tvLabel.setText("产品列表");
            rbResource.setVisibility(View.GONE);
            rbProduct.setVisibility(View.GONE);
        }
        rgCustomer.setVisibility(View.VISIBLE);
        // Both pull-to-refresh listeners call the same refresh, which reloads page 1 of whichever
        // type is current.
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

        mResourceAdapter = new ResourceAdapter();
        mResourceAdapter.openLoadAnimation(1);
        mProductAdapter = new ProductAdapter();
        mProductAdapter.openLoadAnimation(1);
        rvListP.setAdapter(mProductAdapter);
        rvListP.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        rvListR.setAdapter(mResourceAdapter);
        rvListR.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        // Posting defers setRefreshing until the view has been attached and laid out. Each spinner
        // is cleared only by its own event handler.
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
        // Switching tabs swaps the visible list, updates the type and text colours, then reloads
        // page 1 of the newly selected type.
        rgCustomer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_resource:
                        swipeLayoutP.setVisibility(View.GONE);
                        swipeLayoutR.setVisibility(View.VISIBLE);
                        resrourceType = 1;
                        rbResource.setTextColor(getResources().getColor(R.color.main_color));
                        rbProduct.setTextColor(getResources().getColor(R.color.text_dark));
                        break;
                    case R.id.rb_product:
                        swipeLayoutP.setVisibility(View.VISIBLE);
                        swipeLayoutR.setVisibility(View.GONE);
                        resrourceType = 0;
                        rbProduct.setTextColor(getResources().getColor(R.color.main_color));
                        rbResource.setTextColor(getResources().getColor(R.color.text_dark));
                        break;
                }
                refresh();
            }
        });
    }

    private void refresh() {
        Map<String, String> map = collectMap(resrourceType);
        if (resrourceType == 0) {
            pageProduct = 1;
            map.put("curPage", pageProduct + "");
            getService().getResourceManager().getProductList(map);
        } else if (resrourceType == 1) {
            pageResource = 1;
            map.put("curPage", pageResource + "");
            getService().getResourceManager().getResourceList(map);
        }
    }

    /**
     * The page is incremented before the request is sent, so the failure handlers can undo it.
     */
    private void loadMore() {
        Map<String, String> map = collectMap(resrourceType);
        if (resrourceType == 0) {
            pageProduct++;
            map.put("curPage", pageProduct + "");
            getService().getResourceManager().getProductList(map);
        } else if (resrourceType == 1) {
            pageResource++;
            map.put("curPage", pageResource + "");
            getService().getResourceManager().getResourceList(map);
        }
    }

    /**
     * Product results: ignored while isActive is false. A success replaces or appends data
     * depending on the event's page. A failure restores the page counter and shows the event's
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ProductEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // The load-more listener is attached here rather than in initData, so no load-more
                // request can start before a fetch has succeeded. It is re-attached on every
                // success.
                mProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMore();
                    }
                });
                mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Product.ElementsBean itemBean = (Product.ElementsBean) mProductAdapter.getItem(position);
                        // Opens a detail page whose URL is built from the product id, passing the
                        // name, the fixed value 5, the id and the image.
                        WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "h5/productdetail/" + itemBean.getId(), itemBean.getName(), 5, itemBean.getId(), itemBean.getProImage());
                    }
                });
                // The event's own page number, not the local counter, decides between replacing
                // and appending. The empty view is only updated for page 1.
                if (event.getPage() == 1) {
                    if (CollectionUtil.isEmpty(event.getProduct().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        ivNodata.setImageResource(R.drawable.no_icon_recommend);
                    } else {
                        llNodata.setVisibility(View.GONE);
                    }
                    setProductData(true, event.getProduct().getElements());
                } else {
                    setProductData(false, event.getProduct().getElements());
                }
                mProductAdapter.setEnableLoadMore(true);
                swipeLayoutP.setRefreshing(false);
                break;
            case FETCH_DATA_FAILED:
                mProductAdapter.setEnableLoadMore(true);
                // Example: if loading page 3 fails, pageProduct returns to 2, so the next loadMore
                // requests page 3 again. A failure on page 1 only stops the spinner.
                if (pageProduct > 1) {
                    pageProduct--;
                    mProductAdapter.loadMoreFail();
                }
                swipeLayoutP.setRefreshing(false);
                showToast(event.getMsg());
                break;
            default:
                break;
        }

    }

    /**
     * Same flow as the product handler, using the resource adapter, list and page counter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ResourceEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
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
                        Resource.ElementsBean itemBean = (Resource.ElementsBean) mResourceAdapter.getItem(position);
                        // Unlike the product click, the type argument comes from the item itself.
                        WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "h5/resource/" + itemBean.getId(), itemBean.getName(), itemBean.getType(), itemBean.getId(), itemBean.getCoverImage());
                    }
                });
                if (event.getPage() == 1) {
                    if (CollectionUtil.isEmpty(event.getResource().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        ivNodata.setImageResource(R.drawable.no_icon_recommend);
                    } else {
                        llNodata.setVisibility(View.GONE);
                    }
                    setResourceData(true, event.getResource().getElements());
                } else {
                    setResourceData(false, event.getResource().getElements());
                }
                mResourceAdapter.setEnableLoadMore(true);
                swipeLayoutR.setRefreshing(false);
                break;
            case FETCH_DATA_FAILED:
                mResourceAdapter.setEnableLoadMore(true);
                if (pageResource > 1) {
                    pageResource--;
                    mResourceAdapter.loadMoreFail();
                }
                swipeLayoutR.setRefreshing(false);
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * A true flag replaces the whole list, passing null through unchanged. A false flag appends,
     * but only when items arrived. A page shorter than pageSize ends paging; for example, if
     * pageSize were 10, 7 items call loadMoreEnd and 10 call loadMoreComplete. Passing flag hides
     * the end footer when the short page is the first.
     */
    private void setResourceData(boolean flag, List list) {
        int size = list == null ? 0 : list.size();
        if (flag) {
            mResourceAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mResourceAdapter.addData(list);
            }
        }
        if (size < pageSize) {
            mResourceAdapter.loadMoreEnd(flag);
        } else {
            mResourceAdapter.loadMoreComplete();
        }
    }

    /**
     * Product counterpart of setResourceData, with the same replace, append and end-of-paging
     * rules.
     */
    private void setProductData(boolean flag, List list) {
        int size = list == null ? 0 : list.size();
        if (flag) {
            mProductAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mProductAdapter.addData(list);
            }
        }
        if (size < pageSize) {
            mProductAdapter.loadMoreEnd(flag);
        } else {
            mProductAdapter.loadMoreComplete();
        }
    }

    /**
     * Type 0 gives name, pageSize, insureCompanyId, insureType and labelIds; type 1 gives keyword,
     * pageSize and labelIds; any other type gives an empty map. Unset fields go in as null values,
     * and callers add curPage.
     */
    public Map<String, String> collectMap(int type) {
        Map<String, String> requestMap = new HashMap<>();
        if (type == 0) {
            requestMap.put("name", key);
            requestMap.put("pageSize", String.valueOf(pageSize));
            requestMap.put("insureCompanyId", insureCompanyId);
            requestMap.put("insureType", insureType);
            requestMap.put("labelIds", labelIds);
        } else if (type == 1) {
            requestMap.put("keyword", key);
            requestMap.put("pageSize", String.valueOf(pageSize));
            requestMap.put("labelIds", labelIds);
        }
        return requestMap;
    }

    /**
     * Resource row: shows the name, view count and forward count, hides tv_data, and loads the
     * cover image. The adapter starts with a null data list.
     */
    class ResourceAdapter extends BaseQuickAdapter<Resource.ElementsBean, BaseViewHolder> {

        public ResourceAdapter() {
            super(R.layout.item_resource_grid_forward, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Resource.ElementsBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_view, String.valueOf(item.getViewNum()));
            helper.setText(R.id.tv_share, String.valueOf(item.getForwardNum()));
            helper.getView(R.id.tv_data).setVisibility(View.GONE);
            GlideUtil.loadImge(mContext, (ImageView) helper.getView(R.id.iv_product), item.getCoverImage());
        }
    }

    /**
     * Product row: shows the name and product image and hides tv_data. The adapter starts with a
     * null data list.
     */
    class ProductAdapter extends BaseQuickAdapter<Product.ElementsBean, BaseViewHolder> {

        public ProductAdapter() {
            super(R.layout.item_product_grid_forward, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Product.ElementsBean item) {
            helper.setText(R.id.tv_name, item.getName());
            GlideUtil.loadImge(mContext, (ImageView) helper.getView(R.id.iv_product), item.getProImage());
            helper.getView(R.id.tv_data).setVisibility(View.GONE);
        }
    }
}
