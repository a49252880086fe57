/*
 * Feeds a spinner from the item list of a SearchCategoryModel.SearchCategory, labelling each row
 * with the item's name. getView draws the closed spinner from the platform simple_spinner_item
 * layout, and getDropDownView draws the open list from simple_dropdown_item_1line. Both fill text1
 * from the same mList. setStatus switches the closed view's text between white and black and
 * redraws.
 */
package com.ralrelix.garrevio.product.view.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.product.model.SearchCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class CagProductSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    //上下文的定义
    private Context mContext;
    /**
     * The category's own data list rather than a copy, or a new empty list when data is null, so
     * getCount and getItem never hit null.
     */
    List<SearchCategoryModel.CategoryItem> mList;
    //布局文件解析
    LayoutInflater infalter;
    /**
     * True paints the closed view's text white, false paints it black; it starts black.
     */
    private boolean status = false;

    public CagProductSpinnerAdapter(@NonNull Context context, SearchCategoryModel.SearchCategory category) {
        super();
        infalter = LayoutInflater.from(context);
        this.mContext = context;
        if (category.data != null) {
            mList = category.data;
        } else {
            mList = new ArrayList<>();
        }
    }

    public void setStatus(boolean status) {
        this.status = status;
        // Makes the spinner call getView again so the closed view picks up the new colour at once.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //convert复用
        if (convertView == null) {
            // Inflated with no parent, so the spinner's layout params are not applied to the row
            // root.
            convertView = infalter.inflate(android.R.layout.simple_spinner_item, null);
        }
        //展示下拉框的文本
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);

        SearchCategoryModel.CategoryItem inf = mList.get(position);
        if (status) {
            // getColor with a Theme argument exists only from API 23; older devices use the
            // one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv.setTextColor(mContext.getResources().getColor(R.color.white, null));
            } else {
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv.setTextColor(mContext.getResources().getColor(R.color.black, null));
            } else {
                tv.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
        tv.setText(inf.name);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Drop-down rows ignore status and keep the layout's default text colour.
            convertView = infalter.inflate(android.R.layout.simple_dropdown_item_1line, null);
        }

        //展示下拉框的文本
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(mList.get(position).name);

        return convertView;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so only the position tells items apart.
        return 0;
    }
}
