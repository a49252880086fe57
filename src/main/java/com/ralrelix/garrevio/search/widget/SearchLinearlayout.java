/*
 * Lays search keywords out as rows of clickable text chips that wrap at the screen width. setData
 * builds a vertical stack of horizontal rows. It places each keyword on the current row while its
 * estimated width fits the space left, and otherwise starts a new row. Tapping a chip passes its
 * keyword to the OnClickTextLister set by the caller. The listener is read at tap time, so it may
 * be set after setData, as SearchActivity does; setData only adds views, so a caller rebuilding
 * the panel must remove the old ones first.
 */
package com.ralrelix.garrevio.search.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.product.widget.ProTextView;
import com.ralrelix.garrevio.util.DensityUtil;

public class SearchLinearlayout extends LinearLayout {

    private OnClickTextLister mOnClickTextLister;

    public interface OnClickTextLister {
        void onClickTextLister(String data);
    }

    public OnClickTextLister getmOnClickTextLister() {
        return mOnClickTextLister;
    }

    public void setmOnClickTextLister(OnClickTextLister mOnClickTextLister) {
        this.mOnClickTextLister = mOnClickTextLister;
    }

    public SearchLinearlayout(Context context) {
        super(context);
    }

    public SearchLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchLinearlayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SearchLinearlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 按屏幕宽度分行显示关键字
     *
     * @param strArr   关键字数组
     * @param context  上下文
     * @param activity 当前activity
     */
    public void setData(String[] strArr, Context context, Activity activity) {
        this.setOrientation(LinearLayout.VERTICAL);
        // With no keywords, a single grey placeholder line is shown and nothing else is built. An
        // array holding only empty strings passes this check and yields one empty row.
        if (strArr == null || strArr.length == 0) {
            LayoutParams layoutParams;
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(activity, 35));
            layoutParams.setMargins(DensityUtil.dip2px(activity, 15), DensityUtil.dip2px(activity, 0), DensityUtil.dip2px(activity, 0), DensityUtil.dip2px(activity, 0));

            ProTextView textView = new ProTextView(context);
            textView.setText("暂无搜索关键字");
            textView.setTextSize(14);
            textView.setPadding(DensityUtil.dip2px(activity, 10), DensityUtil.dip2px(activity, 0), DensityUtil.dip2px(activity, 10), DensityUtil.dip2px(activity, 0));
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(getResources().getColor(R.color.light_person_text));
            textView.setGravity(Gravity.CENTER);

            this.addView(textView);
            return;
        }


        // 单个字符的估算宽度
        float charWidth = 0;


        float count;

        float screenWidth;
        float testCountTextView;

        LinearLayout testCountLinearLayout;

        /**
         * 手机屏幕的宽度
         */
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Row width budget: the screen width in pixels less 32dp.
        screenWidth = displayMetrics.widthPixels - DensityUtil.dip2px(activity, 32);
        // count is the width still free on the current row.
        count = screenWidth;

        /**
         * 总布局
         */
        LayoutParams vlayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        /**
         * 左边距的布局
         */
        LayoutParams layoutParams;
        // A per-chip allowance of 35dp is added to the text width. It matches the 10dp padding on
        // each side plus the 15dp left margin between chips.
        testCountTextView = DensityUtil.dip2px(activity, 35);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(activity, 35));
        layoutParams.setMargins(DensityUtil.dip2px(activity, 15), DensityUtil.dip2px(activity, 0), DensityUtil.dip2px(activity, 0), DensityUtil.dip2px(activity, 0));
        LayoutParams leftLayoutParams;
        // Zero-margin params for the first chip of each row, so that rows start flush left.
        leftLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(activity, 35));
        leftLayoutParams.setMargins(DensityUtil.dip2px(activity, 0), DensityUtil.dip2px(activity, 0), DensityUtil.dip2px(activity, 0), DensityUtil.dip2px(activity, 0));

        /**
         * 右边距布局
         */
        LayoutParams right;
        right = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(activity, 35));
        right.setMargins(DensityUtil.dip2px(activity, 0), DensityUtil.dip2px(activity, 0), DensityUtil.dip2px(activity, 15), DensityUtil.dip2px(activity, 0));

        testCountLinearLayout = new LinearLayout(context);
        testCountLinearLayout.setLayoutParams(vlayoutParams);
        // All rows share this params object, so the 16dp top margin set here still applies to
        // every row, including the first one added just above.
        vlayoutParams.setMargins(DensityUtil.dip2px(activity, 0), DensityUtil.dip2px(activity, 16), DensityUtil.dip2px(activity, 0), DensityUtil.dip2px(activity, 0));
        testCountLinearLayout.setOrientation(HORIZONTAL);
        this.addView(testCountLinearLayout);
        // Counts the chips placed; 0 marks the first chip overall, which sets charWidth.
        int test = 0;
        for (String key : strArr) {
            // Empty keywords are skipped and are not counted as chips.
            if (!TextUtils.isEmpty(key)) {
                ProTextView tv = new ProTextView(context);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickTextLister != null) {
                            // Each listener captures its own loop keyword.
                            mOnClickTextLister.onClickTextLister(key);
                        }
                    }
                });
                tv.setText(key);
                tv.setTextSize(14);
                tv.setPadding(DensityUtil.dip2px(activity, 10), DensityUtil.dip2px(activity, 0), DensityUtil.dip2px(activity, 10), DensityUtil.dip2px(activity, 0));
                // These params are replaced by the ones passed to addView below.
                tv.setLayoutParams(layoutParams);
                tv.setBackgroundColor(getResources().getColor(R.color.transparentGray));
                tv.setTextColor(getResources().getColor(R.color.light_person_text));
                //设置文字居中
                tv.setGravity(Gravity.CENTER);
                if (test == 0) {
                    tv.setLayoutParams(leftLayoutParams);
                    testCountLinearLayout.addView(tv, leftLayoutParams);
                    // The first chip's getTextWidth() divided by its length gives a per-character
                    // width. That width is used to estimate every later keyword before it is
                    // added.
                    count = count - (tv.getTextWidth() + testCountTextView);
                    charWidth = tv.getTextWidth() / key.length();
                } else {
                    // The fit test uses the estimate, while the subtraction after adding uses the
                    // chip's getTextWidth(). Example: with a 1000px budget and a 105px allowance,
                    // a first key of 4 characters that is 160px wide leaves 735 and sets charWidth
                    // to 40. A 6-character key then needs 240 + 105 = 345, fits, and stays on the
                    // row.
                    if (count >= (key.length() * charWidth + testCountTextView)) {
                        testCountLinearLayout.addView(tv, layoutParams);
                        count = count - (tv.getTextWidth() + testCountTextView);
                    } else {
                        // There is not enough room, so a new row is started, the chip is placed
                        // flush left, and the free width is reset from the full budget.
                        count = screenWidth;
                        testCountLinearLayout = new LinearLayout(context);
                        testCountLinearLayout.setLayoutParams(vlayoutParams);
                        testCountLinearLayout.setOrientation(HORIZONTAL);
                        this.addView(testCountLinearLayout);
                        tv.setLayoutParams(leftLayoutParams);
                        testCountLinearLayout.addView(tv, leftLayoutParams);
                        count = screenWidth - (tv.getTextWidth() + testCountTextView);
                    }
                }
                test++;
            }
        }


    }
}
