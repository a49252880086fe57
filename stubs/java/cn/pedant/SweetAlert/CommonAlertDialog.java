// Stand-in for the app's sweet-alert variant (cn.pedant.SweetAlert): a dialog with an image, a title, a centred text and two buttons.
package cn.pedant.SweetAlert;

import android.content.Context;

public class CommonAlertDialog extends SweetDialog<CommonAlertDialog> {

    public CommonAlertDialog(Context context, int type) {
        super(context);
    }

    public CommonAlertDialog setCancelClickListener(final OnSweetClickListener listener) {
        onCancel(listener == null ? null : () -> listener.onClick(this));
        return this;
    }

    public CommonAlertDialog setConfirmClickListener(final OnSweetClickListener listener) {
        onConfirm(listener == null ? null : () -> listener.onClick(this));
        return this;
    }

    public interface OnSweetClickListener {
        void onClick(CommonAlertDialog dialog);
    }
}
