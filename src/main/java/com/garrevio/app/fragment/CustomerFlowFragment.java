/*
 * Shows a paged, pull-to-refresh list of customers for one stage of the customer flow, chosen by
 * period, and opens detail or follow-up screens from each row. refresh and loadMore send requests
 * through the service's customer manager. Replies come back as CustomerEvent on the main thread in
 * onDataSynEvent, which fills the adapter through setData and updates the host activity's header.
 * The fields period and labelId shape every request, and page tracks the last page asked for.
 * setPerid must be called before the view is created, because initData reads period; setActivity
 * must be called before any event arrives, because the event handler uses activity.
 */
package com.garrevio.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import cn.pedant.SweetAlert.LeftAlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.customer.Customer;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.utils.Constants;
import com.garrevio.app.R;
import com.garrevio.app.activity.CustomerFlowActivity;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.util.Utils;
import com.garrevio.app.view.GlideCircleTransform;
import com.garrevio.app.view.LinearLayoutSpacesItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerFlowFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rb_product)
    RadioButton rbProduct;
    @BindView(R.id.rb_resource)
    RadioButton rbResource;
    @BindView(R.id.rl_label)
    LinearLayout rlLabel;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rg_customer)
    RadioGroup rgCustomer;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_plan)
    RadioButton rbPlan;
    @BindView(R.id.rb_desc)
    RadioButton rbDesc;
    @BindView(R.id.rg_qiatan)
    RadioGroup rgQiatan;
    Unbinder unbinder;
    /**
     * Built once in initData and kept when the view is rebuilt; its type depends on period.
     */
    private BaseQuickAdapter mAdapter;
    private CustomerFlowActivity activity;
    // 按客户标签 id（从 1 开始）取对应的步骤文字
    private String[] status = {"待接触", "待计划", "待说明", "待促成", "待服务", "待服务"};
    /**
     * Page number of the last request: refresh resets it to 1, loadMore raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * Values 1 to 3 use CustomerAdapter and 4 uses CustomerFwAdapter; only 2 also shows the
     * rgQiatan filter.
     */
    private int period = 1;//客户流程
    /**
     * Label filter sent with each request; null means no label filter, and rgQiatan sets it to 2
     * or 3.
     */
    private Integer labelId=null;

    /**
     * Only stores arg in the arguments under "position"; period and activity still have to be set
     * through their setters.
     */
    public static CustomerFlowFragment newInstance(int arg) {
        //和Activity之间传递参数
        CustomerFlowFragment fragment = new CustomerFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", arg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview_customer, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Starts a reload from page 1 whenever the fragment becomes visible, before the new hint is
     * passed to the superclass.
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
        // After this every bound view field is null, so nothing may touch them until the next
        // onCreateView binds again.
        unbinder.unbind();
    }

    public void setActivity(CustomerFlowActivity activity) {
        this.activity = activity;
    }

    /**
     * Each resume also reloads from page 1, so rows reflect changes made on a screen opened from a
     * row.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All clears labelId, Plan sets 2 and Desc sets 3. The chosen button is drawn in
        // main_color and the others in text_dark, and the list then reloads from page 1 under the
        // new filter.
        rgQiatan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        labelId  =null;
                        rbAll.setTextColor(getResources().getColor(R.color.main_color));
                        rbPlan.setTextColor(getResources().getColor(R.color.text_dark));
                        rbDesc.setTextColor(getResources().getColor(R.color.text_dark));
                        break;
                    case R.id.rb_desc:
                        labelId=3;
                        rbAll.setTextColor(getResources().getColor(R.color.text_dark));
                        rbPlan.setTextColor(getResources().getColor(R.color.text_dark));
                        rbDesc.setTextColor(getResources().getColor(R.color.main_color));
                        break;
                    case R.id.rb_plan:
                        labelId=2;
                        rbAll.setTextColor(getResources().getColor(R.color.text_dark));
                        rbPlan.setTextColor(getResources().getColor(R.color.main_color));
                        rbDesc.setTextColor(getResources().getColor(R.color.text_dark));
                        break;
                }
                refresh();
            }
        });
    }

    /**
     * Hides rgCustomer and shows rgQiatan only for period 2. It then wires the list, load-more,
     * row clicks and pull-to-refresh to refresh and loadMore, and shows the spinner for the first
     * load.
     */
    public void initData() {
        rgCustomer.setVisibility(View.GONE);

        if (period == 2) {
            rgQiatan.setVisibility(View.VISIBLE);
        } else {
            rgQiatan.setVisibility(View.GONE);
        }
        tvLabel.setText("客户列表");
        switch (period) {
            case 1:
            case 2:
            case 3:
                // Reuses an existing adapter so the rows it already holds survive the view being
                // rebuilt.
                if (mAdapter == null)
                    mAdapter = new CustomerAdapter();
                break;
            case 4:
                if (mAdapter == null)
                    mAdapter = new CustomerFwAdapter();
                break;
        }

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One dp of spacing between rows, converted to pixels for the device's density.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(getActivity(), 1.0F)));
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
                Customer item = (Customer) adapter.getItem(position);
                // Opens the customer detail screen with the tapped row's id under customerId.
                ARouter.getInstance().build("/activity/myCustomerDetailA").withLong("customerId", item.getId()).navigation();
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Posting defers showing the spinner until the layout is attached; onDataSynEvent clears
        // it when a reply, success or failure, arrives.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Always requests page 1 with the current period and labelId; the rows arrive later in
     * onDataSynEvent.
     */
    private void refresh() {
        page = 1;
        getService().getCustomerManager().getCustomerFlow(period,labelId, "",1, pageSize);
    }

    /**
     * Raises page before asking, so the request carries the next page number. For example, if page
     * 2 fails, page drops back to 1 and the next load-more asks for 2 again.
     */
    private void loadMore() {
        page++;
        getService().getCustomerManager().getCustomerFlow(period,labelId,"", page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerEvent event) {
        // Drops events while isActive is false, so no list or view work happens then.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            //获取客户列表
            case FETCH_LIST_SUCCESS:
                // The header is updated from every successful reply; a reply for page 1 replaces
                // the rows and any later page appends.
                activity.initHeader(event.getCustomerList());
                if (event.getPage() == 1) {
                    setData(true, event.getCustomerList().getCustomerJdbcPage().getElements());
                } else {
                    setData(false, event.getCustomerList().getCustomerJdbcPage().getElements());
                }
                mAdapter.setEnableLoadMore(true);
                swipeLayout.setRefreshing(false);
                break;
            //获取客户列表
            case FETCH_LIST_FAILED:
                // Only a load-more failure rolls back page and marks the footer as failed; a
                // failed refresh leaves the rows as they were.
                if (page > 1) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                mAdapter.setEnableLoadMore(true);
                swipeLayout.setRefreshing(false);
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * A null list counts as 0 rows. A refresh replaces the data outright, while an appended page
     * is added only when it is non-empty. A reply shorter than pageSize ends paging: if pageSize
     * were 10 and 7 rows came back, loadMoreEnd hides the end footer on a refresh (true) and shows
     * it after a load-more (false). A full page calls loadMoreComplete so that more can be
     * requested.
     */
    private void setData(boolean isRefresh, List list) {
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }


    /**
     * Rows for the service stage, period 4: two buttons open the follow-up list with different
     * service period types, and a third shows an info dialog.
     */
    class CustomerFwAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {
        public CustomerFwAdapter() {
            super(R.layout.item_customer_fuwu_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Customer item) {
            // Listeners are set again on every bind, so a recycled row always acts on the customer
            // it currently shows.
            helper.getView(R.id.tv_zjs).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/activity/forwardListA").withLong("customerId",item.getId()).withInt("realPeriod", Constants.SERVICE_PERIOD_TYPE[1]).navigation();
                }
            });
            helper.getView(R.id.tv_2kai).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dialog with left-aligned text from jiabao_text and a single button that only
                    // closes it.
                    alertLeftContentDialog(getActivity(),0, "客户加保", getString(R.string.jiabao_text), "知道了", null, new LeftAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(LeftAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });

                }
            });

            helper.getView(R.id.tv_huifang).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/activity/forwardListA").withLong("customerId",item.getId()).withInt("realPeriod", Constants.SERVICE_PERIOD_TYPE[0]).navigation();
                }
            });
            helper.setText(R.id.tv_name, item.getNickname());
            // Label ids start at 1, so label 1 reads status[0] and label 5 reads status[4].
            helper.setText(R.id.tv_step, status[item.getCustomerLabelId() - 1]);

            // Skips the avatar load while the host activity is finishing. mContext is cast to
            // Activity, so the adapter has to be used with an Activity context. The image is
            // circle-cropped, with the default avatar shown until it loads.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getHeadimgurl())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into(((ImageView) helper.getView(R.id.iv_product)));
            }
        }
    }


    /**
     * Rows for periods 1 to 3; one button opens the follow-up list for that customer.
     */
    class CustomerAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {
        public CustomerAdapter() {
            super(R.layout.item_customer_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Customer item) {
            helper.getView(R.id.tv_data).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // realPeriod carries the fragment's period, while period carries the
                    // customer's own label id.
                    ARouter.getInstance().build("/activity/forwardListA").withLong("customerId",item.getId()).withInt("realPeriod",period).withInt("period",item.getCustomerLabelId()).navigation();
                }
            });
            helper.setText(R.id.tv_name, item.getNickname());
            helper.setText(R.id.tv_step, status[item.getCustomerLabelId() - 1]);

            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getHeadimgurl())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into(((ImageView) helper.getView(R.id.iv_product)));
            }
        }
    }

    /**
     * initData reads period only once, to pick the adapter and the filter's visibility. A later
     * call changes only the period sent by refresh and loadMore, not the adapter or the filter.
     */
    public void setPerid(int perid) {
        this.period = perid;
    }
}
