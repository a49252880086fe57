/*
 * Shows product categories as a single-choice list. The row at checkedPosition is painted with the
 * checked color and all others with the unchecked color. A tap moves the selection to that row,
 * notifies the listener and redraws every row. checkedPosition is public and starts at -1, which
 * matches no row, so nothing is highlighted until a tap or an outside assignment.
 */
package com.garrevio.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.bean.resource.ProductType;
import com.garrevio.app.R;

import java.util.List;

/**
 * 我要销售 产品分类
 */
public class ProductTypeAdapter extends RecyclerView.Adapter<ProductTypeAdapter.ProductTypeViewHolder> {
    private List<ProductType.DataBean> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * An outside assignment shows up only after the adapter is notified and the rows are rebound.
     */
    public int checkedPosition = -1;
    private int mCheckedColor;
    private int mUncheckedColor;

    public ProductTypeAdapter(Context context, List<ProductType.DataBean> list) {
        this.mContext = context;
        this.mList = list;

        // Resolved once here, so each bind only sets an int color.
        mCheckedColor = ContextCompat.getColor(mContext, R.color.color_4191fe);
        mUncheckedColor = ContextCompat.getColor(mContext, R.color.color_f7);
    }


    @NonNull
    @Override
    public ProductTypeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_product_type, viewGroup, false);
        ProductTypeViewHolder productTypeViewHolder = new ProductTypeViewHolder(view);
        return productTypeViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductTypeViewHolder productTypeViewHolder, int position) {
        // Both branches set the background because holders are recycled. Without the else, a
        // reused row would keep an old highlight.
        if (checkedPosition == position) {
            productTypeViewHolder.itemView.setBackgroundColor(mCheckedColor);
        } else {
            productTypeViewHolder.itemView.setBackgroundColor(mUncheckedColor);
        }
        ProductType.DataBean dataBean = mList.get(position);
        productTypeViewHolder.mTv_tag.setText(dataBean.getLabel());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ProductTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView mTv_tag;

        private ProductTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            mTv_tag = itemView.findViewById(R.id.tv_tag);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The selection changes only while a listener is registered, since the
                        // assignment sits inside the null check. The listener gets the new
                        // position before the redraw.
                        checkedPosition = getLayoutPosition();
                        mOnItemClickListener.onItemClick(v, checkedPosition);
                        // Rebinds every row, which both clears the previous highlight and paints
                        // the new one.
                        notifyDataSetChanged();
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

}
