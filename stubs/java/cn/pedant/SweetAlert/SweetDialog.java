// Stand-in for the app's sweet-alert variant (cn.pedant.SweetAlert): the common body of its dialogs, built in code: image, title, text, cancel and confirm buttons.
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class SweetDialog<D extends SweetDialog<D>> extends Dialog {

    final LinearLayout body;
    final ImageView image;
    final TextView title;
    final TextView content;
    final TextView cancelButton;
    final TextView confirmButton;
    private Runnable onCancel;
    private Runnable onConfirm;

    SweetDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setPadding(pad, pad, pad, pad);
        body.setMinimumWidth(pad * 17);
        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setVisibility(View.GONE);
        body.addView(image);
        title = text(context, 18);
        content = text(context, 15);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad, 0, 0);
        body.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        cancelButton = button(context, buttons, context.getString(android.R.string.cancel), Color.GRAY);
        confirmButton = button(context, buttons, context.getString(android.R.string.ok), Color.rgb(0x41, 0x91, 0xFE));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run(onCancel);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run(onConfirm);
            }
        });
        setContentView(body);
    }

    private TextView text(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(View.GONE);
        body.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private static TextView button(Context context, LinearLayout row, String label, int color) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        row.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /** A button without a listener just closes the dialog. */
    private void run(Runnable action) {
        if (action == null) {
            dismiss();
        } else {
            action.run();
        }
    }

    @SuppressWarnings("unchecked")
    private D self() {
        return (D) this;
    }

    private static void fill(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public D setTitleText(String text) {
        fill(title, text);
        return self();
    }

    public D setContentText(String text) {
        fill(content, text);
        return self();
    }

    /** 0 leaves the image as it is. */
    public D setTopImage(int resId) {
        if (resId != 0) {
            image.setImageResource(resId);
            image.setVisibility(View.VISIBLE);
        }
        return self();
    }

    public D setTopImage(Drawable drawable) {
        if (drawable != null) {
            image.setImageDrawable(drawable);
            image.setVisibility(View.VISIBLE);
        }
        return self();
    }

    public D setCustomImage(int resId) {
        return setTopImage(resId);
    }

    public D setConfirmText(String text) {
        if (text != null) {
            confirmButton.setText(text);
        }
        return self();
    }

    public D setCancelText(String text) {
        if (text != null) {
            cancelButton.setText(text);
        }
        return self();
    }

    public D showCancelButton(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return self();
    }

    void onCancel(Runnable action) {
        onCancel = action;
    }

    void onConfirm(Runnable action) {
        onConfirm = action;
    }

    /**
     * In this stub the dialog closes at once, unlike the SweetAlert library's
     * dismissWithAnimation, which first plays an exit animation.
     */
    public void dismissWithAnimation() {
        dismiss();
    }
}
