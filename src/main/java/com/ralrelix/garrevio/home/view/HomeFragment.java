package com.ralrelix.garrevio.home.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.chat.ui.ReChatActivity;
import com.ralrelix.garrevio.home.model.HomeModel;
import com.ralrelix.garrevio.home.presenter.HomePresener;
import com.ralrelix.garrevio.home.widget.CustomerSwipeRefreshLayout;
import com.ralrelix.garrevio.login.ui.LoginActivity;
import com.ralrelix.garrevio.mvp.other.MvpFragment;
import com.ralrelix.garrevio.search.ui.SearchActivity;
import com.ralrelix.garrevio.util.DensityUtil;
import com.ralrelix.garrevio.webview.WebViewActivity;
import com.ralrelix.garrevio.widget.BadgeImageView;

public class HomeFragment extends MvpFragment<HomePresener, HomeModel> {
    private LinearLayout mHomeView;
    private Toolbar mToolbar;
    private BadgeImageView mToolbarIvLeft;
    private BadgeImageView mToolbarIvRight;
    Bitmap bitmap;
    private boolean upShow = false;
    private View mView;
    private CustomerSwipeRefreshLayout swipeRefreshLayout;
    private EditText etSearch;
private IndexModuleLinearLayout mIndexModuleLinearLayout;
    private HomeProductLinearLayout mHomeProductLinearLayout;

    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("args", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        MpApplication mpApplication = (MpApplication) getActivity()
                .getApplication();
        if (mpApplication.getUser_2() != null) {
            mvpPresenter.getMessageCount(mpApplication.getUser_2().id);
            mvpPresenter.getChatMessageCount(mpApplication.getUser_2().id);
            if (!upShow) {
                upShow = true;
                if (mIndexModuleLinearLayout != null) {
                    mIndexModuleLinearLayout.relaodData();
                }
                if (mHomeProductLinearLayout != null) {
                    mHomeProductLinearLayout.reloadData();
                }
            }
        } else {
            if (upShow) {
                upShow = false;
                if (mIndexModuleLinearLayout != null) {
                    mIndexModuleLinearLayout.relaodData();
                }
                if (mHomeProductLinearLayout != null) {
                    mHomeProductLinearLayout.reloadData();
                }
            }
        }


    }

    public int getUserId() {
        MpApplication mpApplication = (MpApplication) getActivity()
                .getApplication();

        if (mpApplication.getUser_2() != null) {
            return mpApplication.getUser_2().getId();
        } else {
            return 0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        onHiddenChanged(false);
        bitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.dot_red);
        createUI(mView);

        initData();


        return mView;
    }

    private void initData() {
        mHomeView.removeAllViews();
        LinearLayout.LayoutParams homeViewParmas = new LinearLayout.LayoutParams(-2, -2);
        homeViewParmas.topMargin = DensityUtil.dip2px(getActivity(), 20);
        homeViewParmas.leftMargin = DensityUtil.dip2px(getActivity(), 15);
        homeViewParmas.rightMargin = DensityUtil.dip2px(getActivity(), 15);
        mHomeView.addView(new BannerRelativeLatyout(getActivity(), mvpPresenter), homeViewParmas);

        LinearLayout.LayoutParams moduleParams = new LinearLayout.LayoutParams(-1, -2);
        moduleParams.topMargin = DensityUtil.dip2px(getActivity(), 26);
        mIndexModuleLinearLayout = new IndexModuleLinearLayout(this, mvpPresenter);

        mHomeView.addView(mIndexModuleLinearLayout, moduleParams);


        ImageView viewImag1 = new ImageView(getContext());
        LinearLayout.LayoutParams imagLL = new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(getContext(), 1));
        imagLL.topMargin = DensityUtil.dip2px(getActivity(), 20);
        imagLL.leftMargin = DensityUtil.dip2px(getActivity(), 15);
        imagLL.rightMargin = DensityUtil.dip2px(getActivity(), 15);
        imagLL.bottomMargin = DensityUtil.dip2px(getActivity(),10);
        viewImag1.setLayoutParams(imagLL);
        viewImag1.setBackgroundResource(R.color.black_1);

