// Stand-in for the app's sweet-alert variant (cn.pedant.SweetAlert): a dialog with an image, a description title and two buttons.
package cn.pedant.SweetAlert;

import android.content.Context;

public class DescAlertDialog extends SweetDialog<DescAlertDialog> {

    public DescAlertDialog(Context context, int type) {
        super(context);
    }

    public DescAlertDialog setCancelClickListener(final OnSweetClickListener listener) {
        onCancel(listener == null ? null : () -> listener.onClick(this));
        return this;
    }

    public DescAlertDialog setConfirmClickListener(final OnSweetClickListener listener) {
        onConfirm(listener == null ? null : () -> listener.onClick(this));
        return this;
    }

    public interface OnSweetClickListener {
        void onClick(DescAlertDialog dialog);
    }
}
