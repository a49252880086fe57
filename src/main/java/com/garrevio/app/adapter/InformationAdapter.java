/*
 * Lists home-page news items, each with a cover image, a title and a formatted read count, and
 * reports taps through an optional listener. Position 0 gets its own view type and layout, plus a
 * taller image whose height is computed once from the screen width. Every later row uses the
 * standard layout. Glide loads each cover through a center-crop and rounded-corner pair built once
 * in the constructor and shared by all binds.
 */
package com.garrevio.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sdk.bean.home.HomeInfo;
import com.garrevio.app.R;
import com.garrevio.app.util.ScreenUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 首页 资讯
 */
public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.InformationViewHolder> {
    private List<HomeInfo.HomeInfoBean> mList;
    private Context mContext;
    /**
     * The two constants only need to differ. getItemViewType returns one of them, and
     * onCreateViewHolder compares against it to pick the layout.
     */
    private static final int FIRST_INFO_ITEM = 100;
    private static final int ELSE_INFO_ITEM = 106;
    private OnItemClickListener mOnItemClickListener;
    private LinearLayout.LayoutParams mLayoutParams;
    private CenterCrop mCenterCrop;
    private RoundedCornersTransformation mRoundedCorners;

    public InformationAdapter(Context context, List<HomeInfo.HomeInfoBean> list) {
        this.mContext = context;
        this.mList = list;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Three sevenths of the screen width using integer division, e.g. 1080 px wide gives 3240
        // / 7 = 462 px.
        int height = width * 3 / 7;
        // A single LayoutParams instance, applied only to the first row's image.
        mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

        mCenterCrop = new CenterCrop(mContext);
        int radius = ScreenUtil.dp2px(mContext, 6);
        // The radius is 6 dp converted to pixels, and the margin is 0 so the rounding sits at the
        // image edge.
        mRoundedCorners = new RoundedCornersTransformation(mContext, radius, 0);
    }


    @NonNull
    @Override
    public InformationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view;
        if (FIRST_INFO_ITEM == type) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_information_frist, viewGroup, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_information, viewGroup, false);
        }
        InformationViewHolder informationViewHolder = new InformationViewHolder(view);
        return informationViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull InformationViewHolder informationViewHolder, int position) {
        HomeInfo.HomeInfoBean datum = mList.get(position);
        if (position == 0) {
            // Only row 0 gets the computed height. Other rows keep whatever height their layout
            // defines.
            informationViewHolder.mIv_news_image.setLayoutParams(mLayoutParams);
        }

        // Transforms run in the order given: the image is cropped to the view first, then the
        // cropped bitmap's corners are rounded. The same placeholder shape covers both loading and
        // failure.
        Glide.with(mContext).load(datum.getCoverImage())
                .bitmapTransform(mCenterCrop, mRoundedCorners)
                .placeholder(R.drawable.shape_home_placeholder)
                .error(R.drawable.shape_home_placeholder)
                .into(informationViewHolder.mIv_news_image);
        informationViewHolder.mTv_news_name.setText(datum.getName());

        int viewNum = datum.getViewNum();
        // The count is passed as an int to String.format, with the home_reading_quantity resource
        // as the pattern.
        String read = String.format(mContext.getString(R.string.home_reading_quantity), viewNum);
        informationViewHolder.mTv_read_sum.setText(read);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind reaches mList.get.
        return mList == null ? 0 : mList.size();
    }

    class InformationViewHolder extends RecyclerView.ViewHolder {
        private TextView mTv_news_name;
        private TextView mTv_read_sum;
        private ImageView mIv_news_image;

        private InformationViewHolder(@NonNull View itemView) {
            super(itemView);
            mTv_news_name = itemView.findViewById(R.id.tv_news_name);
            mTv_read_sum = itemView.findViewById(R.id.tv_read_sum);
            mIv_news_image = itemView.findViewById(R.id.iv_news_image);

            // The handler reads mOnItemClickListener at tap time, so a listener set after rows
            // exist still receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position is read at click time, so a recycled holder reports the row
                        // it currently shows.
                        mOnItemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return FIRST_INFO_ITEM;
        }
        return ELSE_INFO_ITEM;
    }
}
