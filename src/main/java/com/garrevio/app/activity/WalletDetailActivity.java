/*
 * Shows one of two paged lists, commission records or withdrawal records, for a time range picked
 * in the header; a second header control switches between the lists. The int field type selects
 * the list. refresh and loadMore send a page request for start..end through the user manager. The
 * answer comes back as a CommissionEvent or WithdrawEvent on the main thread, where the handler
 * makes that list visible and fills its adapter. Each list keeps its own page counter, which goes
 * up before a load-more request and back down if that request fails. initData must run before any
 * request, because it builds both adapters and sets start and end.
 */
package com.garrevio.app.activity;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.user.Commission;
import com.sdk.bean.user.Withdraw;
import com.sdk.event.user.CommissionEvent;
import com.sdk.event.user.WithdrawEvent;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.DateTimePickDialogUtil;
import com.garrevio.app.util.GlideUtil;
import com.garrevio.app.util.Utils;
import com.garrevio.app.view.RecyclerViewNoBugLinearLayoutManager;

import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe    钱包明细
 */
@Route(path = "/activity/walletDetailA")
public class WalletDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_sort1)
    TextView tvSort1;
    @BindView(R.id.tv_sort2)
    TextView tvSort2;
    @BindView(R.id.rv_list_p)
    RecyclerView rvListP;
    @BindView(R.id.swipeLayout_p)
    SwipeRefreshLayout swipeLayoutP;
    @BindView(R.id.rv_list_r)
    RecyclerView rvListR;
    @BindView(R.id.swipeLayout_r)
    SwipeRefreshLayout swipeLayoutR;

    /**
     * Selects the list: 0 loads commissions and 1 loads withdrawals. It is filled from the Intent
     * by router injection and changed later by the second header control. With any other value,
     * refresh and loadMore send nothing.
     */
    @Autowired
    int type;

    /**
     * Commission rows go into mProductAdapter on rvListP and withdrawal rows into mResourceAdapter
     * on rvListR; each is paged by its own counter below.
     */
    private BaseQuickAdapter mProductAdapter;
    private BaseQuickAdapter mResourceAdapter;
    /**
     * Last requested page of each list, starting at 1; refresh resets the current list's counter
     * to 1.
     */
    private int pageProduct = 1;
    private int pageResource = 1;
    /**
     * Range sent with every list request; once a month is picked, start holds a Date.getTime
     * value. Both are 0 until initData sets them.
     */
    private long start = 0;
    private long end = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_detail);
        // Injection must come before initData, which reads type to choose the visible list and its
        // label.
        ARouter.getInstance().inject(this);
        // Binding needs the content view set above, because the views are looked up in the
        // window's decor view.
        ButterKnife.bind(this);

        onBack(llLeft);
        setTitle(tvTitle, "钱包明细");

        initData();
        // Requests the first page for the current type; the result arrives later as an event.
        refresh();
    }

    private void initData() {
        arrow_show(tvSort1, false);
        arrow_show(tvSort2, false);

        // The month that start..end covers, as the picker writes it: "yyyy-MM".
        tvSort1.setText(DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY).substring(0, 7));
        // Only type 1 changes the visible list and the label here; for type 0, whatever the layout
        // sets stays.
        if (type == 1) {
            swipeLayoutP.setVisibility(View.GONE);
            swipeLayoutR.setVisibility(View.VISIBLE);
            tvSort2.setText("提现");
        }

        // The initial bounds come from DateUtil with offset 0; picking a month later replaces
        // both.
        start = DateUtil.getFirstDate(0);
        end = DateUtil.getLastDate(0);

        //刷新监听
        swipeLayoutP.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        rvListP.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        // Posted to the view's queue instead of being called directly. Both layouts start
        // spinning, and each one stops only when its own event type arrives.
        swipeLayoutP.post(new Runnable() {
            @Override
            public void run() {
                swipeLayoutP.setRefreshing(true);
            }
        });
        mProductAdapter = new CommissionAdapter();
        mProductAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Only commission rows respond to taps: the tapped bean is passed to the detail route as a
        // Serializable extra under "commission".
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Commission.ElementsBean bean = (Commission.ElementsBean) adapter.getItem(position);
                if (bean != null) {
                    ARouter.getInstance().build("/activity/walletDetailInfoA").withSerializable("commission", bean).navigation();
                }
            }
        });
        // Both adapters call loadMore, which fetches by the current type, not by which list asked
        // for more.
        mProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rvListP.setAdapter(mProductAdapter);

        //刷新监听
        swipeLayoutR.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        rvListR.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        swipeLayoutR.post(new Runnable() {
            @Override
            public void run() {
                swipeLayoutR.setRefreshing(true);
            }
        });
        mResourceAdapter = new WithdrawAdapter();
        mResourceAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mResourceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rvListR.setAdapter(mResourceAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Restarts the current list at page 1 using the inherited pageSize. The handler replaces that
     * list's data when an event for page 1 arrives.
     */
    public void refresh() {
        if (type == 0) {
            pageProduct = 1;
            getService().getUserManager().commissionList(start, end, 1, pageSize);
        } else if (type == 1) {
            pageResource = 1;
            getService().getUserManager().withdrawList(start, end, 1, pageSize);
        }
    }

    /**
     * The page is raised before the request, so the failure handler must step it back. Example:
     * with pageProduct at 2, page 3 is requested; if it fails, the counter returns to 2 and the
     * next attempt asks for 3 again.
     */
    private void loadMore() {
        if (type == 0) {
            pageProduct++;
            getService().getUserManager().commissionList(start, end, pageProduct, pageSize);
        } else if (type == 1) {
            pageResource++;
            getService().getUserManager().withdrawList(start, end, pageResource, pageSize);
        }
    }

    /**
     * Acts only while isActive holds. It also makes the commission list the visible one, which is
     * how a type switch shows the other list once its data arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CommissionEvent event) {
        if (isActive) {
            swipeLayoutP.setVisibility(View.VISIBLE);
            swipeLayoutR.setVisibility(View.GONE);
            switch (event.getEvent()) {
                case GET_LIST_SUCCES:
                    // The page carried by the event, not pageProduct, decides whether the list is
                    // replaced or appended to.
                    if (event.getPage() == 1) {
                        setProductData(true, event.getCommission().getElements());
                    } else {
                        setProductData(false, event.getCommission().getElements());
                    }
                    mProductAdapter.setEnableLoadMore(true);
                    swipeLayoutP.setRefreshing(false);
                    break;
                case GET_LIST_FAILED:
                    mProductAdapter.setEnableLoadMore(true);
                    // A failed first page leaves the counter at 1 and only stops the spinner and
                    // shows the message. Only a failed load-more undoes its increment and marks
                    // the footer as failed.
                    if (pageProduct > 1) {
                        pageProduct--;
                        mProductAdapter.loadMoreFail();
                    }
                    swipeLayoutP.setRefreshing(false);
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Same flow as the commission handler, applied to withdrawal results, swipeLayoutR and
     * pageResource.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(WithdrawEvent event) {
        if (isActive) {
            swipeLayoutP.setVisibility(View.GONE);
            swipeLayoutR.setVisibility(View.VISIBLE);
            switch (event.getEvent()) {
                case GET_LIST_SUCCES:
                    if (event.getPage() == 1) {
                        setResourceData(true, event.getWithdraw().getElements());
                    } else {
                        setResourceData(false, event.getWithdraw().getElements());
                    }
                    mResourceAdapter.setEnableLoadMore(true);
                    swipeLayoutR.setRefreshing(false);
                    break;
                case GET_LIST_FAILED:
                    mResourceAdapter.setEnableLoadMore(true);
                    if (pageResource > 1) {
                        pageResource--;
                        mResourceAdapter.loadMoreFail();
                    }
                    swipeLayoutR.setRefreshing(false);
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Replaces or appends the page, then sets the load-more state; a page shorter than pageSize
     * ends paging. With pageSize 10, a first page of 7 items replaces the list and ends paging. A
     * full page of 10 keeps paging open; if the next page is empty, nothing is appended and paging
     * ends. Null data counts as size 0.
     */
    private void setProductData(boolean isFresh, List data) {
        final int size = data == null ? 0 : data.size();
        if (isFresh) {
            mProductAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mProductAdapter.addData(data);
            }
        }
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mProductAdapter.loadMoreEnd(isFresh);
        } else {
            mProductAdapter.loadMoreComplete();
        }
    }

    /**
     * Same as setProductData, applied to mResourceAdapter.
     */
    private void setResourceData(boolean isFresh, List data) {
        final int size = data == null ? 0 : data.size();
        if (isFresh) {
            mResourceAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mResourceAdapter.addData(data);
            }
        }
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mResourceAdapter.loadMoreEnd(isFresh);
        } else {
            mResourceAdapter.loadMoreComplete();
        }
    }

    /**
     * The first control picks a month and reloads it; the second picks the list type and reloads.
     */
    @OnClick({R.id.tv_sort1, R.id.tv_sort2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort1:
                // Appending "-01" turns the yyyy-MM label into a yyyy-MM-dd day for the picker to
                // start from.
                String str = tvSort1.getText().toString() + "-01";
                // tvSort1 is handed to the picker, and updateInfo rereads that label to learn the
                // choice rather than receiving a value.
                new DateTimePickDialogUtil(mContext, str, tvSort1, true, false, new DateTimePickDialogUtil.SelectListener() {
                    @Override
                    public void updateInfo() {
                        String str = tvSort1.getText().toString() + "-01";
                        Date date = DateUtil.stringToDate(str, DateUtil.DatePattern.ONLY_DAY);
                        // start becomes the parsed day's getTime value, end comes from DateUtil
                        // with offset 1 from that date, and refresh then reloads page 1 of the
                        // current type for the new range.
                        start = date.getTime();
                        end = DateUtil.getFirstDate(date, 1);
                        refresh();
                    }
                }).dateTimePicKDialog();
                break;

            case R.id.tv_sort2:
                arrow_show(tvSort2, true);
                showBottomDialog(new String[]{"收入", "提现"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag of the tapped view becomes type directly; tags 0 and 1 also set
                        // the matching label.
                        int select = (int) view.getTag();
                        type = select;
                        switch (select) {
                            case 0:
                                tvSort2.setText("收入");
                                break;
                            case 1:
                                tvSort2.setText("提现");
                                break;
                        }
                        dismissBottomDialog();
                        arrow_show(tvSort2, false);
                        // Reloads for the new type; the visible list switches only when that
                        // type's event arrives.
                        refresh();
                    }
                }, new DialogInterface.OnDismissListener() {
                    // Closing without a choice also restores the down arrow.
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        arrow_show(tvSort2, false);
                    }
                });
                break;
        }
    }

    /**
     * Places an up or down arrow to the right of the text with 20dp padding; the text color is the
     * same in both states.
     */
    private void arrow_show(TextView textView, boolean isShow) {
        Drawable drawable = null;
        if (isShow) {
            drawable = getResources().getDrawable(R.drawable.certification_icon_up_button);
            textView.setTextColor(getResources().getColor(R.color.text_dark));
        } else {
            drawable = getResources().getDrawable(R.drawable.certification_icon_down_button);
            textView.setTextColor(getResources().getColor(R.color.text_dark));
        }
        // 这一步必须要做,否则不会显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setCompoundDrawablePadding(Utils.dip2px(mContext, 20.0F));
    }

    class CommissionAdapter extends BaseQuickAdapter<Commission.ElementsBean, BaseViewHolder> {

        public CommissionAdapter() {
            // Starts with no data; the first page fills it through setNewData.
            super(R.layout.item_commission, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Commission.ElementsBean item) {
            // Formats with exactly two decimals in the default locale, so 12.5 shows as 12.50
            // after the currency sign.
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2); //保留两位小数
            nf.setMinimumFractionDigits(2);

            // Type 1 rows use the policy number as the label; every other type shows the fee type
            // there, which tv_feetype also shows.
            if (item.getType() == 1) {
                helper.setText(R.id.tv_label, "保单号: " + item.getPolicyNo());
            } else {
                helper.setText(R.id.tv_label, item.getFeeType());
            }
            GlideUtil.loadImge(mContext, (ImageView) helper.getView(R.id.iv_product), item.getProductImage());
            helper.setText(R.id.tv_name, item.getProductName());
            helper.setText(R.id.tv_feetype, item.getFeeType());
            helper.setText(R.id.tv_money, "¥" + nf.format(item.getAmount()));
        }
    }

    class WithdrawAdapter extends BaseQuickAdapter<Withdraw.ElementsBean, BaseViewHolder> {

        public WithdrawAdapter() {
            super(R.layout.item_withdraw, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Withdraw.ElementsBean item) {
            // Same two-decimal formatting as commission amounts.
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2); //保留两位小数
            nf.setMinimumFractionDigits(2);

            helper.setText(R.id.tv_money, "¥" + nf.format(item.getMoney()));
            helper.setText(R.id.tv_status, item.getStatus());
            // These two statuses get their own color; any other status gets the layout's text_setting_color.
            if (item.getStatus().equals("已完成")) {
                ((TextView) helper.getView(R.id.tv_status)).setTextColor(getResources().getColor(R.color.main_color));
            } else if (item.getStatus().equals("提现中")) {
                ((TextView) helper.getView(R.id.tv_status)).setTextColor(getResources().getColor(R.color.resource_blue_color));
            } else {
                ((TextView) helper.getView(R.id.tv_status)).setTextColor(getResources().getColor(R.color.text_setting_color));
            }
            helper.setText(R.id.tv_order_no, item.getWithdrawNo());

            // withdrawTime is converted to a Long and formatted down to the minute.
            helper.setText(R.id.tv_time, DateUtil.dateToString(Long.valueOf(item.getWithdrawTime()), DateUtil.DatePattern.ONLY_MINUTE));
        }
    }
}
