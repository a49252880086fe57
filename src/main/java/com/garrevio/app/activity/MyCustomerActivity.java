/*
 * Shows a paged customer list under a header of three counts. refresh and loadMore ask the
 * customer manager for a page using the shared page counter. Results arrive later as a
 * MyCustomerEvent on the main thread, where onDataSynEvent fills the header on page 1, replaces or
 * appends rows through setData, and settles the adapter's load-more state and the swipe spinner.
 * Tapping a row opens a detail screen for a result, and returning from it reloads from page 1.
 */
package com.garrevio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.customer.Customer;
import com.sdk.bean.customer.MyCustomer;
import com.sdk.event.customer.MyCustomerEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.Utils;
import com.garrevio.app.view.GlideCircleTransform;
import com.garrevio.app.view.LinearLayoutSpacesItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的客户
 */
@Route(path = "/activity/myCustomerA")
public class MyCustomerActivity extends BaseActivity {
    /**
     * Request code for the detail screen; onActivityResult refreshes whenever this code comes
     * back, whatever the result code.
     */
    private static final int REQUESTCODE_DETAIL = 512;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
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
    private TextView tv_quasi;
    private TextView tv_follow;
    private TextView tv_trans;
    /**
     * The page most recently requested, counted from 1: refresh resets it, loadMore advances it,
     * and failure events are matched against it.
     */
    int page;
    BaseQuickAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_title);
        // Injection and binding must run before initView, which uses rvList, and before refresh,
        // whose answer writes to the swipe layout and adapter.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initView();
        setTitle(tvTitle, "\u6211\u7684\u5ba2\u6237");
        onBack(llLeft);
        // Requests the first page at startup; the list stays empty until the matching event
        // arrives.
        refresh();
    }

    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(this, 1)));
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setAdapter(mAdapter);
        // Inflated against the list's parent with attachToRoot false, so it gets layout params
        // without being added there; the adapter then holds it as header.
        View head = getLayoutInflater().inflate(R.layout.mycustomer_head_view, (ViewGroup) rvList.getParent(), false);
        // Header text views are kept in fields because initHead rewrites them on every first-page
        // result.
        tv_quasi = (TextView) head.findViewById(R.id.tv_quasi);
        tv_follow = (TextView) head.findViewById(R.id.tv_follow);
        tv_trans = (TextView) head.findViewById(R.id.tv_trans);
        mAdapter.addHeaderView(head);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long id = ((Customer) adapter.getItem(position)).getId();
                // Started for a result with REQUESTCODE_DETAIL so that coming back triggers a
                // refresh.
                ARouter.getInstance().build("/activity/myCustomerDetailA").withLong("customerId", id).navigation(MyCustomerActivity.this, REQUESTCODE_DETAIL);

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
    }

    /**
     * Earlier loaded pages are dropped once the page-1 result arrives, because setData then
     * replaces the data rather than appending.
     */
    private void refresh() {
        page = 1;
        getService().getCustomerManager().getMyCustomer(page, pageSize);
    }

    private void loadMore() {
        // The page is advanced before the request is sent; a failed load-more rolls it back.
        page = page + 1;
        getService().getCustomerManager().getMyCustomer(page, pageSize);
    }

    /**
     * Sets or appends rows and tells the adapter whether more pages may follow. A null list counts
     * as size 0: on a refresh it still replaces the data, on load-more nothing is added. A page
     * shorter than pageSize ends load-more; with pageSize 10, seven rows end it and ten keep it
     * open.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < pageSize) {
            // isRefresh is passed as the library's gone flag, so after a short first page the end
            // footer is hidden, while after a short later page it is shown.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Runs on the main thread so it can touch views directly; while isActive is false the event is
     * dropped and the views are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MyCustomerEvent event) {
        //界面没激活时不处理消息
        if (!isActive) {
            return;
        }

        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                swipeLayout.setRefreshing(false);
                // Page 1 answers come from refresh, later pages from loadMore.
                if (event.getPage() == 1) {
                    if (event.getCustomer() != null) {
                        initHead(event.getCustomer());
                    }
                    //第一页替换列表数据
                    setData(true, event.getCustomer() != null ? event.getCustomer().getJdbcPage().getElements() : null);
                } else {
                    // Later pages add their elements after the rows already shown.
                    setData(false, event.getCustomer().getJdbcPage().getElements());
                }
                // Load-more is re-enabled after each result, success or failure.
                mAdapter.setEnableLoadMore(true);
                swipeLayout.setRefreshing(false);
                break;

            case FETCH_LIST_FAILED:
                //刷新失败
                if (event.getPage() > 1 && event.getPage() == page) {
                    page = page - 1;
                    mAdapter.loadMoreFail();
                }
                mAdapter.setEnableLoadMore(true);
                swipeLayout.setRefreshing(false);
                // The event's message is shown on each failure, refreshes included.
                showToast(event.getMsg());
                break;

            default:
                break;
        }
    }

    /**
     * Called only when a page-1 result carries a customer, writing its three counts into the
     * header.
     */
    private void initHead(MyCustomer customer) {
        tv_quasi.setText(String.valueOf(customer.getQuasiCustomerCnt()));
        tv_follow.setText(String.valueOf(customer.getFollowUpCustomerCnt()));
        tv_trans.setText(String.valueOf(customer.getTransCustomerCnt()));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return carrying this request code reloads page 1, so both list and header counts are
        // fetched again.
        if (requestCode == REQUESTCODE_DETAIL) {
            refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    class CustomerAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

        public CustomerAdapter() {
            // Starts with null data; rows arrive only through setNewData and addData in setData.
            super(R.layout.item_my_customer_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Customer item) {
            String hint = "";
            // Label ids 1 to 5 each select a status text; any other id leaves the status empty.
            switch (item.getCustomerLabelId()) {
                case 1:
                    hint = "\u5f85\u63a5\u89e6";
                    break;
                case 2:
                    hint = "\u5f85\u8ba1\u5212";
                    break;
                case 3:
                    hint = "\u5f85\u8bf4\u660e";
                    break;
                case 4:
                    hint = "\u5f85\u4fc3\u6210";
                    break;
                case 5:
                    hint = "\u5f85\u670d\u52a1";
                    break;
            }
            helper.setText(R.id.tv_status, hint);
            helper.setText(R.id.tv_name, item.getNickname());
            // The avatar load is skipped once the host activity is finishing; mContext is cast to
            // Activity, so the adapter needs an Activity context.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getHeadimgurl()).
                        transform(new GlideCircleTransform(mContext)).
                        placeholder(R.drawable.default_my_avatar).into((ImageView) helper.getView(R.id.iv_product));
            }
        }


    }
}
