/*
 * Lays out a row of tag icons chosen from three 0/1 flags, and splits them with a second
 * ProImagLayout when they do not all fit. The flag overload of addImagView builds the icon list.
 * It then posts the placement so that it runs after layout, when getWidth is known. This row takes
 * as many icons as fit, and the rest go to the other layout's List overload, which appends every
 * icon it receives.
 */
package com.ralrelix.garrevio.product.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ProImagLayout extends LinearLayout {
    /**
     * Resource ids of the icons to show; rebuilt on each flag call and read later by the posted
     * runnable.
     */
    private ArrayList<Integer> list = new ArrayList<>();
    public ProImagLayout(Context context) {
        super(context);
    }

    public ProImagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProImagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProImagLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A flag counts only when it is exactly 1; the layout passed as imag receives whatever does
     * not fit in this row.
     */
    public void addImagView(int hasImag3, int hasImag2, int hasImag1,ProTextView name, ProImagLayout imag){
        list.clear();
        // Icons are added in the order tag_3, tag_1, tag_2, which is not the parameter order.
        if (hasImag3 == 1){
            list.add(R.mipmap.tag_3);
        }
        if (hasImag1 ==1){
            list.add(R.mipmap.tag_1);
        }
        if (hasImag2 == 1){
            list.add(R.mipmap.tag_2);
        }


        // Posted so the width is read after this view has been laid out; read right away it can
        // still be 0.
        post(new Runnable() {
            @Override
            public void run() {
                ImageView imagView ;

                int imagWidth = DensityUtil.dip2px(getContext(), 45);
                int width = getWidth();
                if (list != null && !list.isEmpty()) {
                    removeAllViews();

                    int screenNum = 0;

                    if (width > 0) {
                        // Number of icons that fit, e.g. if dip2px gives 90 for 45 and the width
                        // is 200, screenNum is 2.
                        screenNum = width / imagWidth;
                    }

                    LinearLayout.LayoutParams lp = new LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    lp.setMargins(DensityUtil.dip2px( getContext(), 5), 0, 0, 0);

                    // The test is strictly greater: when the count equals the list size, the else
                    // branch adds every icon here and passes an empty sublist, which the other
                    // overload ignores.
                    if (screenNum > list.size()) {
                        for (int i = 0; i < list.size() ; i++) {
                            imagView = new ImageView(getContext());
                            imagView.setImageResource(list.get(i));
                            addView(imagView,lp);
                        }
                    } else {
                        // Zero means the width was not yet known or the row is narrower than one
                        // icon, so this row stays empty and every icon goes to the other layout.
                        if (screenNum == 0) {
                            imag.addImagView(list);
                        } else {
                            for (int i = 0; i < screenNum ; i++) {
                                imagView = new ImageView(getContext());
                                imagView.setImageResource(list.get(i));
                                addView(imagView,lp);
                            }

                            // The icons that did not fit, e.g. 3 icons with screenNum 2 send only
                            // the third one.
                            imag.addImagView(list.subList(screenNum, list.size()));
                        }
                    }
                }
            }
        });
    }

    public void addImagView(List<Integer> list) {
        // Null or empty input leaves the current children in place; any other input replaces them.
        if (list != null && !list.isEmpty()) {
            removeAllViews();
            LinearLayout.LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp.setMargins(DensityUtil.dip2px( getContext(), 5), 0, 0, 0);
            for (int i = 0; i < list.size(); i++) {
                ImageView btnClassify = new ImageView(getContext());
                btnClassify.setImageResource(list.get(i));
                addView(btnClassify,lp);
            }
        }
    }
}
