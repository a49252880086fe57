/*
 * Shows one policy's details as a grouped list. The policy is chosen by an id passed through
 * ARouter. onCreate injects that id, binds the views, then asks the user manager for the detail.
 * The detail reaches this screen later as a PolicyEvent in onDataSynEvent. On success, the handler
 * sets the order and policy number lines and builds four Genre groups, one for each label in
 * genres, each holding Artist rows of "label: value" text. It then shows them through a new
 * GenreAdapter. On failure, it stops the refresh spinner and shows the event's message.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.sdk.bean.user.PolicyDetail;
import com.sdk.event.user.PolicyEvent;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.adapter.GenreAdapter;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.bean.Artist;
import com.garrevio.app.bean.Genre;
import com.garrevio.app.util.Utils;
import com.garrevio.app.view.LinearLayoutSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter registers this activity under this path. Callers pass the policy id as the "id" extra.
 */
@Route(path = "/activity/myPolicyDetailA")
public class MyPolicyDetailActivity extends BaseActivity {

    @BindView(R.id.tv_left_text)
    TextView                    tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout   llLeft;
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.iv_right)
    ImageView      ivRight;
    @BindView(R.id.tv_right_text)
    TextView       tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout   llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout   titlebar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_order)
    TextView        tvOrder;
    @BindView(R.id.tv_policy)
    TextView        tvPolicy;
    @BindView(R.id.rv_list)
    RecyclerView    rvList;
    @BindView(R.id.rl_root)
    LinearLayout    rlRoot;
    /**
     * Filled by the generated injector from the "id" intent extra. If no extra was passed, it
     * stays 0.
     */
    @Autowired
    long            id;
    /**
     * Null until the first successful event. initView sets this null value on the list, so the
     * list shows nothing until data arrives.
     */
    private         GenreAdapter    mAdapter;
    /**
     * Group titles. The build loop's switch uses index i to pick which fields go into group i, so
     * order matters.
     */
    private String[] genres = {"保费金额","保障信息","投保人信息","被保人信息"};
    /**
     * Reused across events. It is cleared before each rebuild, so a second success event replaces
     * the groups instead of adding four more.
     */
    private List<Genre> genreList = new ArrayList<>();


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_policy_detail);
        // Must come before the request below, which reads id.
        ARouter.getInstance().inject(this);
        // Binds the views before initView touches rvList.
        ButterKnife.bind(this);
        initView();
        setTitle(tvTitle, "保单详情");
        onBack(llLeft);
        // The result is not returned here. It arrives as a PolicyEvent handled by onDataSynEvent.
        getService().getUserManager().myPolicyDetail(id);
    }

    private void initView(){
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Spacing between rows is 1dp converted to pixels.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(this,1.0f)));
        rvList.setAdapter(mAdapter);
    }

    /**
     * EventBus calls this on the main thread, so views can be updated directly. isActive skips
     * events that arrive while the screen is not active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onDataSynEvent(PolicyEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_DETAIL_DATA_SUCCESS:
                    // The spinner is stopped before the null check, so even a success event with
                    // no detail ends the refresh.
                    swipeLayout.setRefreshing(false);
                    // A null detail leaves the number lines hidden and the list unchanged.
                    if(event.getPolicyDetail() != null) {
                        tvOrder.setVisibility(View.VISIBLE);
                        tvPolicy.setVisibility(View.VISIBLE);
                        tvOrder.setText("订单号:" + event.getPolicyDetail().getOrderNo());
                        // TextUtils.isEmpty is true for both null and "", so either one shows the
                        // fixed placeholder text instead of a number.
                        if (TextUtils.isEmpty(event.getPolicyDetail().getPolicyNo())) {
                            tvPolicy.setText("保单号:" + "未承保");
                        } else {
                            tvPolicy.setText("保单号:" + event.getPolicyDetail().getPolicyNo());
                        }
                        // Drop the groups from the previous event before rebuilding.
                        genreList.clear();
                        // Runs four times, once per label. For example, i = 2 builds the seven
                        // proposer rows.
                        for (int i = 0; i < genres.length; i++) {
                            List<Artist> artistList = new ArrayList<>();
                            switch (i){
                                case 0:
                                    // One row per insured person comes before the four amount and
                                    // date rows. With two insureds, group 0 has 2 + 4 = 6 rows.
                                    for(PolicyDetail.InsuredsBean insuredsBean : event.getPolicyDetail().getInsureds()){
                                        String insured = "被保人: " + insuredsBean.getName();
                                        artistList.add(new Artist(insured,false));
                                    }
                                    String premium = "保费金额: " + String.valueOf(event.getPolicyDetail().getPremium());
                                    artistList.add(new Artist(premium,false));
                                    String spreadFee = "首年推广费: " + String.valueOf(event.getPolicyDetail().getSpreadFee());
                                    artistList.add(new Artist(spreadFee,false));
                                    String platformBonus = "平台津贴: " + String.valueOf(event.getPolicyDetail().getPlatformBonus());
                                    artistList.add(new Artist(platformBonus,false));
                                    // The row shows the effective date, formatted with
                                    // DatePattern.ONLY_MINUTE.
                                    String date = "创建时间: " + DateUtil.dateToString((event.getPolicyDetail().getEffDate()), DateUtil.DatePattern.ONLY_MINUTE);
                                    artistList.add(new Artist(date,false));
                                    break;
                                case 1:
                                    String productName = "产品名称: " + event.getPolicyDetail().getProductName();
                                    artistList.add(new Artist(productName,false));
                                    String cover = "基本保障: " + event.getPolicyDetail().getSumInsured();
                                    artistList.add(new Artist(cover,false));
                                    String chargePeriod = "缴费年限: " + event.getPolicyDetail().getChargePeriod();
                                    artistList.add(new Artist(chargePeriod,false));
                                    String coveragePeriod = "保障期限: " + event.getPolicyDetail().getCoveragePeriod();
                                    artistList.add(new Artist(coveragePeriod,false));
                                    String premium1 = "保费: " + String.valueOf(event.getPolicyDetail().getPremium());
                                    artistList.add(new Artist(premium1,false));
                                    break;
                                case 2:
                                    String proposer = "投保人姓名: " + event.getPolicyDetail().getProposerName();
                                    artistList.add(new Artist(proposer,false));
                                    // The remaining proposer fields come from the nested object
                                    // that getPropser returns, not from the detail itself.
                                    String certiType = "证件类型: " + event.getPolicyDetail().getPropser().getCertiType();
                                    artistList.add(new Artist(certiType,false));
                                    String certiNo = "证件号码: " + event.getPolicyDetail().getPropser().getCertiNo();
                                    artistList.add(new Artist(certiNo,false));
                                    String mobile = "手机号码: " + event.getPolicyDetail().getPropser().getMobile();
                                    artistList.add(new Artist(mobile,false));
                                    String email = "电子邮箱: " + event.getPolicyDetail().getPropser().getEmail();
                                    artistList.add(new Artist(email,false));
                                    String city = "所在城市: " + event.getPolicyDetail().getPropser().getCity();
                                    artistList.add(new Artist(city,false));
                                    String address = "详细地址: " + event.getPolicyDetail().getPropser().getAddress();
                                    artistList.add(new Artist(address,false));
                                    break;
                                case 3:
                                    // Six rows per insured person, kept together by person. With
                                    // two insureds, group 3 has 12 rows: six for the first person,
                                    // then six for the second.
                                    for(PolicyDetail.InsuredsBean insuredsBean1 : event.getPolicyDetail().getInsureds()){
                                        String relation = "与投保人关系: " + insuredsBean1.getRelation();
                                        artistList.add(new Artist(relation,false));
                                       String name = "姓名: " + insuredsBean1.getName();
                                        artistList.add(new Artist(name,false));
                                        String certiType1 = "证件类型: " + insuredsBean1.getCertiType();
                                        artistList.add(new Artist(certiType1,false));
                                        String certiNo1 = "证件号码: " + insuredsBean1.getCertiNo();
                                        artistList.add(new Artist(certiNo1,false));
                                        String birthday = "出生日期: " + insuredsBean1.getBirthday();
                                        artistList.add(new Artist(birthday,false));
                                        String mobile1 = "手机号码: " + insuredsBean1.getMobile();
                                        artistList.add(new Artist(mobile1,false));
                                    }
                                    break;
                            }
                            // The group title is genres[i], so groups appear in the array's order.
                            Genre genre = new Genre(genres[i],artistList,"");
                            genreList.add(genre);
                        }
                        // Each success builds a new adapter and sets it on the list, replacing
                        // whatever list was shown before.
                        mAdapter = new GenreAdapter(genreList);
                        rvList.setAdapter(mAdapter);
                    }
                    break;
                case FETCH_DETAIL_DATA_FAILED:
                    // Failure also ends the refresh spinner, then shows the event's message as a
                    // toast.
                    swipeLayout.setRefreshing(false);
                    showToast(event.getMsg());
                    break;

            }
        }
    }



    @Override protected void onDestroy() {
        super.onDestroy();
        // ButterKnife.bind here creates a new binding, looking the views up again, and unbinds it
        // right away. That sets the bound view fields to null after super.onDestroy.
        ButterKnife.bind(this).unbind();
    }
}
