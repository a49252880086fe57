/*
 * Builds, in code, the titled two-column grid for the section named by R.string.home_insur and
 * fills it from the presenter's reply. Construction lays out a title row and a grid, then requests
 * the section data through loadHomeInsurProduct with this view as the receiver. The section stays
 * invisible until onResponse gets a usable reply, sets an adapter on the grid and shows the view.
 * Failures go to the presenter and leave the section hidden. Tapping an item opens a web page
 * built from that item.
 */
package com.ralrelix.garrevio.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.home.model.HomeLearnModel;
import com.ralrelix.garrevio.home.presenter.HomePresener;
import com.ralrelix.garrevio.home.view.adapter.LearnModelAdapter;
import com.ralrelix.garrevio.home.vo.HomeRequest;
import com.ralrelix.garrevio.home.widget.HomeGridView;
import com.ralrelix.garrevio.mvp.main.BaseView;
import com.ralrelix.garrevio.util.DensityUtil;
import com.ralrelix.garrevio.webview.WebViewActivity;

public class HomeActivityLinearLayout extends LinearLayout implements BaseView<HomeLearnModel> {
    /**
     * Used both to request the section data and to forward errors to the fragment.
     */
    HomePresener        homePresener;
    Context             mContext;
    LearnModelAdapter   adapter;
    private LinearLayout titileLinearLayout;
    TextView         titleView ;
    TextView         moreView  ;
    HomeGridView homeGridView ;


    public HomeActivityLinearLayout(Context context,HomePresener homePresener) {
        super(context);
        init(context ,homePresener);
    }

    public HomeActivityLinearLayout(Context context, @Nullable AttributeSet attrs,HomePresener homePresener) {
        super(context, attrs);
        init(context ,homePresener);
    }


    public HomeActivityLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr,HomePresener homePresener) {
        super(context, attrs, defStyleAttr);
        init(context ,homePresener);
    }

    private void init(Context context, HomePresener presener)  {
        mContext = context ;
        homePresener = presener ;
        // INVISIBLE rather than GONE, so the section keeps its space while waiting and appears
        // only once onResponse succeeds; after a failure it stays blank.
        this.setVisibility(View.INVISIBLE);
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setOrientation(VERTICAL);
        // Only an 8dp top padding is applied; the other three sides are 0.
        this.setPadding(DensityUtil.dip2px(context   ,0) , DensityUtil.dip2px(context,8), DensityUtil.dip2px(context,0),DensityUtil.dip2px(context,0));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        titileLinearLayout = new LinearLayout(context);
        titileLinearLayout.setLayoutParams(params);
        titileLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        titileLinearLayout.setOrientation(HORIZONTAL);
        TextView leftView =  new TextView(context);
        // A narrow 3x15dp bar, coloured yellow below, marks the start of the title row.
        LayoutParams paramsleft = new LayoutParams(DensityUtil.dip2px(context   ,3),DensityUtil.dip2px(context   ,15));
        leftView.setLayoutParams( paramsleft);
        // The getColor overload taking a Theme exists from Android M on, so older versions fall
        // back to the one-argument form.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            leftView.setBackgroundColor(getResources().getColor(R.color.yellow,null));
        }else{
            leftView.setBackgroundColor(getResources().getColor(R.color.yellow));
        }
        paramsleft.gravity = Gravity.CENTER ;
        // 10dp right margin separates the bar from the title text.
        paramsleft.rightMargin = DensityUtil.dip2px(context   ,10);
        titileLinearLayout.addView( leftView ,  paramsleft );

        titleView = new TextView(context);
        LayoutParams paramstitle= new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        paramstitle.gravity = Gravity.CENTER_VERTICAL ;
        titleView.setLayoutParams(paramstitle);
        titleView.setTextColor(getResources().getColor(R.color.white));
        titleView.setTextSize(18);
        titleView.setText(getResources().getText( R.string.home_insur) );
        titileLinearLayout.addView( titleView ,  paramstitle);
        this.addView(titileLinearLayout , params);

        homeGridView = new HomeGridView(context);
        LayoutParams paramsgrid = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsgrid.topMargin =  DensityUtil.dip2px(context   ,12);
        homeGridView.setLayoutParams(paramsgrid);
        homeGridView.setGravity(Gravity.CENTER);
        // Two columns whose widths stretch to fill the row, spaced by the values set just below.
        homeGridView.setNumColumns(2);
        // 设置列表项水平间距
        homeGridView.setHorizontalSpacing( DensityUtil.dip2px(getContext() ,15));
        //设置GirdView布局对其
        homeGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        //设置间距
        homeGridView.setVerticalSpacing(DensityUtil.dip2px(getContext() ,17));
        // A transparent selector removes the default highlight on pressed grid items.
        homeGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        this.addView( homeGridView , paramsgrid );

        // The request is sent last, after the grid exists, because onResponse sets its adapter on
        // homeGridView.
        HomeRequest vo = new HomeRequest();
        vo.setSearch("保险课堂");
        homePresener.loadHomeInsurProduct(vo,this);
    }



    @Override
    public Context getBContext() {
        return mContext;
    }

    @Override
    public  void showLoading(){

    }
    @Override
    public void hideLoading(){

    }
    @Override
    public void onError(String errorInfo){
        homePresener.onError(errorInfo);
    }
    @Override
    public void onResponse(final HomeLearnModel homeLearnModel) {
        // Same failure rule as the banner: a null model, code 0 or null data. The model's msg is
        // preferred over the generic server error string.
        if( homeLearnModel == null || homeLearnModel.code == 0 || homeLearnModel.data == null ){
            if(  homeLearnModel != null  ){
                onError(homeLearnModel.msg);
            }else{
                onError(getResources().getString(R.string.error_server_msg));
            }
            return;
        }
        // A fresh adapter is built for every usable reply, replacing any earlier one on the grid.
        LearnModelAdapter adapter = new LearnModelAdapter(mContext , homeLearnModel.data );
        homeGridView.setAdapter(adapter);
        homeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, WebViewActivity.class  );
                // The link is article_url with the item id appended as text; for example,
                // article_url "a/" and id 7 give "a/7".
                intent.putExtra("args",  homeLearnModel.data.get(i).article_url + homeLearnModel.data.get(i).getId() );
                mContext.startActivity(intent);
            }
        });
        // Shown only here, so the section never appears with an empty grid.
        this.setVisibility(View.VISIBLE);
    }

}
