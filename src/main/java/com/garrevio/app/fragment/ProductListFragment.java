/*
 * Shows a paged, pull-to-refresh list of products, filtered by a collapsible three-column grid of
 * product types. Requests go out through the service's resource manager, and results come back as
 * EventBus events handled on the main thread. refresh and loadMore send requests, the ProductEvent
 * handler passes results to setData, and setData decides whether more pages may load. The selected
 * type code in mInsureType and the next page number in page are shared between the request methods
 * and the event handlers. The view fields are bound in onCreateView, so initProductType and
 * initData must run after binding.
 */
package com.garrevio.app.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.ProductType;
import com.sdk.event.resource.ProductEvent;
import com.sdk.event.resource.ProductTypeEvent;
import com.sdk.event.system.AlertEvent;
import com.garrevio.app.R;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.adapter.ProductTypeAdapter;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.Utils;
import com.garrevio.app.view.GlideRoundTransformation;
import com.garrevio.app.widget.FixFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品超市-tab
 */
public class ProductListFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_product_type)
    RecyclerView mRvProductType;
    @BindView(R.id.iv_tag)
    ImageView mIvTag;
    @BindView(R.id.ll_show_type)
    LinearLayout mLlShowType;
    Unbinder unbinder;
    private ProductTypeAdapter mProductTypeAdapter;
    private BaseQuickAdapter mAdapter;
    /**
     * Next page number to request; refresh resets it to 1, and a successful fetch leaves it at the
     * fetched page plus one, for example 2 after page 1 arrives.
     */
    private int page;
    /**
     * Read by the adapter for every row; a SHOW_FEE event changes it and redraws all rows.
     */
    private boolean isShowFee = true;
    /**
     * Product-type code sent as the filter on each list request; it starts empty and goes back to
     * empty when an entry without a code is picked.
     */
    private String mInsureType = "";
    /**
     * Backs the type grid; the grid adapter is built on this same list, so filling it in place and
     * notifying is what updates the grid.
     */
    private List<ProductType.DataBean> mProductTypeList;
    /**
     * Flipped by onViewClicked after each toggle; it starts false, so the first click takes the
     * hide branch.
     */
    private boolean mIsShowType;

    /**
     * Stores the index under the "position" argument so it is kept when the system re-creates the
     * fragment.
     */
    public static ProductListFragment newInstance(int index) {
        ProductListFragment tabFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Needs the bound mRvProductType, so it runs after binding and before the view is
        // returned.
        initProductType();
        return view;
    }

    /**
     * Sets up the type grid with an empty list and a click handler that changes the filter and
     * reloads from page 1, then requests the type list; the answer fills the grid through the
     * ProductTypeEvent handler.
     */
    private void initProductType() {
        mProductTypeList = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRvProductType.setLayoutManager(manager);
        mProductTypeAdapter = new ProductTypeAdapter(getActivity(), mProductTypeList);
        mRvProductType.setAdapter(mProductTypeAdapter);
        mProductTypeAdapter.setOnItemClickListener(new ProductTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Position indexes mProductTypeList, whose index 0 holds the "全部" entry once types
                // arrive.
                ProductType.DataBean dataBean = mProductTypeList.get(position);
                // A null or empty code becomes "", so picking an entry without a code, such as
                // "全部", clears the filter.
                mInsureType = TextUtils.isEmpty(dataBean.getCode()) ? "" : dataBean.getCode();
                refresh();
            }
        });

        //获取产品类型
        getService().getResourceManager().getProductType("type_product");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so rvList and swipeLayout are already bound.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the tab becomes visible, the list reloads from page 1 with the current filter;
        // nothing is sent when the tab is hidden.
        if (isVisibleToUser) {
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, because the fragment can outlive its view.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ProductAdapter();
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Product.ElementsBean elementsBean = ((Product.ElementsBean) adapter.getItem(position));
                // A product whose shelfing value is 1 opens no page; an alert event is posted
                // instead.
                if (elementsBean.getShelfing() == 1) {
                    EventBus.getDefault().post(new AlertEvent(AlertEvent.EventType.SHELFING, ""));
                } else {
                    // Opens the product page at AppConstants.PRODUCT with the product id appended.
                    WebUrlActivity.invoke(mContext, AppConstants.PRODUCT + elementsBean.getId(),
                            elementsBean.getName(), 5, elementsBean.getId(), elementsBean.getProImage());
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Called by the adapter when the list nears its end while load-more is enabled.
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Posted so it runs on a later main-thread pass, after the view is attached; the
        // ProductEvent handler clears the spinner again.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
    }


    /**
     * Resets paging to the first page and requests it with the current type filter; the answer
     * arrives as a ProductEvent.
     */
    private void refresh() {
        page = 1;
        getService().getResourceManager().getProductList(mInsureType, null, page, pageSize);
    }


    /**
     * Requests the page number left by the last successful fetch, without changing page itself.
     */
    private void loadMore() {
        getService().getResourceManager().getProductList(mInsureType, null, page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ProductEvent event) {
        // Events that arrive while the fragment is inactive are dropped, so no bound views are
        // touched then.
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    Product product = event.getProduct();
                    // Page 1 replaces the list, and any later page is appended to it.
                    if (event.getPage() == 1) {
                        setData(true, product.getElements());
                    } else {
                        setData(false, product.getElements());
                    }
                    // Replaces the increment made in setData, so the next page is the fetched one
                    // plus one: after page 3 arrives, page becomes 4.
                    page = event.getPage() + 1;
                    mAdapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                    break;
                case FETCH_DATA_FAILED:
                    // page is not advanced on failure, so the adapter can offer another load-more
                    // attempt for the same page.
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.loadMoreFail();
                    swipeLayout.setRefreshing(false);
                    showToast(event.getMsg());
                    break;
                case SHOW_FEE: //是否显示费率
                    // No request is sent; the rows are redrawn so each one shows or hides its fee
                    // text by the new flag.
                    isShowFee = event.isShowFee();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ProductTypeEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_PRODUCT_TYPE_SUCCESS:
                    ProductType productType = event.getProductType();
                    List<ProductType.DataBean> data = productType.getData();
                    // A response without data leaves the grid and its selection as they were.
                    if (data != null) {
                        int defaultPostion = -1;
                        mProductTypeAdapter.checkedPosition = defaultPostion;
                        mProductTypeList.clear();

                        // An entry with only a label and no code is put first, and picking it
                        // sends an empty filter. For example, three types from the server give a
                        // grid of four entries.
                        ProductType.DataBean allBean = new ProductType.DataBean();
                        allBean.setLabel("全部");
                        mProductTypeList.add(0, allBean);

                        mProductTypeList.addAll(data);
                        mProductTypeAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Applies one page of results: refresh true replaces the list, and false appends data that is
     * not empty. A page shorter than pageSize ends loading, while a full page lets the adapter ask
     * for the next one. With pageSize 10, a first page of 4 items calls loadMoreEnd(true), and 10
     * items call loadMoreComplete.
     */
    private void setData(boolean refresh, List data) {
        // The caller overwrites this value from the event right after this method returns.
        page++;
        // Null data counts as zero items, so it ends loading like an empty page.
        final int size = data == null ? 0 : data.size();
        if (refresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(refresh);

        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @OnClick(R.id.ll_show_type)
    public void onViewClicked() {
        if (mIsShowType) {
            viewRotation(360);
            mRvProductType.setVisibility(View.VISIBLE);
        } else {
            viewRotation(180);
            mRvProductType.setVisibility(View.GONE);
        }
        mIsShowType = !mIsShowType;
    }

    /**
     * Rotates the arrow about its centre to an absolute angle; the pivot uses integer division, so
     * an icon 45 pixels wide gets pivot 22. Animating from 180 to 360 keeps turning in the same
     * direction instead of going back, and 360 looks the same as 0.
     */
    private void viewRotation(int rotation) {
        mIvTag.setPivotX(mIvTag.getWidth() / 2);
        mIvTag.setPivotY(mIvTag.getHeight() / 2);
        mIvTag.animate().rotation(rotation);
    }


    /**
     * Binds each product to an item_product_grid row; the adapter starts with no data, which
     * setNewData and addData then supply.
     */
    class ProductAdapter extends BaseQuickAdapter<Product.ElementsBean, BaseViewHolder> {

        public ProductAdapter() {
            super(R.layout.item_product_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Product.ElementsBean item) {
            // Margins of 2dp on every side, passed with each badge added below.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginLayoutParams.setMargins(Utils.dip2px(mContext, 2), Utils.dip2px(mContext, 2),
                    Utils.dip2px(mContext, 2), Utils.dip2px(mContext, 2));

            FixFlowLayout view = helper.getView(R.id.ff_layout);
            // Rows are recycled, so the previous product's badges are removed before this
            // product's badges are added.
            view.removeAllViews();
            // Each flag that is set adds one badge image, in the order of these checks; a product
            // with no flags set shows an empty badge row.
            if (item.getShelfing() == 1) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(R.drawable.mark_icon_frame);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(getActivity(),80)));
                view.addView(imageView, marginLayoutParams);
            }
            if (item.getProBao() == 1) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(R.drawable.mark_icon_bursting);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(getActivity(),80)));
                view.addView(imageView, marginLayoutParams);
            }
            if (item.getProCustom() == 1) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(R.drawable.mark_icon_customized);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(getActivity(),80)));
                view.addView(imageView, marginLayoutParams);
            }

            if (item.getProHot() == 1) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(R.drawable.mark_icon_sale);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(getActivity(),80)));
                view.addView(imageView, marginLayoutParams);
            }
            if (item.isGift()) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(R.drawable.mark_icon_give);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(getActivity(),80)));
                view.addView(imageView, marginLayoutParams);
            }

            if (item.getProNew() == 1) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(R.drawable.mark_icon_new);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(getActivity(),80)));
                view.addView(imageView, marginLayoutParams);
            }

            if (item.getProShan() == 1) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(R.drawable.mark_icon_pay);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(getActivity(),80)));
                view.addView(imageView, marginLayoutParams);
            }

            // The tv_data link is shown only when getZiliaoUrl is not empty, and a click opens
            // AppConstants.SERVER_H5 with that path appended. Both branches set visibility because
            // rows are recycled.
            if (!TextUtils.isEmpty(item.getZiliaoUrl())) {
                helper.getView(R.id.tv_data).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_data).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + item.getZiliaoUrl(), item.getName(), 5, item.getId(), item.getProImage());
                    }
                });
            } else {
                helper.getView(R.id.tv_data).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_desc1, item.getDescription());
            // The fee text is shown only when the flag is on, a user is present and its check
            // status is 2. Otherwise it is INVISIBLE, which keeps its space so the row layout does
            // not shift.
            if (isShowFee && user != null && user.getIsCheck() == 2) {
                helper.getView(R.id.tv_price_desc).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_price_desc).setVisibility(View.INVISIBLE);
            }
            helper.setText(R.id.tv_price_desc, item.getPromotionFee());
            // A money value of 99 shows as "¥ 99起".
            helper.setText(R.id.tv_price, "¥ " + item.getMoney() + "起");
            Glide.with(mContext)
                    .load(item.getProImage())
                    .transform(new GlideRoundTransformation(mContext, 4))
                    .into((ImageView) helper.getView(R.id.iv_product));
        }
    }
}
