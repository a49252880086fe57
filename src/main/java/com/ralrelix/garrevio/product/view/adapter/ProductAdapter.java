/*
 * Binds a list of ProductModel.Product into ListView rows built from item_product_item, caching
 * the looked-up views in a ViewHorder stored as the row's tag. Each bind loads the product image
 * through Picasso with one shared rounded-corner transformation. It rebuilds the tag images in the
 * two ProImagLayout containers and fills a fee line from agencyrate and bounty, which feeVisible,
 * set by setFeeIsvisisble, shows or hides. Tapping the platform text opens a SelectPopupWindow for
 * that product under mListView. addData appends and redraws, and clear empties the list without
 * notifying.
 */
package com.ralrelix.garrevio.product.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.home.widget.RoundedTransformationBuilder;
import com.ralrelix.garrevio.product.model.ProductModel;
import com.ralrelix.garrevio.product.widget.ProImagLayout;
import com.ralrelix.garrevio.product.widget.ProLinearLayout;
import com.ralrelix.garrevio.product.widget.ProTextView;
import com.ralrelix.garrevio.product.widget.SelectPopupWindow;

import java.util.List;

public class ProductAdapter extends BaseAdapter {
    //上下文和数据的定义
    Activity context;
    /**
     * The caller's list itself; addData and clear change it in place.
     */
    public List<ProductModel.Product> mlist;

    //布局文件解析
    LayoutInflater infalter;
    /**
     * One rounded-corner transformation, radius 30 with a 3.0 white border, shared by every row's
     * image load.
     */
    Transformation mTransformation;
    /**
     * Anchor for the platform popup, which opens under this view rather than under the tapped row.
     */
    View mListView;
    /**
     * False hides the fee block with GONE on rows that have a rate or a bounty; it starts false.
     */
    private boolean feeVisible = false;

    public ProductAdapter(Activity ac, List<ProductModel.Product> list, View listView) {
        this.mlist = list;
        this.context = ac;
        infalter = LayoutInflater.from(ac);
        mTransformation = new RoundedTransformationBuilder()
                .cornerRadius(30.0f)
                .borderColor(Color.WHITE)
                .borderWidth(3.0f)
                .build();
        this.mListView = listView;

    }

    public void setFeeIsvisisble(boolean isVisible) {
        this.feeVisible = isVisible;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mlist.size();
    }

    public ProductModel.Product getItem(int pos) {
        return mlist.get(pos);
    }

    /**
     * The position doubles as the id.
     */
    public long getItemId(int pos) {
        return pos;
    }

    class ViewHorder {
        //应用的名称，icon，广告语
        public ProTextView titleTV;
        public ImageView imageView;
        public TextView amountTV;
        public ProTextView descTV;
        //推广费用的数量，平台名称大图标签

        public TextView tuTV;
        public RelativeLayout itemLL;
        public TextView platTV;
        public ProImagLayout upLayout, downLayout;
        public ProLinearLayout proLinearLayout;

        /**
         * Looked up with the same id as platTV, so both fields hold the same TextView.
         */
        public TextView item_app_plamforTV;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHorder vh = null;
        //convert复用
        if (convertView != null) {
            // Reuse relies on the holder stored as the tag when this row was first inflated.
            vh = (ViewHorder) convertView.getTag();
        } else {
            convertView = infalter.inflate(R.layout.item_product_item, null);
            vh = new ViewHorder();
            //应用的名称，icon，广告语
            vh.titleTV = (ProTextView) convertView.findViewById(R.id.item_product_name);
            vh.descTV = (ProTextView) convertView.findViewById(R.id.item_app_rtitle);
            vh.amountTV = (TextView) convertView.findViewById(R.id.item_app_amount);
            vh.imageView = (ImageView) convertView.findViewById(R.id.item_pro_iv_icon);
            //推广费用的数量，平台名称大图标签
            vh.itemLL = (RelativeLayout) convertView.findViewById(R.id.item_app_tud);
            vh.tuTV = (TextView) convertView.findViewById(R.id.item_app_tuiguang);
            vh.platTV = (TextView) convertView.findViewById(R.id.item_app_plamform);
            vh.upLayout = (ProImagLayout) convertView.findViewById(R.id.item_image_linearlayout_up);
            vh.downLayout = (ProImagLayout) convertView.findViewById(R.id.item_image_linearlayout_bottom);
            vh.proLinearLayout = (ProLinearLayout) convertView.findViewById(R.id.item_product_proLinearLayout);
            vh.item_app_plamforTV = (TextView) convertView.findViewById(R.id.item_app_plamform);
            convertView.setTag(vh);
        }


        final ProductModel.Product item = mlist.get(position);

        if (TextUtils.isEmpty(item.pro_image)) {
            // Cancelling first stops an earlier load still running for this reused ImageView from
            // replacing the launcher icon when it finishes.
            Picasso.with(context).cancelRequest(vh.imageView);
            vh.imageView.setImageResource(R.mipmap.ic_launcher);
        } else {
            // fit scales the image to the ImageView's size, and a failed load shows index_benner
            // instead.
            Picasso.with(context).load(item.pro_image)
                    .fit()
                    .transform(mTransformation)
                    .error(R.mipmap.index_benner)
                    .into(vh.imageView);
        }

        //标题相关信息
        vh.titleTV.setText(item.name);

        // Both containers are emptied before addImagView refills them, so a reused row does not
        // keep the previous product's tag images.
        vh.downLayout.removeAllViews();
        vh.upLayout.removeAllViews();

        vh.upLayout.addImagView(item.pro_bao, item.pro_hot, item.pro_shan, vh.titleTV, vh.downLayout);

        //大概描述信息
        vh.descTV.setTextHtml(item.desc);

        //保费
        vh.amountTV.setText("" + item.money);
        //平台奖励
        if (TextUtils.isEmpty(item.agencyrate) && TextUtils.isEmpty(item.bounty)) {
            // With neither a rate nor a bounty, the block is INVISIBLE and keeps its space
            // whatever feeVisible says; tuTV is left untouched.
            vh.itemLL.setVisibility(View.INVISIBLE);
        } else {
            // Otherwise feeVisible picks VISIBLE or GONE, and GONE also frees the block's space.
            if (feeVisible) {
                vh.itemLL.setVisibility(View.VISIBLE);
            } else {
                vh.itemLL.setVisibility(View.GONE);
            }

            // E.g. agencyrate "5", bounty "2" gives "推广费5%+平台奖励2%"; an empty part is left out
            // together with its "+".
            String fee = TextUtils.isEmpty(item.agencyrate) ? "" : "推广费" + item.agencyrate + "%";
            if (!TextUtils.isEmpty(item.bounty)) {
                fee += (fee.isEmpty() ? "" : "+") + "平台奖励" + item.bounty + "%";
            }
            vh.tuTV.setText(fee);
        }


        // Set again on every bind, so the listener captures this row's item rather than one from
        // an earlier use of the view.
        vh.item_app_plamforTV.setOnClickListener(new View.OnClickListener() {
            // showAsDropDown with a gravity argument exists from API 19, which this annotation
            // records.
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                SelectPopupWindow menuWindow = new SelectPopupWindow(item, context);
                menuWindow.showAsDropDown(mListView,0,0,Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            }
        });
        return convertView;
    }

    //添加内容
    public void addData(List<ProductModel.Product> list) {
        // Appends to the shared list and redraws at once.
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the list without calling notifyDataSetChanged, so the list view is not told
        // until a later notify such as the one in addData.
        mlist.clear();
    }
}
