package com.ralrelix.garrevio.home.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.home.model.HomeIndexModel;
import com.ralrelix.garrevio.home.presenter.HomePresener;
import com.ralrelix.garrevio.home.view.adapter.IndexModelAdapter;
import com.ralrelix.garrevio.home.vo.HomeRequest;
import com.ralrelix.garrevio.home.widget.HomeGridView;
import com.ralrelix.garrevio.login.ui.LoginActivity;
import com.ralrelix.garrevio.mvp.main.BaseView;
import com.ralrelix.garrevio.util.DensityUtil;
import com.ralrelix.garrevio.util.URLUtils;
import com.ralrelix.garrevio.webview.WebViewActivity;
import com.ralrelix.garrevio.widget.CustomDialog;

public class IndexModuleLinearLayout extends LinearLayout implements BaseView<HomeIndexModel> {

    HomeFragment mContext;
    HomePresener mHomePresener;
    private HomeGridView homeGridView;
    public CustomDialog progressDialog;


    public IndexModuleLinearLayout(HomeFragment context, HomePresener homePresener) {
        super(context.getActivity());
        init(context,homePresener);


    }

    public IndexModuleLinearLayout(HomeFragment context, AttributeSet attrs, HomePresener homePresener) {
        super(context.getActivity(), attrs);
        init(context,homePresener);
    }

    public IndexModuleLinearLayout(HomeFragment context, AttributeSet attrs, int defStyleAttr, HomePresener homePresener) {
        super(context.getActivity(), attrs, defStyleAttr);
        init(context,homePresener);
    }

    private void init(HomeFragment context, HomePresener homePresener){
        this.mHomePresener = homePresener;
        mContext = context;
        setLayoutParams(new LayoutParams(-1,-2));
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.VERTICAL);


        setPadding(DensityUtil.dip2px(context.getActivity(),0), DensityUtil.dip2px(context.getActivity(),0), DensityUtil.dip2px(context.getActivity(),8), DensityUtil.dip2px(context.getActivity(),8));
        /*首页模块*/
        homeGridView =new HomeGridView(context.getActivity());
        LayoutParams hvg = new LayoutParams(-1,-2);
        homeGridView.setLayoutParams(hvg);
        homeGridView.setGravity(Gravity.CENTER);
        homeGridView.setNumColumns(4);

        homeGridView.setStretchMode(HomeGridView.STRETCH_COLUMN_WIDTH);
        homeGridView.setVerticalSpacing((int) getResources().getDimension(R.dimen.home_div));


        addView(homeGridView,hvg);
        HomeRequest homeRequest = new HomeRequest();
        if(this.mContext.getUserId()<=0){
            homeRequest.userid = "";
        }else{
            homeRequest.userid = this.mContext.getUserId()+"";
        }
        homeRequest.setSearch("首页模块");
        mHomePresener.loadHomeIndexModel(homeRequest,this);


    }

    public void relaodData(){
        HomeRequest homeRequest = new HomeRequest();
        if(this.mContext.getUserId()<=0){
            homeRequest.userid = "";
        }else{
            homeRequest.userid = this.mContext.getUserId()+"";
        }
        homeRequest.setSearch("首页模块");
        hideLoading();
        mHomePresener.loadHomeIndexModel(homeRequest,this);

    }


    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
    private CustomDialog showProgressDialog() {
        progressDialog = new CustomDialog(getContext());
        progressDialog.setMessage("加载中");
        progressDialog.show();
        return progressDialog;
    }


    private CustomDialog showProgressDialog(CharSequence message) {
        progressDialog = new CustomDialog(getContext());
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }

    private void dismissProgressDialog() {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }

    }

    @Override
    public Context getBContext() {
        return mContext.getActivity();
    }

    @Override
    public void onResponse(final HomeIndexModel homeModel) {
        if(homeModel != null && homeModel.code != 0 && homeModel.data != null) {

            IndexModelAdapter indexModelAdapter =  new IndexModelAdapter(mContext.getActivity(),homeModel.data);
            homeGridView.setAdapter(indexModelAdapter);

            homeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    if(TextUtils.isEmpty(homeModel.data.get(position).jump_url)){
                        mContext.toastShow("正在开发中");
                        return;
                    }
                    if("analysis".equals(URLUtils.getEndUrl(homeModel.data.get(position).logo)) || "Personal_Tailor".equals(URLUtils.getEndUrl(homeModel.data.get(position).logo))){
                        MpApplication mpApplication = (MpApplication) mContext.getActivity().getApplication();
                        if(mpApplication.getUser_2()!=null){

                            if("analysis".equals(URLUtils.getEndUrl(homeModel.data.get(position).logo))) {

                                int index = homeModel.data.get(position).is_check;

                            }
                            Intent intent = new Intent(mContext.getActivity(), WebViewActivity.class);
                            intent.putExtra("args",homeModel.data.get(position).jump_url);
                            if("Personal_Tailor".equals(URLUtils.getEndUrl(homeModel.data.get(position).logo))) {
                                intent.putExtra("source",1);
                            }
                            mContext.startActivity(intent);

                        }else{
                            mContext.startAnimActivty(LoginActivity.class);
                        }
                    }else{


                        Intent intent = new Intent(mContext.getActivity(), WebViewActivity.class);
                        intent.putExtra("args",homeModel.data.get(position).jump_url);
                        if("Knowledge_training".equals(URLUtils.getEndUrl(homeModel.data.get(position).logo))) {
                            intent.putExtra("laeay",1);
                        }
                        mContext.startActivity(intent);

                    }



                }
            });
        }else if(homeModel != null){
            onError(homeModel.msg);
        }else{
            onError(getResources().getString(R.string.error_server_msg));
        }

    }

    @Override
    public void onError(String error) {
        mHomePresener.onError(error);
    }
}
