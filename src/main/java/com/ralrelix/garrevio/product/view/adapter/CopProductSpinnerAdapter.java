/*
 * Feeds a spinner from the list of a SearchCategoryModel.InsuranceCompany, labelling each row with
 * the item's company field. getView draws the closed spinner from simple_spinner_item in white or
 * black text, depending on status. getDropDownView draws the open list from
 * simple_dropdown_item_1line. Both read the same mList, and setStatus changes the colour and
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

public class CopProductSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    //上下文的定义
    private Context mContext;
    /**
     * The company's own data list rather than a copy, or a new empty list when data is null, so
     * getCount and getItem never hit null.
     */
    List<SearchCategoryModel.InsuranceCompanyItem> mList;
    //布局文件解析
    LayoutInflater infalter;
    /**
     * True paints the closed view's text white, false paints it black; it starts black.
     */
    private boolean status = false;

    public CopProductSpinnerAdapter(@NonNull Context context, SearchCategoryModel.InsuranceCompany insuranceCompany) {
        super();
        infalter = LayoutInflater.from(context);
        this.mContext = context;
        if (insuranceCompany.data != null) {
            mList = insuranceCompany.data;
        } else {
            mList = new ArrayList<>();
        }
    }

    public void setStatus(boolean status) {
        this.status = status;
        // Makes the spinner call getView again so the closed view shows the new colour at once.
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

        SearchCategoryModel.InsuranceCompanyItem inf = mList.get(position);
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
        tv.setText(inf.company);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = infalter.inflate(android.R.layout.simple_dropdown_item_1line, null);
        }

        //展示下拉框的文本
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);

        // The check fails only for a null element; that row keeps whatever text its reused view
        // already had, and drop-down rows never take the status colour.
        if (mList.get(position) instanceof SearchCategoryModel.InsuranceCompanyItem) {
            tv.setText(((SearchCategoryModel.InsuranceCompanyItem) mList.get(position)).company);
        }

        return convertView;
    }


    public int getCount() {
        return mList.size();
    }

    public Object getItem(int pos) {
        return mList.get(pos);
    }

    public long getItemId(int pos) {
        // Every row reports id 0, in line with hasStableIds returning false, so ids carry no
        // meaning here.
        return 0;
    }


    public boolean hasStableIds() {
        return false;
    }
}
