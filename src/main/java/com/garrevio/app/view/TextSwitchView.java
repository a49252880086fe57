/*
 * Keeps an array of texts and an index into it. setResources resets both and shows the first text
 * without animation. startTask posts a runnable that advances the index, fades in the next text
 * and reposts itself with the same period. With fewer than two texts nothing is scheduled, and
 * detaching from the window cancels the cycle.
 */
package com.garrevio.app.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * One-line text that cycles through its texts, fading each one in.
 */
public class TextSwitchView extends TextSwitcher implements TextSwitcher.ViewFactory {

    private String[] resources = new String[0];
    private int index;
    private long periodMs;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The index wraps; with three texts it runs 1, 2, 0, 1.
            index = (index + 1) % resources.length;
            setText(resources[index]);
            postDelayed(this, periodMs);
        }
    };

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be set before any text is shown, because TextSwitcher builds its two
        // child TextViews through makeView.
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.DKGRAY);
        textView.setTextSize(13);
        return textView;
    }

    /** The texts to cycle through; the first one is shown at once. */
    public void setResources(String[] res) {
        // Pending steps are cancelled because the new array may be shorter than the old index. The
        // cycle then stays stopped until startTask is called again.
        removeCallbacks(next);
        resources = res;
        index = 0;
        setCurrentText(res.length > 0 ? res[0] : "");
    }

    /** Shows the next text every {@code seconds} seconds. */
    public void startTask(long seconds) {
        removeCallbacks(next);
        periodMs = seconds * 1000;
        if (resources.length > 1) {
            postDelayed(next, periodMs);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