        mHomeView.addView(viewImag1, imagLL);


        LinearLayout.LayoutParams noticParams = new LinearLayout.LayoutParams(-2, -2);
        noticParams.leftMargin = DensityUtil.dip2px(getActivity(), 15);
        noticParams.rightMargin = DensityUtil.dip2px(getActivity(), 15);

        mHomeView.addView(new NoticeLinearLayout(getActivity(),mvpPresenter), noticParams);

        ImageView viewImag = new ImageView(getContext());

        LinearLayout.LayoutParams imagLL1 = new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(getContext(), 1));
        imagLL1.topMargin = DensityUtil.dip2px(getActivity(), 10);
        imagLL1.leftMargin = DensityUtil.dip2px(getActivity(), 15);
        imagLL1.rightMargin = DensityUtil.dip2px(getActivity(), 15);

        viewImag.setLayoutParams(imagLL1);
        viewImag.setBackgroundResource(R.color.black_1);

        mHomeView.addView(viewImag, imagLL1);




        mHomeProductLinearLayout = new HomeProductLinearLayout(this, mvpPresenter);

        mHomeView.addView(mHomeProductLinearLayout, homeViewParmas);




        mHomeView.addView(new HomeActivityLinearLayout(getActivity(),mvpPresenter),homeViewParmas);


    }

    private void createUI(View view) {
        mHomeView = (LinearLayout) view.findViewById(R.id.home_main);
        swipeRefreshLayout = (CustomerSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_widget);
        initRefreshLayout(view);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mToolbarIvLeft = (BadgeImageView) mToolbar.findViewById(R.id.toolbar_iv_left);
        mToolbarIvLeft.setImageResource(R.mipmap.news);
        mToolbarIvRight =  (BadgeImageView) mToolbar.findViewById(R.id.toolbar_iv_right);
        mToolbarIvRight.setImageResource(R.mipmap.service);
        etSearch = (EditText) mToolbar.findViewById(R.id.toolbar_title);


        mToolbarIvRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startAnimActivty(ReChatActivity.class);
            }
        });
        mToolbarIvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MpApplication app = (MpApplication) getActivity().getApplication();
                if (app.getUser_2() != null) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("args",
                            "http://app.example/my/messagenotice/pageno/1/type/1/pagesize/10/userid/"
                            + app.getUser_2().id);
                    getContext().startActivity(intent);
                } else {
                    startAnimActivty(LoginActivity.class);
                }
            }
        });

        etSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startAnimActivty(SearchActivity.class);
            }
        });

    }



    public void stopRefresh() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    private void initRefreshLayout(View view) {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    initData();
                    stopRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected HomePresener createPresenter() {
        return new HomePresener(this);
    }


    @Override
    public void onResponse(HomeModel homeModel) {
        if(homeModel != null && homeModel.code == 1 ){
            if(homeModel.data.count > 0){
                mToolbarIvLeft.showBadge(bitmap);
            }else{
                mToolbarIvLeft.hiddenBadge();
            }
        }

    }

    public void onResponse(HomeModel homeModel, int position) {
        if (position==1) {
            if (homeModel != null && homeModel.code == 1) {
                if (homeModel.data.count > 0) {
                    mToolbarIvRight.showBadge(bitmap);
                } else {
                    mToolbarIvRight.hiddenBadge();
                }
            }
        }


    }

    @Override
    public void onError(String error) {
        toastShow(error);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (mView != null) {
            if (hidden) {
                //如果你的fragment 布局加了 android:fitsSystemWindows="true" 那么要在这里解掉
                mView.setFitsSystemWindows(false);
            } else {
                mView.setFitsSystemWindows(true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                mView.requestApplyInsets();
            }
        }
        super.onHiddenChanged(hidden);

    }


}
