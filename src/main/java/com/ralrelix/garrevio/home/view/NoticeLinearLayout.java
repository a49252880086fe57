/*
 * Builds a horizontal notice strip in code: a bundled icon, a thin divider and an
 * AutoScrollTextView that rotates notice texts. Construction adds the children, hides the strip
 * and at once asks the HomePresener to load the notices, passing this view in as its BaseView.
 * onResponse then either hands the returned list to the scrolling text or sends an error message
 * back to the same presenter, and in both cases makes the strip visible. The presenter must
 * therefore be non-null when any constructor runs.
 */
package com.ralrelix.garrevio.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.home.model.NoticeModel;
import com.ralrelix.garrevio.home.presenter.HomePresener;
import com.ralrelix.garrevio.home.vo.HomeRequest;
import com.ralrelix.garrevio.home.widget.AutoScrollTextView;
import com.ralrelix.garrevio.mvp.main.BaseView;
import com.ralrelix.garrevio.util.DensityUtil;

import java.util.List;

public class NoticeLinearLayout extends LinearLayout  implements BaseView<NoticeModel>{

    AutoScrollTextView autoScrollTextView;

    private Context mContext;

    private HomePresener mHomePresener;

    private boolean isNetStart = true;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NoticeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, HomePresener homePresener) {
        super(context, attrs, defStyleAttr);
        init(context,homePresener);
    }

    public NoticeLinearLayout(Context context, AttributeSet attrs, HomePresener homePresener) {
        super(context, attrs, 0);
        init(context,homePresener);
    }

    public NoticeLinearLayout(Context context,HomePresener homePresener) {
        super(context);
        init(context,homePresener);
    }

    /**
     * All three constructors share this method. It stores the presenter before the load request at
     * the end, since that request calls into it.
     */
    private void init(Context context,HomePresener homePresener){
       mContext = context;
       mHomePresener = homePresener;
       setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
       setGravity(Gravity.CENTER_VERTICAL);

       ImageView icon = new ImageView(context);
       LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
       icon.setLayoutParams(layoutParams);
       Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.kuaibao);
       icon.setImageBitmap(bitmap);
       addView(icon,layoutParams);

       ImageView line = new ImageView(getContext());
       // The divider is 1dp wide and 20dp tall with 15dp on each side, converted to pixels for the
       // current screen density.
       LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(),1),DensityUtil.dip2px(getContext(),20));
       lineParams.gravity = Gravity.CENTER;
       lineParams.rightMargin = DensityUtil.dip2px(getContext(),15f);
       lineParams.leftMargin = DensityUtil.dip2px(getContext(),15f);
       line.setLayoutParams(lineParams);
       line.setBackgroundResource(R.color.black2);
       addView(line,lineParams);

       autoScrollTextView = new AutoScrollTextView(context);
       LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
       layoutParams2.setMargins(0,0,DensityUtil.dip2px(context,12f),0);
       layoutParams2.gravity = Gravity.CENTER;
       autoScrollTextView.setLayoutParams(layoutParams2);
       autoScrollTextView.setBackgroundResource(R.color.transparent);
       autoScrollTextView.scrollDuration = 2000;
       autoScrollTextView.animDuration = 300;
       autoScrollTextView.mTextSize = 36f;
       autoScrollTextView.textColor = R.color.white;
       addView(autoScrollTextView,layoutParams2);

        // The strip is hidden, not gone, until the first response arrives, so it keeps its layout
        // space while the request is pending.
        setVisibility(View.INVISIBLE);
       HomeRequest req = new HomeRequest();
       req.setSearch("首页快报");
       mHomePresener.loadIndexBrodcast(req,this);
    }

    public void setAutoShowRequestNet(boolean isAutoStart){
        isNetStart = isAutoStart;
    }
    //初始化公告
    private void initNotice(List<NoticeModel.NoticeBean> list){
        // A null or empty list returns early: the text view keeps whatever it showed before and no
        // scrolling is started.
        if(list == null || list.size() == 0){
            return;
        }
        autoScrollTextView.setTextList(list);
        autoScrollTextView.startAutoScroll();
        isNetStart = true;
    }

    @Override
    public Context getBContext() {
        return mContext;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResponse(NoticeModel t) {
        // A null model, a code of 0 or missing data all count as failure. For example, a model
        // with code 0 reports its own msg, while a null model reports the generic server error
        // string.
        if(t == null || t.code == 0 || t.data == null){
            if(t != null){
                onError(t.msg);
            }else{
                onError(getResources().getString(R.string.error_server_msg));
            }

        }else{
            initNotice(t.data);
        }
        // This runs on success and failure alike, so after an error the strip is shown with no new
        // notices.
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String errorString) {
        mHomePresener.onError(errorString);
    }
}
