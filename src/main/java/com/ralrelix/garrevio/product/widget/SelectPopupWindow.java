/*
 * A full-width popup that shows a product's name and a list of its payment-period rates, dimming
 * the host activity while it is open. The constructor builds the whole view and the adapter from
 * the product. The dim is applied in the constructor and undone only by the dismiss listener, so
 * the window should be shown soon after it is built. backgroundAlpha works by changing the alpha
 * in the activity window's attributes.
 */
package com.ralrelix.garrevio.product.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.product.model.ProductModel;
import com.ralrelix.garrevio.product.widget.adapter.ParentCategoryAdapter;
import com.ralrelix.garrevio.util.DensityUtil;

public class SelectPopupWindow extends PopupWindow{

    private ListView lvParentCategory = null;           // 父分类

    private SelectCategory selectCategory;

    private ParentCategoryAdapter parentCategoryAdapter = null;

    /**
     * Product whose name and agencyyear rate list fill the popup; it must not be null, since the
     * constructor reads its fields directly.
     */
    private ProductModel.Product item = null;

    @SuppressLint("ResourceType")
    public SelectPopupWindow(ProductModel.Product item,
                             final Activity activity) {
        super();
        this.item = item;
        View mView = LayoutInflater.from(activity).inflate(R.layout.layout_quyu_choose_view, null);
        mView.findViewById(R.id.layout_pop_head).setBackgroundColor(activity.getResources().getColor(R.color.EEAD0E));
        // SDK获取度量值的方式
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        setContentView(mView);
        setWidth(metric.widthPixels);
        // With a rate list, the height is three 56 rows plus 150, each converted by
        // DensityUtil.dip2px; without one it is a fifth of the screen height, e.g. 384 on a
        // 1920-pixel-high screen.
        if (item.agencyyear != null){
            setHeight((DensityUtil.dip2px(activity,56) * 3 + DensityUtil.dip2px(activity,150)));
        }else {
            setHeight(metric.heightPixels * 2 / 10);
        }


        // Outside-touchable together with focusable lets a tap outside the popup or the back key
        // close it.
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);


        backgroundAlpha(0.5f, activity);
        setBackgroundDrawable(new BitmapDrawable());

        // Restores full opacity on every dismissal, whatever closed the popup.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件
                backgroundAlpha(1f, activity);
            }
        });

        TextView productName = (TextView) mView.findViewById(R.id.layout_product_name);
        productName.setText(item.name);
        mView.setFocusableInTouchMode(true);
        lvParentCategory = (ListView) mView.findViewById(R.id.lv_parent_category);
        parentCategoryAdapter = new ParentCategoryAdapter<>(activity,item.agencyyear);
        // 设置适配器
        lvParentCategory.setAdapter(parentCategoryAdapter);
    }

    /**
     * Callback shape for a picked row, carrying an id and a name of any type.
     */
    public interface SelectCategory<T> {
        void selectCategory(int cat_id, T cat_name);
    }

    /**
     * An alpha of 0.5 dims the whole activity window behind the popup, and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

}
