// Stand-in for the app's sweet-alert variant (cn.pedant.SweetAlert): a dialog like CommonAlertDialog whose text is aligned left.
package cn.pedant.SweetAlert;

import android.content.Context;
import android.view.Gravity;

public class LeftAlertDialog extends SweetDialog<LeftAlertDialog> {

    public LeftAlertDialog(Context context, int type) {
        super(context);
        content.setGravity(Gravity.START);
    }

    public LeftAlertDialog setCancelClickListener(final OnSweetClickListener listener) {
        onCancel(listener == null ? null : () -> listener.onClick(this));
        return this;
    }

    public LeftAlertDialog setConfirmClickListener(final OnSweetClickListener listener) {
        onConfirm(listener == null ? null : () -> listener.onClick(this));
        return this;
    }

    public interface OnSweetClickListener {
        void onClick(LeftAlertDialog dialog);
    }
}
