/*
 * Lists the home page's platform-exclusive products. Each row shows an image, title, description
 * and a whole-number minimum price, and taps are reported through an optional listener. Row 0 gets
 * its own view type and layout, and its image is rounded on the top corners only. Every later row
 * is rounded on the left corners. The center crop and both corner transforms are built once in the
 * constructor and shared by all binds.
 */
package com.garrevio.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sdk.bean.home.HomeContent;
import com.garrevio.app.R;
import com.garrevio.app.util.ScreenUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 首页 平台专属
 */
public class PlatformExclusiveAdapter extends RecyclerView.Adapter<PlatformExclusiveAdapter.PlatformExclusiveViewHolder> {
    private List<HomeContent.DataBean> mList;
    private Context mContext;
    /**
     * The values only need to differ from each other. getItemViewType returns one of them, and
     * onCreateViewHolder compares against it to choose the layout.
     */
    private static final int FIRST_ITEM_TYPE = 123;
    private static final int ITEM_TYPE = 321;
    private OnItemClickListener mOnItemClickListener;
    private CenterCrop mCenterCrop;
    private RoundedCornersTransformation mRoundedCornersTop;
    private RoundedCornersTransformation mRoundedCornersLeft;

    public PlatformExclusiveAdapter(Context context, List<HomeContent.DataBean> list) {
        this.mContext = context;
        this.mList = list;

        mCenterCrop = new CenterCrop(mContext);
        // Six dp converted to pixels for the current display density.
        int radius = ScreenUtil.dp2px(mContext, 6);
        // Both transforms share the same radius and zero margin and differ only in which corners
        // they round: TOP for the first row, LEFT for the rest.
        mRoundedCornersTop = new RoundedCornersTransformation(mContext, radius, 0, RoundedCornersTransformation.CornerType.TOP);
        mRoundedCornersLeft = new RoundedCornersTransformation(mContext, radius, 0, RoundedCornersTransformation.CornerType.LEFT);
    }


    @NonNull
    @Override
    public PlatformExclusiveViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view;
        if (FIRST_ITEM_TYPE == type) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_product_first, viewGroup, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_product, viewGroup, false);
        }
        PlatformExclusiveViewHolder platformExclusiveViewHolder = new PlatformExclusiveViewHolder(view);
        return platformExclusiveViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PlatformExclusiveViewHolder platformExclusiveViewHolder, int position) {
        HomeContent.DataBean datum = mList.get(position);

        // Branches on the position rather than the view type. The two agree because
        // getItemViewType also singles out position 0 alone.
        if (position == 0) {
            // Crop runs before rounding, so the corners are cut from the already-fitted bitmap.
            // The same placeholder shape is shown while loading and on error.
            Glide.with(mContext).load(datum.getImageUrl())
                    .bitmapTransform(mCenterCrop, mRoundedCornersTop)
                    .placeholder(R.drawable.shape_home_placeholder)
                    .error(R.drawable.shape_home_placeholder)
                    .into(platformExclusiveViewHolder.iv_icon);
        } else {
            Glide.with(mContext).load(datum.getImageUrl())
                    .bitmapTransform(mCenterCrop, mRoundedCornersLeft)
                    .placeholder(R.drawable.shape_home_placeholder)
                    .error(R.drawable.shape_home_placeholder)
                    .into(platformExclusiveViewHolder.iv_icon);
        }

        platformExclusiveViewHolder.tv_product_name.setText(datum.getTitle());
        platformExclusiveViewHolder.tv_product_explain.setText(datum.getDescription());
        // intValue drops any fractional part, so a minimum price of 99.9 shows as 99. A null price
        // throws here.
        int minPrice = datum.getMinPrice().intValue();
        platformExclusiveViewHolder.tv_asking_price.setText(String.valueOf(minPrice));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached for it.
        return mList == null ? 0 : mList.size();
    }

    class PlatformExclusiveViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_product_name;
        private TextView tv_product_explain;
        private TextView tv_asking_price;

        private PlatformExclusiveViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_product_explain = (TextView) itemView.findViewById(R.id.tv_product_explain);
            tv_asking_price = (TextView) itemView.findViewById(R.id.tv_asking_price);

            // The listener field is read at tap time, so it may be set before or after rows are
            // created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The layout position is read when clicked, so a recycled holder reports
                        // its current row.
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
        // Only the first row gets the special type. Every other position, including 1, uses the
        // standard layout.
        if (position == 0) {
            return FIRST_ITEM_TYPE;
        }
        return ITEM_TYPE;
    }
}
