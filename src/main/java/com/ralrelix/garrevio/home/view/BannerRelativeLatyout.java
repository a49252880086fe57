/*
 * Shows the home banner carousel and fetches its content as soon as it is built. Every constructor
 * runs init, which stores the context and presenter, inflates the banner layout and immediately
 * asks the presenter for banner data, so a non-null presenter is required. The presenter calls
 * back into onResponse. That method checks the reply, fills the carousel with images and titles,
 * and opens a web page when a slide is tapped. Failures go back to the presenter's onError, which
 * passes them to the fragment.
 */
package com.ralrelix.garrevio.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.home.model.HomeBannerModel;
import com.ralrelix.garrevio.home.presenter.HomePresener;
import com.ralrelix.garrevio.home.view.adapter.GlideImageLoader;
import com.ralrelix.garrevio.home.vo.HomeRequest;
import com.ralrelix.garrevio.mvp.main.BaseView;
import com.ralrelix.garrevio.webview.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerRelativeLatyout extends LinearLayout implements BaseView<HomeBannerModel> {
    /**
     * Used both to request the banner data and to report errors upward.
     */
    private HomePresener mPresener;
    private Context mContext;
    private Banner mBanner;


    public BannerRelativeLatyout(Context context, HomePresener homePresener) {
        super(context);
        init(context , homePresener );
    }

    public BannerRelativeLatyout(Context context, @Nullable AttributeSet attrs, HomePresener homePresener ) {
        // Passes 0 as the default style attribute, which applies no default style.
        super(context, attrs , 0);
        init(context , homePresener );
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BannerRelativeLatyout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, HomePresener homePresener ) {
        super(context, attrs, defStyleAttr);
        init(context , homePresener );
    }

    private void init(Context context, HomePresener homePresener)  {
        mContext = context ;
        mPresener = homePresener ;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without attaching so the root can be added explicitly a few lines below.
        View view = inflater.inflate(R.layout.banndr, this , false);
        mBanner = view.findViewById(R.id.banner);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        addView(view );
        // The request goes out only after the banner and its image loader are set, so the reply
        // always finds them in place.
        initData();
    }





    public void initData(){
        HomeRequest vo = new HomeRequest();
        vo.setSearch("首页banner");
        mPresener.loadHomeBanner(vo,this);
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
        // Errors are not shown here; they travel through the presenter to the fragment.
        mPresener.onError(errorInfo);
    }
    @Override
    public void onResponse(final HomeBannerModel homeModel) {
        // A null model, a code of 0 or missing data all count as failure. The model's own msg is
        // reported when a model exists; otherwise the generic server error string is used.
        if( homeModel == null || homeModel.code == 0 || homeModel.data == null  ){
            if( homeModel != null  ){
                onError(homeModel.msg);
            }else{
                onError(getResources().getString(R.string.error_server_msg));
            }
            return;
        }
        // Titles are collected in the same order as the images, so title i belongs to slide i.
        List<String> list = new ArrayList<>();
        for( HomeBannerModel.BannerData data : homeModel.data  ){
            list.add(data.getName());
        }
        //设置图片集合
        mBanner.setImages(homeModel.data);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        mBanner.setBannerTitles(list);
        // Only two or more slides rotate. A single slide, or an empty but non-null list that
        // passed the check above, stays still.
        if( list.size() > 1){
            //设置自动轮播
            mBanner.isAutoPlay(true);
        }else{
            mBanner.isAutoPlay(false);
        }

        //设置轮播时间
        mBanner.setDelayTime(1500);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.e("banner", "  position:banner:"+position );
                Intent intent = new Intent(mContext, WebViewActivity.class  );
                // position indexes the same data list given to setImages, and that item's jump_url
                // is handed to WebViewActivity as the args extra.
                intent.putExtra("args",  homeModel.data.get(position).jump_url );
                mContext.startActivity(intent);
            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

}
