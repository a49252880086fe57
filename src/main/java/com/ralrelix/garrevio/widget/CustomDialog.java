/*
 * Builds its whole layout in the constructor, so setMessage can change the text below the spinner
 * at any time, before or after show.
 */
package com.ralrelix.garrevio.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small loading dialog: a spinner above a message. */
public class CustomDialog extends Dialog {
    private final TextView messageView;

    public CustomDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        layout.addView(messageView);
        setContentView(layout);
        // A touch outside does not close it; the back key still can, because cancelable is left at
        // the Dialog default.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }
}
