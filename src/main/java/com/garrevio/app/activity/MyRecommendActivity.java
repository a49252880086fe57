/*
 * Shows a paged list of members the user invited, with invited and verified totals in a list
 * header, pull-to-refresh and load-more on scroll. onCreate binds views, builds the adapter in
 * initView, then calls refresh. refresh and loadMore ask the user manager for a page, tracking the
 * page number in p. Results arrive as RecommendEvent on the main thread. The handler fills the
 * header, shows an empty state for an empty first page and passes rows to setData. setData
 * replaces or appends rows and decides from pageSize whether more pages remain.
 */
package com.garrevio.app.activity;

import android.app.Activity;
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
import com.sdk.bean.user.Member;
import com.sdk.event.user.RecommendEvent;
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.Utils;
import com.garrevio.app.view.GlideCircleTransform;
import com.garrevio.app.view.LinearLayoutSpacesItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter registers this activity under this path so other screens can open it by path.
 */
@Route(path = "/activity/myRecommendA")
public class MyRecommendActivity extends BaseActivity {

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

    /**
     * CustomerAdapter instance; it also carries the header view holding the two totals.
     */
    BaseQuickAdapter mAdapter;
    /**
     * Current page, starting at 1: refresh resets it, loadMore increments it, and a failed
     * load-more decrements it again.
     */
    int p;
    /**
     * Header text views, found by hand in initView because the header is inflated separately and
     * is not part of the ButterKnife-bound layout.
     */
    TextView tvInviteValue;
    TextView tvVerifyValue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_title);
        // Route injection runs before binding and before any request is made.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, "我的邀请");
        onBack(llLeft);
        initView();
        // Issues the first page request; the list stays empty until the event arrives.
        refresh();
    }

    private void initView() {
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(1);
        // The adapter calls loadMore when the user scrolls to the end while load-more is enabled.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        rvList.setAdapter(mAdapter);
        // Inflated with the list's parent only for layout parameters (attach is false); the
        // adapter adds it as a header above the rows.
        View headView = getLayoutInflater().inflate(R.layout.myrecommend_head_view, (ViewGroup) rvList.getParent(), false);
        tvInviteValue = (TextView) headView.findViewById(R.id.tv_invite_value);
        tvVerifyValue = (TextView) headView.findViewById(R.id.tv_verify_value);
        mAdapter.addHeaderView(headView);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    private void refresh() {
        p = 1;
        // Requests page 1 directly, matching the reset of p.
        getService().getUserManager().myRecommend(1, pageSize);
    }

    private void loadMore() {
        // The page is advanced before the request; if it fails, the event handler moves it back so
        // the same page is asked for next time.
        p++;
        getService().getUserManager().myRecommend(p, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RecommendEvent event) {
        // Events arriving while the activity is not active are ignored, so no views are touched
        // then.
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    if (event.getRecommend() != null) {
                        // Both header counts come from the recommendation summary that comes with
                        // every page.
                        tvVerifyValue.setText(String.valueOf(event.getRecommend().getAuthPassCnt()));
                        tvInviteValue.setText(String.valueOf(event.getRecommend().getInvitedCnt()));

                        long invite = event.getRecommend().getInvitedCnt();
                        long verify = event.getRecommend().getAuthPassCnt();

                        tvInviteValue.setText(invite + "");
                        tvVerifyValue.setText(verify + "");

                        // Only page 1 decides the empty state and replaces the list; later pages
                        // are appended.
                        if (event.getPage() == 1) {
                            if (CollectionUtil.isEmpty(event.getRecommend().getJdbcPage().getElements())) {
                                llNodata.setVisibility(View.VISIBLE);
                                ivNodata.setImageResource(R.drawable.no_icon_recommend);
                                tvNodata.setText(getResources().getText(R.string.recommend_nodata));
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                            // Called even when the first page is empty, so rows from an earlier
                            // load are cleared.
                            setData(true, event.getRecommend().getJdbcPage().getElements());
                        } else {
                            setData(false, event.getRecommend().getJdbcPage().getElements());
                        }

                        // Re-enables load-more and stops the refresh spinner after either kind of
                        // load.
                        mAdapter.setEnableLoadMore(true);
                        swipeLayout.setRefreshing(false);
                    }

                    break;
                case FETCH_DATA_FAILED:
                    // Only a failed load-more rolls the page back: with p at 3 after a failed
                    // request, p becomes 2 and the next loadMore asks for 3 again; a failed
                    // refresh leaves p at 1.
                    if (p > 1) {
                        p--;
                        mAdapter.loadMoreFail();
                    }
                    mAdapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * 设置数据
     */
    private void setData(boolean isRefresh, List data) {
        // A null list counts as zero rows, so it never reaches addData.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer rows than pageSize means the last page was reached: with pageSize 10 and 7 rows,
        // loadMoreEnd is called; a full page of 10 keeps load-more open.
        if (size < pageSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 适配器
     */
    class CustomerAdapter extends BaseQuickAdapter<Member, BaseViewHolder> {

        /**
         * Starts with no rows; data comes later through setNewData and addData.
         */
        public CustomerAdapter() {
            super(R.layout.item_my_recommend, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Member item) {
            helper.setText(R.id.tv_name, item.getNickname());
            helper.setText(R.id.tv_mobile, item.getMobile());
            // Commission is shown only when above zero; zero or a negative amount leaves the field
            // blank.
            if (item.getParentCommission() > 0.0) {
                helper.setText(R.id.tv_money, String.valueOf(item.getParentCommission()));
            } else {
                helper.setText(R.id.tv_money, "");
            }

            // An isCheck value of 2 picks the certified icon; every other value picks the
            // uncertified one.
            if (item.getIsCheck() == 2) {
                helper.setImageDrawable(R.id.iv_status, getResources().getDrawable(R.drawable.my_icon_recommend_list_certified));
            } else {
                helper.setImageDrawable(R.id.iv_status, getResources().getDrawable(R.drawable.my_icon_recommend_list_uncertified));
            }
            // Skips starting an avatar load when the activity is already finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getHeadimgurl())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into((ImageView) helper.getView(R.id.iv_product));
            }
        }

    }
}
