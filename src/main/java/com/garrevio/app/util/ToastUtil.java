/*
 * Shows a Toast built from an inflated custom layout. The first constructor fills only a message
 * and centres it. The second also sets a name and loads an avatar with Glide, and places the toast
 * at the top left. show() displays it once. show(length) keeps re-showing it through a Handler
 * loop until a CountDownTimer of length milliseconds finishes and hide() cancels it. The canceled
 * flag gates both starting that loop and each repost.
 */
package com.garrevio.app.util;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garrevio.app.R;

public class ToastUtil {
	private Toast mToast;
	private TextView toast_msg;
	private ImageView mImeageView;
	private TextView toast_name;
	private Handler mHandler = new Handler();
	private TimeCount timeCount;
	/**
	 * True while no timed display is running; show(int) starts only when it is true, and hide()
	 * sets it back.
	 */
	private boolean canceled = true;
	private String message;

	public ToastUtil(Context context, int resid, String msg) {
		this.message = msg;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout must contain toast_msg, or the next lines fail on null; the second
		// constructor also needs toast_name and iv_pic.
		View view = inflater.inflate(resid, null);
		toast_msg = (TextView) view.findViewById(R.id.toast_msg);
		toast_msg.setText(msg);
		if (mToast == null) {

			mToast = new Toast(context);

		}
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.setView(view); // 添加视图文件
	}

	public ToastUtil(Context context, int resid, String name, String msg,
			String source) {
		this.message = msg;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(resid, null);
		toast_name = (TextView) view.findViewById(R.id.toast_name);
		toast_name.setText(name);
		toast_msg = (TextView) view.findViewById(R.id.toast_msg);
		toast_msg.setText(msg);
		mImeageView = (ImageView) view.findViewById(R.id.iv_pic);
		// The context is cast to Activity, so this constructor needs an Activity. Glide is skipped
		// while it is finishing.
		if (!((Activity) context).isFinishing()) {
			Glide.with(context).load(source)
					.placeholder(R.drawable.default_avatar).into(mImeageView);
		}
		if (mToast == null) {

			mToast = new Toast(context);

		}
		mToast.setGravity(Gravity.TOP | Gravity.LEFT, 0, Utils.dip2px(context, 120));
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.setView(view); // 添加视图文件
	}

	public void show() {
		mToast.show();
	}

	/**
	 * length is in milliseconds. For example, show(3000) runs a 3000 ms timer that ticks every
	 * 1000 ms. A call made while a timed display is running builds a timer but never starts it.
	 */
	public void show(int length) {
		timeCount = new TimeCount(length, 1000);
		if (canceled) {
			timeCount.start();
			canceled = false;
			showUntilCancel();
		}
	}

	private void hide() {
		if (mToast != null) {
			mToast.cancel();
		}
		canceled = true;
	}

	/**
	 * Reposts itself 1 ms later and re-shows the toast until hide() sets canceled.
	 */
	private void showUntilCancel() {
		if (canceled) {
			return;
		}
		mToast.show();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showUntilCancel();
			}
		}, 1);
	}

	/* 定义一个倒计时的内部类 */
	private class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			hide();
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Each tick writes the stored message back into the text view.
			toast_msg.setText(message);

		}

	}
}
