// Stand-in for the app's sweet-alert variant (cn.pedant.SweetAlert): a picture dialog (ad banner) with a close button.
package cn.pedant.SweetAlert;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrevio.app.R;

public class LuckyAlertDialog extends SweetDialog<LuckyAlertDialog> {

    public LuckyAlertDialog(Context context, int type) {
        super(context);
        // The app looks these views up by id: the picture, the confirm text and a close button.
        image.setId(R.id.custom_image);
        image.setVisibility(View.VISIBLE);
        confirmButton.setId(R.id.tv_ok);
        ImageView close = new ImageView(context);
        close.setId(R.id.iv_close);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        body.addView(close, 0, params);
    }
}
