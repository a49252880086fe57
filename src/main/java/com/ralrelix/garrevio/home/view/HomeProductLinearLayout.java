package com.ralrelix.garrevio.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.home.model.HomeProductModel;
import com.ralrelix.garrevio.home.presenter.HomePresener;
import com.ralrelix.garrevio.home.view.adapter.HomeProductAdapter;
import com.ralrelix.garrevio.home.vo.HomeRequest;
import com.ralrelix.garrevio.mvp.main.BaseView;
import com.ralrelix.garrevio.util.DensityUtil;
import com.ralrelix.garrevio.util.Utility;
import com.ralrelix.garrevio.webview.WebViewActivity;

import java.util.List;

public class HomeProductLinearLayout extends LinearLayout implements BaseView<HomeProductModel> {
    Context context;

    HomeFragment fragment;
    HomePresener homePresener;
    public final static int MESSAGE_ID = 2000;
    private LinearLayout titileLinearLayout;
    TextView titleView;

    HomeProductAdapter adapter;
    ListView homeGridView;

    public HomeProductLinearLayout(HomeFragment fragment,HomePresener homePresener) {
        super(fragment.getActivity());
        init(fragment,homePresener);
    }

    @SuppressLint("ResourceAsColor")
    private void init(HomeFragment fragment, HomePresener homePresener){
        this.fragment = fragment;

        this.context = this.fragment.getActivity();
        this.homePresener =homePresener;
        setVisibility(INVISIBLE);
        setLayoutParams(new LayoutParams(-1,-2));
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.VERTICAL);



        /*主要*/
        setPadding(DensityUtil.dip2px(context,0), DensityUtil.dip2px(context,8), DensityUtil.dip2px(context,0), DensityUtil.dip2px(context,0));

        /*标题*/
        LinearLayout.LayoutParams titieLL = new LayoutParams(-1,-2);
        titileLinearLayout = new LinearLayout(context);
        titileLinearLayout.setLayoutParams(titieLL);

        titileLinearLayout.setGravity(Gravity.LEFT);
        titileLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView leftView = new TextView(context);
        LayoutParams titleTIneP = new LayoutParams(DensityUtil.dip2px(context,3), DensityUtil.dip2px(context,15));

        leftView.setLayoutParams(titleTIneP);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            leftView.setBackgroundColor(getResources().getColor(R.color.yellow,null));
        }else{
            leftView.setBackgroundColor(getResources().getColor(R.color.yellow));
        }
        titleTIneP.gravity = Gravity.CENTER;
        titileLinearLayout.addView(leftView,titleTIneP);
        titleView = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(-2,-2);
        layoutParams.leftMargin = DensityUtil.dip2px(context,10);
        titleView.setLayoutParams(layoutParams);
        titleView.setTextColor(getResources().getColor(R.color.white));
        titleView.setTextSize(18);
        titleView.setText(getResources().getText(R.string.home_product));
        titileLinearLayout.addView(titleView,layoutParams);
        addView(titileLinearLayout,titieLL);

        homeGridView = new ListView(context);
        LayoutParams hvg = new LayoutParams(-1,-1);
        hvg.topMargin = DensityUtil.dip2px(context,12);
        homeGridView.setLayoutParams(hvg);

        homeGridView.setDividerHeight(DensityUtil.dip2px(getContext(),0));
        homeGridView.setOverscrollFooter(null);

        addView(homeGridView,hvg);

        HomeRequest homeRequest = new HomeRequest();
        if(this.fragment.getUserId()<=0){
            homeRequest.userid = "";
        }else{
            homeRequest.userid = this.fragment.getUserId()+"";
        }
        homeRequest.setSearch("首页产品");

        homePresener.loadHomeProductModel(homeRequest, this);

    }



    public void reloadData(){
        HomeRequest homeRequest = new HomeRequest();
        if(this.fragment.getUserId()<=0){
            homeRequest.userid = "";
        }else{
            homeRequest.userid = this.fragment.getUserId()+"";
        }
        homeRequest.setSearch("首页产品");
        hideLoading();
        homePresener.loadHomeProductModel(homeRequest, this);
    }

    @Override
    public void onResponse(HomeProductModel data) {
        if(data != null && data.code != 0 && data.data != null) {
            final List<HomeProductModel.HomeProduct> list = data.data;
            adapter =  new HomeProductAdapter(context,list);
            homeGridView.setAdapter(adapter);
            Utility.setListViewHeightBasedOnChildren(homeGridView);
            homeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("args",list.get(position).detail_url);
                    intent.putExtra("source",1);
                    context.startActivity(intent);

                }
            });
            setVisibility(VISIBLE);
        }else if(data != null){
            onError(data.msg);
        }else{
            onError(getResources().getString(R.string.error_server_msg));
        }

    }

    @Override
    public void onError(String error) {
        homePresener.onError(error);
    }

    @Override
    public Context getBContext() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }





}
