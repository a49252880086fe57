/*
 * Shows a paged list of customers from the IM manager, each row with a round avatar and nickname,
 * and opens a one-to-one chat when a row is tapped. Requests go out through
 * getService().getImManager().getCustomerIM with the current page. Results come back later as
 * IMEvent on the main thread through EventBus. The page field is shared by the request methods and
 * the event handler: refresh resets it to 1, loadMore advances it, and a failed load-more steps it
 * back. The event's own page number, not the field, decides whether the list is replaced or
 * appended.
 */
package com.garrevio.app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.customer.Customer;
import com.sdk.event.user.IMEvent;
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.Utils;
import com.garrevio.app.view.GlideCircleTransform;
import com.garrevio.app.view.LinearLayoutSpacesItemDecoration;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/MyCustomerIMA")
public class MyCustomerIMActivity extends BaseActivity {


    /**
     * Raw type; the rows are Customer objects bound by CustomerAdapter, which is why the click
     * handler casts what getItem returns.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Last page requested; it is zero until onCreate calls refresh.
     */
    private int page;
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
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private static final int REQUESTCODE_DETAIL = 512;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView field in
        // it and fails if one is missing.
        setContentView(R.layout.layout_recyclerview_title);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // initView builds mAdapter before refresh sends the first request, so a result event
        // always finds an adapter to fill.
        initView();
        setTitle(tvTitle, "店铺通讯录");
        onBack(llLeft);
        refresh();

    }

    private void initView() {

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(this, 1)));
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setAdapter(mAdapter);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns the tapped Customer; its identify value names the peer of the
                // C2C conversation, and its nickname is passed along with it.
                Customer bean = (Customer) adapter.getItem(position);

                ChatActivity.navToChat(mContext, bean.getIdentify(), TIMConversationType.C2C, bean.getNickname());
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
     * 刷新
     */
    private void refresh() {
        // Back to the first page; the reply replaces the whole list instead of appending.
        page = 1;
        getService().getImManager().getCustomerIM(page, pageSize);
    }

    private void loadMore() {
        // Advanced before the request; if it fails the handler steps it back, so a failed page 3
        // leaves page at 2 and the next scroll asks for page 3 again.
        page++;
        getService().getImManager().getCustomerIM(page, pageSize);
    }

    /**
     * topic is true for a first page, which replaces all rows, and false for later pages, which
     * are appended only when non-empty; null data counts as size 0. A page shorter than pageSize
     * ends paging: with a pageSize of 10, a reply of 7 rows calls loadMoreEnd, while a reply of 10
     * calls loadMoreComplete so another page can be requested. topic is passed on to loadMoreEnd,
     * so the end footer is hidden after a short first page.
     */
    private void setData(boolean topic, List data) {
        int size = data == null ? 0 : data.size();
        if (topic) {
            mAdapter.setNewData(data);
        } else if (size > 0) {
            mAdapter.addData(data);
        }
        if (size < pageSize) {
            mAdapter.loadMoreEnd(topic);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(IMEvent event) {
        // isActive comes from BaseActivity; an event that arrives while it is false is dropped,
        // leaving the rows and the spinner as they are.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_USER_SUCCESS:

                swipeLayout.setRefreshing(false);
                // A page-1 reply drives the empty-state view: it shows when the customer is null
                // or its element list is empty, and is hidden otherwise.
                if (event.getPage() == 1) {
                    if (event.getCustomer() == null || CollectionUtil.isEmpty(event.getCustomer().getJdbcPage().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        ivNodata.setImageResource(R.drawable.no_icon_recommend);
                    } else {
                        llNodata.setVisibility(View.GONE);
                    }

                    // With a null customer the empty view shows, but the adapter keeps whatever
                    // rows it already had.
                    if (event.getCustomer() != null) {
                        setData(true, event.getCustomer().getJdbcPage().getElements());
                    }
                } else {
                    setData(false, event.getCustomer().getJdbcPage().getElements());
                }
                // Re-enabled after every reply so the next scroll to the end can trigger loadMore.
                mAdapter.setEnableLoadMore(true);
                swipeLayout.setRefreshing(false);
                break;

            // On failure the list is left as it was; the spinner stops, a failed load-more rolls the
            // page back and marks the load as failed, and the message is shown.
            case FETCH_USER_FAILED:
                if (page > 1) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                mAdapter.setEnableLoadMore(true);
                swipeLayout.setRefreshing(false);
                showToast(event.getMsg());
                break;

            default:

                break;

        }
    }

    /**
     * Binds each Customer into item_my_customer_grid; it starts with no rows until setData
     * supplies them.
     */
    class CustomerAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_my_customer_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Customer item) {
            // The status view in this row layout is always hidden here.
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
            helper.setText(R.id.tv_name, item.getNickname());

            // The avatar load is skipped once the activity is finishing; otherwise the image is
            // cropped round by GlideCircleTransform, with default_my_avatar shown until it
            // arrives.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with((Context) mContext).load(item.getHeadimgurl())
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                        .placeholder(R.drawable.default_my_avatar)
                        .into((ImageView) helper.getView(R.id.iv_product));
            }
        }
    }


}
