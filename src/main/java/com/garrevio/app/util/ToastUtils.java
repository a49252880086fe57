/*
 * Shows short text toasts and ignores an empty message or a null context. On O_MR1 and later it
 * makes a new Toast per call; below that it reuses one static Toast and swaps its text.
 */
package com.garrevio.app.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast提示工具
 */

public class ToastUtils {
	private static Toast sToast;

	public static void toastShow(Context context, String message) {
		if (TextUtils.isEmpty(message)||context==null) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}else {
			if (sToast == null) {
				// Built on the application context, since the static Toast outlives any one
				// caller.
				sToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
				sToast.show();
			} else {
				sToast.setText(message);
				sToast.show();
			}
		}
	}

	public static void toastShow(Context context, int resId) {
		toastShow(context, context.getString(resId));
	}
}
