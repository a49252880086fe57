/*
 * Bottom share sheet. The constructor inflates the layout and pins the window to the bottom of the
 * screen at full width and wrap height, with its own animation. It then registers the dialog as
 * click handler of the two platform rows and the cancel text. Cancel dismisses the sheet, while a
 * platform tap goes to the listener and leaves the sheet open.
 */
package com.garrevio.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garrevio.app.R;

/**
 * Bottom sheet offering the share platforms; a tap reports the platform's view id
 * (R.id.ly_share_weichat or R.id.ly_share_weichat_circle).
 */
public class DialogShareView extends Dialog implements View.OnClickListener {

    public interface OnSharePlatformClick {
        void onPlatformClick(int viewId);
    }

    private OnSharePlatformClick listener;
    private final TextView tvTitle;

    /**
     * setContentView must run first, or the findViewById calls below return null.
     */
    public DialogShareView(Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_share_view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        tvTitle = (TextView) findViewById(R.id.tv_share_title);
        findViewById(R.id.ly_share_weichat).setOnClickListener(this);
        findViewById(R.id.ly_share_weichat_circle).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    public void setOnPlatformClickListener(OnSharePlatformClick listener) {
        this.listener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes into the layout's own text view, not the window title.
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_share_cancel) {
            dismiss();
        } else if (listener != null) {
            // This branch runs only when a listener is set, and the sheet is not dismissed here.
            listener.onPlatformClick(v.getId());
        }
    }
}
