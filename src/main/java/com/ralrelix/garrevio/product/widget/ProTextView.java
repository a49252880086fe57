/*
 * A TextView that can report the drawn width of its text, and can take pipe-separated text that it
 * renders as HTML with line breaks.
 */
package com.ralrelix.garrevio.product.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class ProTextView extends TextView {
    private int mWidthMeasureSpec;
    private String TAG ="ProTextView";

    public ProTextView(Context context) {
        super(context);
    }

    public ProTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Width in pixels of the whole text drawn on one line with the current paint; wrapping and
     * padding are not taken into account.
     */
    public float getTextWidth(){

        //getPaint().measureText方法会得到文本的实际像素长度
        return getPaint().measureText(getText().toString());
    }

    /**
     * Each | becomes <br/> before HTML parsing, so "a|b" shows on two lines; other HTML tags in
     * the text are also interpreted, and a null text throws at replace.
     */
    public void setTextHtml(String text){
        setText(Html.fromHtml(text.replace("|","<br/>")));
    }
}
