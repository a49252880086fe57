/*
 * Adapts a list of home products to two kinds of row. Position 0 is a featured card with banner,
 * full name, description and amount. Every later position is a product row with image, name, HTML
 * description, amount and badge icons. One rounded-corner Picasso transformation is built in the
 * constructor and shared by all rows, and each getView call inflates a row and stores a fresh
 * ViewHolder as its tag.
 */
package com.ralrelix.garrevio.home.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.home.model.HomeProductModel;
import com.ralrelix.garrevio.home.widget.RoundedTransformationBuilder;
import com.ralrelix.garrevio.product.widget.ProImagLayout;
import com.ralrelix.garrevio.product.widget.ProLinearLayout;
import com.ralrelix.garrevio.product.widget.ProTextView;

import java.util.List;

public class HomeProductAdapter  extends ArrayAdapter<HomeProductModel.HomeProduct> {


    private Context context;
    private LayoutInflater inflater;
    private List<HomeProductModel.HomeProduct> list;
    /**
     * Gives rounded corners of radius 30 and a black border of width 3, used for both the featured
     * banner and the product images.
     */
    Transformation mTransformation;
    public HomeProductAdapter(Context context, List<HomeProductModel.HomeProduct> items) {
        super(context, 0, items);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = items;
        mTransformation = new RoundedTransformationBuilder()
                .cornerRadius(30)
                .borderColor(Color.BLACK)
                .borderWidth(3)
                .build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeProductModel.HomeProduct app = list.get(position);
        View rowView = null;
        HomeProductAdapter.ViewHolder holder;

        // Only the index decides the layout, so the first item always gets the featured layout
        // whatever its data.
        if(position == 0){//第一项使用单独的布局
            rowView = inflater.inflate(R.layout.item_home_product_item_frist, parent, false);
            holder = new HomeProductAdapter.ViewHolder();
            holder.iv_icon = (ImageView) rowView.findViewById(R.id.item_pro_iv_icon);
            holder.name = (TextView) rowView.findViewById(R.id.item_app_name);
            holder.desc = (TextView) rowView.findViewById(R.id.item_app_rtitle);
            holder.money = (TextView) rowView.findViewById(R.id.item_app_date);
            rowView.setTag(holder);

            if(TextUtils.isEmpty(app.banner)){
                // Cancelling first stops an earlier Picasso load aimed at this ImageView from
                // later replacing the bundled banner image.
                Picasso.with(context).cancelRequest(holder.iv_icon);
                holder.iv_icon.setImageResource(R.mipmap.index_benner);
            }else {
                Picasso.with(context).load(app.banner).fit().transform(mTransformation).error(R.mipmap.index_benner).into(holder.iv_icon);
            }
            holder.name.setText(app.fullname);
            holder.desc.setText(app.desc);
            // Concatenating with an empty string turns money into its string form; for example, a
            // value of 1500 shows as 1500.
            holder.money.setText("" + app.money);
        }else{
            rowView = inflater.inflate(R.layout.item_home_product_item2, parent, false);
            holder = new HomeProductAdapter.ViewHolder();
            holder.iv_icon = (ImageView)rowView.findViewById(R.id.item_pro_iv_icon);
            holder.titleTV = (ProTextView)rowView.findViewById(R.id.item_product_name);
            holder.descTV = (ProTextView)rowView.findViewById(R.id.item_app_rtitle);
            holder.money = (TextView)rowView.findViewById(R.id.item_app_amount);
            holder.upLayout = (ProImagLayout)rowView.findViewById(R.id.item_image_linearlayout_up);
            holder.downLayout = (ProImagLayout)rowView.findViewById(R.id.item_image_linearlayout_bottom);
            holder.proLinearLayout = (ProLinearLayout)rowView.findViewById(R.id.item_product_proLinearLayout);
            holder.relativeLayout = (RelativeLayout)rowView.findViewById(R.id.item_app_tud);
            rowView.setTag(holder);

            if(TextUtils.isEmpty(app.pro_image)){
                Picasso.with(context).cancelRequest(holder.iv_icon);
                holder.iv_icon.setImageResource(R.mipmap.index_benner);
            }else {
                Picasso.with(context).load(app.pro_image).fit().transform(mTransformation).error(R.mipmap.index_benner).into(holder.iv_icon);
            }

            holder.titleTV.setText(app.name);
            holder.money.setText("" + app.money);
            // Both badge containers are emptied before addImagView fills them from the pro_bao,
            // pro_hot and pro_shan values, together with the title and lower container it
            // receives.
            holder.downLayout.removeAllViews();
            holder.upLayout.removeAllViews();
            holder.upLayout.addImagView(app.pro_bao,app.pro_hot,app.pro_shan,holder.titleTV,holder.downLayout);
            holder.descTV.setTextHtml(app.desc);
            // The final row sets this block to INVISIBLE, so it still takes space at the bottom of
            // the list, while every other product row uses GONE and collapses it. With five items,
            // only position 4 keeps the space. A one-item list never reaches this check, since
            // position 0 takes the featured branch.
            if(position == list.size() - 1){
                holder.relativeLayout.setVisibility(View.INVISIBLE);
            }else{
                holder.relativeLayout.setVisibility(View.GONE);
            }
        }
        return rowView;
    }

    /**
     * Holds the views of both layouts: the featured row fills iv_icon, name, desc and money, and
     * the product row fills iv_icon, money and the remaining fields.
     */
    class ViewHolder {
        ImageView iv_icon;
        TextView name;
        TextView desc;
        TextView money;
        ProTextView titleTV;
        ProTextView descTV;
        ProImagLayout upLayout;
        ProImagLayout downLayout;
        ProLinearLayout proLinearLayout;
        RelativeLayout relativeLayout;
    }
}
