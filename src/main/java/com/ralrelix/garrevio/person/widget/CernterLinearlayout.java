/*
 * Builds one vertically stacked menu cell from a CenterMenu, with an icon above a label. It is
 * sized with weight 1 so that cells placed side by side in a horizontal LinearLayout share its
 * width. Only the constructor that takes a menu calls initData. Views inflated from XML stay empty
 * until initData is called on them.
 */
package com.ralrelix.garrevio.person.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.person.model.PersonModel;
import com.ralrelix.garrevio.util.DensityUtil;

public class CernterLinearlayout extends LinearLayout {

    public CernterLinearlayout(Context context, PersonModel.CenterMenu menu) {
        super(context);
        initData(menu);
    }

    public CernterLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CernterLinearlayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CernterLinearlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @SuppressLint("ResourceAsColor")
    public void initData(PersonModel.CenterMenu menu) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The weight of 1 with wrap_content width makes sibling cells in a horizontal LinearLayout
        // split the free space evenly.
        layoutParams.weight = 1;
        setLayoutParams(layoutParams);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        //顶部图标
        ImageView iamgeView = new ImageView(getContext());
        iamgeView.setLayoutParams(params);
        // With no logo2, the icon is chosen by matching the menu name against three fixed labels.
        // Any other name leaves the ImageView without an image.
        if (TextUtils.isEmpty(menu.logo2)){
            if ("我的订单".equals(menu.name)) {
                iamgeView.setImageResource(R.mipmap.order);
            } else if ("我的钱包".equals(menu.name)) {
                iamgeView.setImageResource(R.mipmap.wallet);
            } else if ("我的团队".equals(menu.name)) {
                iamgeView.setImageResource(R.mipmap.team);
            }
        } else {
            if (menu.logo1.endsWith("order@2x.png")){
                iamgeView.setImageResource(R.mipmap.order);
            } else if (menu.logo1.endsWith("team@2x.png")){
                iamgeView.setImageResource(R.mipmap.team);
            } else if (menu.logo1.endsWith("wallet@2x.png")){
                iamgeView.setImageResource(R.mipmap.wallet);
            } else {
                // When MpApplication.mMulti is at most 1, the logo1 URL is loaded; otherwise the
                // logo2 URL is.
                if (MpApplication.mMulti <= 1){
                    Picasso.with(getContext()).load(menu.logo1).into(iamgeView);
                } else {
                    Picasso.with(getContext()).load(menu.logo2).into(iamgeView);
                }
            }
        }

        addView(iamgeView);
        //文字
        TextView textView = new TextView(getContext());
        // The label gets fresh params, because reusing the icon's params object would apply the
        // 9dp top margin to the icon as well.
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.topMargin = DensityUtil.dip2px(getContext(), 9);
        textView.setLayoutParams(params);
        textView.setTextColor(getResources().getColor((R.color.light_person_text)));

        textView.setText(menu.name);
        // The size has no unit argument, so it is taken as 16sp.
        textView.setTextSize(16);
        addView(textView);
    }
}
