/*
 * Shows one customer's policies as a paged, pull-to-refresh list that is filled by asynchronous
 * events rather than return values. onCreate injects the customer id, binds the views, sets up the
 * adapter and then calls refresh. refresh and loadMore only send a request through the user
 * manager. The matching PolicyEvent arrives on the main thread and goes through onDataSynEvent
 * into setData. The next page number is kept in the field p, which refresh resets and setData
 * advances, so the page requested and the page reported must stay in step.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.user.Policy;
import com.sdk.event.user.PolicyEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.GlideUtil;
import com.garrevio.app.view.RecyclerViewNoBugLinearLayoutManager;

import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/CustomerPolicyA")
public class CustomerPolicyActivity extends BaseActivity {


    /**
     * Filled from the Intent by ARouter.inject in onCreate, and it must be set before refresh
     * sends the first request; it stays 0 unless the extra or setCustomerId supplies a value.
     */
    @Autowired
    long customerId;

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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private BaseQuickAdapter mAdapter;

    private int mPosition;

    /**
     * Next page to request: refresh sets it to 1 and each successful result raises it by one, so a
     * failed load leaves it unchanged and the retry asks for the same page.
     */
    private int p;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_title);
        // Must run before refresh below, because refresh reads customerId.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, "历史保单");
        onBack(llLeft);
        // Must precede refresh, which uses mAdapter created here.
        initData();
        refresh();
    }

    private void initData() {
        mAdapter = new PolicyAdapter();
        mAdapter.openLoadAnimation(1);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Policy.ElementsBean bean = (Policy.ElementsBean) adapter.getItem(position);

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Posted so the spinner is turned on once the layout is attached; the first request
        // already sent by refresh clears it when its event arrives.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
    }

    private void refresh() {
        p = 1;
        // Load-more is disabled while page 1 is in flight so a scroll cannot send a second request
        // for the same data; both event branches turn it back on.
        mAdapter.setEnableLoadMore(false);
        getService().getUserManager().customerPolicy(customerId, p, pageSize);
    }

    private void loadMore() {
        getService().getUserManager().customerPolicy(customerId, p, pageSize);
    }

    /**
     * Ignored unless isActive. The reported page number, not p, decides whether the list is
     * replaced or appended, so page 1 always resets the list and updates the empty-state view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PolicyEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    if (event.getPage() == 1){
                        if (CollectionUtil.isEmpty(event.getPolicy().getElements())){
                            llNodata.setVisibility(View.VISIBLE);
                            ivNodata.setImageResource(R.drawable.no_icon_policy);
                            tvNodata.setText(getResources().getText(R.string.policy_nodata));
                        }else {
                            llNodata.setVisibility(View.GONE);
                        }
                        setData(true, event.getPolicy().getElements());
                    }else {
                        setData(false, event.getPolicy().getElements());
                    }
                    mAdapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                    break;
                // Failure keeps p unchanged and marks load-more as failed, so a retry or
                // pull-to-refresh requests the same page again.
                case FETCH_DATA_FAILED:
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.loadMoreFail();
                    swipeLayout.setRefreshing(false);
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Example with pageSize 10: a first page of 7 items replaces the list, p becomes 2 and
     * loadMoreEnd(true) stops paging. A later page of exactly 10 is appended and loadMoreComplete
     * allows the next request. A null list counts as size 0 and also ends paging.
     */
    private void setData(boolean isRefresh, List data) {
        p++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    class PolicyAdapter extends BaseQuickAdapter<Policy.ElementsBean, BaseViewHolder> {

        public PolicyAdapter() {
            super(R.layout.item_policy, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Policy.ElementsBean item) {
            // Always two decimals, grouped by the default locale: a premium of 1234.5 shows as
            // "1,234.50" in an English locale.
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2);
            nf.setMinimumFractionDigits(2);
            // A policy without a number gets fixed placeholder text instead of an empty field.
            if (TextUtils.isEmpty(item.getPolicyNo())){
                helper.setText(R.id.tv_order_no, "未承保");
            }else {
                helper.setText(R.id.tv_order_no, "" + item.getPolicyNo());
            }
            helper.setText(R.id.tv_name, item.getProductName());
            helper.setText(R.id.tv_user, "投保人:" + item.getProposerName());
            helper.setText(R.id.tv_money, "¥" + nf.format(item.getPremium()));
            helper.setText(R.id.tv_tuiguang, "¥" + nf.format(item.getSpreadFee()));
            helper.setText(R.id.tv_jintie, "¥" + nf.format(item.getPlatformBonus()));
            helper.setText(R.id.tv_time, DateUtil.dateToString(item.getSubTime(), DateUtil.DatePattern.ONLY_MINUTE));
            GlideUtil.loadImge(mContext,helper.getView(R.id.iv_product), item.getProductImage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind creates a fresh binding over this activity, and unbind then nulls every bound view
        // field.
        ButterKnife.bind(this).unbind();
    }

    /**
     * Takes effect only if called before injection; inject then keeps this value when the Intent
     * has no "customerId" extra.
     */
    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }
}
