/*
 * Shows a RecyclerView list that mixes title rows and selectable content rows, and each ItemData
 * decides its row kind through getType. Selection lives in two places kept in step. One is the
 * status flag on each ItemData, which drives how onBindViewHolder styles a content row. The other
 * is the selectList map keyed by getID. In single mode a tap clears every status and leaves at
 * most one map entry, while in multi mode a tap toggles only that item. A map passed to the
 * constructor seeds the flags, and getSelectmList hands the same map back to the caller.
 */
package com.ralrelix.garrevio.product.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelix.garrevio.R;

import java.util.HashMap;
import java.util.List;

public class CategoryReceverAdapter extends RecyclerView.Adapter<CategoryReceverAdapter.CategoryRecyclerViewHolder> {
    public Context context;
    public List<ItemData> mList;
    /**
     * Selected items keyed by getID; it is replaced by the caller's map when one is given, so the
     * caller and this adapter share one map.
     */
    public HashMap<Integer, ItemData> selectList = new HashMap<>();
    public static int TYPE_VIEW_TITLE = 1;
    public static int TYPE_VIEW_CONTENT = 2;

    /**
     * True leaves at most one item selected after any tap; false lets any number be selected.
     */
    private boolean isSigle = true;

    public CategoryReceverAdapter(Context con, List<ItemData> dataList,
                                  boolean isSigle, HashMap<Integer, ItemData> selectList) {
        this.context = con;
        this.mList = dataList;
        // Seeds status from the passed map: items whose ID is a key are marked selected, and the
        // others keep their current status.
        if (selectList != null) {
            this.selectList = selectList;
            for (ItemData item : mList) {
                if (this.selectList.containsKey(item.getID())) {
                    item.setStatus(true);
                }
            }
        }
        this.isSigle = isSigle;
    }

    public HashMap<Integer, ItemData> getSelectmList() {
        return this.selectList;
    }

    @NonNull
    @Override
    public CategoryReceverAdapter.CategoryRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // holder stays null for any other viewType, but getItemViewType only returns these two
        // constants.
        View view = null;
        CategoryRecyclerViewHolder holder = null;
        if (viewType == TYPE_VIEW_TITLE) {
            view = LayoutInflater.from(this.context).inflate(R.layout.category_item_title, parent, false);
            holder = new CategoryRecyclerViewHolder(view, viewType);
        } else if (viewType == TYPE_VIEW_CONTENT) {
            view = LayoutInflater.from(this.context).inflate(R.layout.category_item_content, parent, false);
            holder = new CategoryRecyclerViewHolder(view, viewType);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (mList.get(position).getType() == TYPE_VIEW_CONTENT) {
            return TYPE_VIEW_CONTENT;
        } else {
            return TYPE_VIEW_TITLE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryReceverAdapter.CategoryRecyclerViewHolder holder, final int position) {
        // Only content rows touch itemRL and itemIV, which are null in title holders.
        if (TYPE_VIEW_CONTENT == mList.get(position).getType()) {

            //设置值
            holder.itemTV.setText(mList.get(position).getName());
            //设置点击效果
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectData(mList.get(position), holder, position);
                }
            });
            //设置颜色等效果
            if (mList.get(position).isStatus()) {
                holder.itemRL.setBackgroundResource(R.drawable.background_text_frame_select);
                holder.itemTV.setTextColor(context.getResources().getColor(R.color.text_FFD));
                holder.itemIV.setVisibility(View.VISIBLE);
            } else {
                holder.itemRL.setBackgroundResource(R.drawable.background_text_frame_unselect);
                holder.itemTV.setTextColor(context.getResources().getColor(R.color.light_person_text));
                holder.itemIV.setVisibility(View.INVISIBLE);
            }


        } else {
            holder.itemTV.setText(mList.get(position).getName());
        }
    }

    //状态改变
    public void selectData(ItemData item, CategoryRecyclerViewHolder holder, int position) {
        if (isSigle) {
            for (ItemData dt : mList) {
                dt.setStatus(false);
            }
            if (!selectList.containsKey(item.getID())) {
                selectList.clear();
                item.setStatus(true);
                selectList.put(item.getID(), item);
            } else {
                selectList.clear();
                item.setStatus(false);
            }
        } else {

            // Multi mode toggles from the item's own status and adds or removes its map entry to
            // match.
            if (item.isStatus()) {
                item.setStatus(false);
                selectList.remove(item.getID());
            } else {
                item.setStatus(true);
                selectList.put(item.getID(), item);
            }
        }
        // Single mode can change other rows' status, so all rows are redrawn; multi mode changes
        // only the tapped row.
        if (!isSigle) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * itemRL and itemIV are looked up only for content rows and stay null for titles.
     */
    public class CategoryRecyclerViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemRL;
        public TextView itemTV;
        public ImageView itemIV;

        public CategoryRecyclerViewHolder(View itemView, int type) {
            super(itemView);
            itemTV = (TextView) itemView.findViewById(R.id.category_item_tv);
            if (type == TYPE_VIEW_CONTENT) {
                itemRL = (RelativeLayout) itemView.findViewById(R.id.category_item_rl);
                itemIV = (ImageView) itemView.findViewById(R.id.category_item_iv);
            }
        }
    }

    //清除选择项
    public void clearSelect() {
        // Clears the flags and the map together so they stay in step, then redraws every row.
        for (ItemData dt : mList) {
            dt.setStatus(false);
        }
        selectList.clear();
        notifyDataSetChanged();
    }

    /**
     * List entry whose subclasses supply the row kind, the label and the ID used as the selectList
     * key; entries with equal IDs share one map entry.
     */
    public static abstract class ItemData {
        protected boolean status;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public abstract int getType();

        public abstract String getName();

        public abstract int getID();
    }
}
