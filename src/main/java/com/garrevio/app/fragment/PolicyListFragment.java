/*
 * Shows the policies of one status in a swipe-refreshable, paged list requested through the user
 * manager, with replies arriving as PolicyEvent on the main thread. The status is the index passed
 * to newInstance, sent as its decimal string. refresh resets page to 1, loadMore increments page
 * before asking, and a failed later page steps it back so the next load-more retries the same
 * page. Replies for page 1 replace the list and switch the empty-state view; later pages are
 * appended.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.user.Policy;
import com.sdk.event.user.PolicyEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.util.GlideUtil;
import com.garrevio.app.view.RecyclerViewNoBugLinearLayoutManager;

import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of 我的保单: the policies of one status (the page index: 0 全部, 1 待付款, 2 已出单), paged by 10;
 * an item opens its detail.
 */
public class PolicyListFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    Unbinder unbinder;

    private BaseQuickAdapter mAdapter;
    /**
     * The page most recently requested. loadMore raises it before the call, and a failed later
     * page lowers it again.
     */
    private int page = 1;

    /**
     * The index is stored in the arguments so it survives when the fragment is recreated; status()
     * reads it back.
     */
    public static PolicyListFragment newInstance(int index) {
        PolicyListFragment fragment = new PolicyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new PolicyAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Policy.ElementsBean bean = (Policy.ElementsBean) adapter.getItem(position);
                // The detail screen receives the policy id as a long extra named id.
                ARouter.getInstance().build("/activity/myPolicyDetailA").withLong("id", bean.getId()).navigation();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // loadMore, not the adapter, keeps the page count, so this listener only
                // delegates.
                loadMore();
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * A page loads when it is shown; PolicyEvent carries no status, so only the shown page takes the
     * answers.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only becoming visible sends a request; hiding sends none and leaves the list as it is.
        if (isVisibleToUser) {
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private String status() {
        // Index 2 becomes "2". This needs arguments set by newInstance, or getArguments() has
        // nothing to read.
        return String.valueOf(getArguments().getInt("position"));
    }

    private void refresh() {
        page = 1;
        // The reply for page 1 replaces the list, so a refresh also drops pages loaded before it.
        getService().getUserManager().myPolicy(status(), page, pageSize);
    }

    private void loadMore() {
        // Raised before the request, so it already holds the page being asked for; after pages 1
        // and 2, this sends 3.
        page++;
        getService().getUserManager().myPolicy(status(), page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PolicyEvent event) {
        // Every page of the pager subscribes and PolicyEvent carries no status, so events are
        // dropped unless this page is the one shown. The swipeLayout check also drops events once
        // unbind has nulled the views.
        if (!isActive || !getUserVisibleHint() || swipeLayout == null) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                List<Policy.ElementsBean> list = event.getPolicy().getElements();
                if (event.getPage() == 1) {
                    // The empty view shows only when page 1 has no items, with null counting as
                    // empty; its image and text are set on every page-1 reply.
                    llNodata.setVisibility(CollectionUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                    ivNodata.setImageResource(R.drawable.no_icon_policy);
                    tvNodata.setText(R.string.policy_nodata);
                    mAdapter.setNewData(list);
                } else if (!CollectionUtil.isEmpty(list)) {
                    mAdapter.addData(list);
                }
                // Fewer than pageSize items, or none, ends paging. On page 1, loadMoreEnd(true)
                // hides the footer; later pages show the end state instead.
                if (list == null || list.size() < pageSize) {
                    mAdapter.loadMoreEnd(event.getPage() == 1);
                } else {
                    mAdapter.loadMoreComplete();
                }
                swipeLayout.setRefreshing(false);
                break;
            case FETCH_DATA_FAILED:
                // Only a failed load-more is undone: if page 2 fails, page returns to 1 and the
                // next load-more asks for 2 again. A failed refresh stays at 1.
                if (page > 1) {
                    page--;
                }
                mAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    class PolicyAdapter extends BaseQuickAdapter<Policy.ElementsBean, BaseViewHolder> {

        public PolicyAdapter() {
            // Starts with no data; rows come from item_policy.
            super(R.layout.item_policy, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Policy.ElementsBean item) {
            // A new formatter is made for each row and fixed to exactly two decimals in the
            // default locale. For example, 1234.5 shows as ¥1,234.50 under an English locale, and
            // 88 shows as ¥88.00.
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2);
            nf.setMinimumFractionDigits(2);
            // A null or empty policy number is replaced by the fixed text 未承保.
            helper.setText(R.id.tv_order_no, TextUtils.isEmpty(item.getPolicyNo()) ? "未承保" : item.getPolicyNo());
            helper.setText(R.id.tv_name, item.getProductName());
            helper.setText(R.id.tv_user, "投保人:" + item.getProposerName());
            helper.setText(R.id.tv_money, "¥" + nf.format(item.getPremium()));
            helper.setText(R.id.tv_tuiguang, "¥" + nf.format(item.getSpreadFee()));
            helper.setText(R.id.tv_jintie, "¥" + nf.format(item.getPlatformBonus()));
            helper.setText(R.id.tv_time, DateUtil.dateToString(item.getSubTime(), DateUtil.DatePattern.ONLY_MINUTE));
            GlideUtil.loadImge(mContext, (ImageView) helper.getView(R.id.iv_product), item.getProductImage());
        }
    }
}
