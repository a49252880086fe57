package com.garrevio.app.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog of a theme whose content is the given layout.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
