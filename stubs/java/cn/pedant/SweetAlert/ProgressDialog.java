// Stand-in for the app's sweet-alert variant (cn.pedant.SweetAlert): a dialog with a spinner under its image.
package cn.pedant.SweetAlert;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressDialog extends SweetDialog<ProgressDialog> {

    public ProgressDialog(Context context, int type) {
        super(context);
        body.addView(new ProgressBar(context), 1);
    }
}
