/*
 * Adapts a list of ProductModel.PeriodFee entries to ListView rows, one row per payment period
 * with five rate columns. getView reuses rows through a ViewHolder stored as the view tag. It
 * rewrites every field on each bind, including the background. setSelectedPosition and getPos only
 * store and return a position, and getView never reads it.
 */
package com.ralrelix.garrevio.product.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.product.model.ProductModel;

import java.util.List;

public class ParentCategoryAdapter<T> extends BaseAdapter {
    /** 缴费期限费率集 */
    private List<ProductModel.PeriodFee> periodFees = null;

    private Context mContext = null;
    private int pos ;

    public ParentCategoryAdapter(Context context, List<ProductModel.PeriodFee> list){
        this.mContext = context;
        this.periodFees = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows.
        return periodFees == null ? 0 : periodFees.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so rows' data cannot be fetched through this method.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            //绑定布局模板
            viewHolder = new ViewHolder();
            // The five rate cells and the label are looked up only when a row is inflated;
            // recycled rows get them from the tag instead.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.spinner_parent_category_item, null);
            //获取ID
            viewHolder.tvParentCategoryName = (TextView) convertView.findViewById(R.id.tv_parent_category_name);
            viewHolder.tvParentCategoryName1 = (TextView) convertView.findViewById(R.id.tv_parent_category_name1);
            viewHolder.tvParentCategoryName2 = (TextView) convertView.findViewById(R.id.tv_parent_category_name2);
            viewHolder.tvParentCategoryName3 = (TextView) convertView.findViewById(R.id.tv_parent_category_name3);
            viewHolder.tvParentCategoryName4 = (TextView) convertView.findViewById(R.id.tv_parent_category_name4);
            viewHolder.tvParentCategoryName5 = (TextView) convertView.findViewById(R.id.tv_parent_category_name5);
            convertView.setTag(viewHolder);
        } else {
            //重绘时获取模板ID
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ProductModel.PeriodFee yearChild = periodFees.get(position);
        //给Item赋值
        if("0".equals(yearChild.period_type)){
            viewHolder.tvParentCategoryName.setText("趸交");
        }else {
            viewHolder.tvParentCategoryName.setText(yearChild.period_type + "年交");
        }

        // Each rate is shown as its string form plus a % suffix, e.g. 3.5 becomes 3.5%.
        viewHolder.tvParentCategoryName1.setText(yearChild.rate_a + "%");
        viewHolder.tvParentCategoryName2.setText(yearChild.rate_b + "%");
        viewHolder.tvParentCategoryName3.setText(yearChild.rate_c + "%");
        viewHolder.tvParentCategoryName4.setText(yearChild.rate_d + "%");
        viewHolder.tvParentCategoryName5.setText(yearChild.rate_e + "%");

        // Background is set on every bind because recycled rows would otherwise keep their old
        // colour; position 0 is white, 1 is EEAD0E, 2 is white, and so on.
        if (position % 2 == 1) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.EEAD0E));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    /**
     * Only stores the position; nothing in this adapter uses it when drawing rows.
     */
    public void setSelectedPosition(int pos) {
        this.pos = pos;
    }

    public int getPos(){
        return pos;
    }

    /**
     * Cached views of one row: the period label and the five rate cells, found once per inflated
     * view.
     */
    private class ViewHolder{
        /** 父类分类名称 */
        private TextView tvParentCategoryName;
        private TextView tvParentCategoryName1;
        private TextView tvParentCategoryName2;
        private TextView tvParentCategoryName3;
        private TextView tvParentCategoryName4;
        private TextView tvParentCategoryName5;
    }
}
