package com.garrevio.app.push.service;

import android.content.Context;
import android.content.Intent;

import com.garrevio.app.App;
import com.garrevio.app.util.AppConstants;
import com.umeng.message.UmengMessageService;

public class UmPushIntentService extends UmengMessageService
{
	private static final String TAG = UmPushIntentService.class.getName();
	
	/**
	 * 收到推送消息时触发，将消息体以广播转发
	 */
	@Override
	public void onMessage(Context context, Intent intent)
	{
		try
		{
			String message = intent.getStringExtra("body");

			Intent clickIntent = new Intent(App.packageName + AppConstants.NOTIFICATIONCLICKRECEIVER);  //消息点击事件
			clickIntent.putExtra("message", message);
			// Since Android 8 a broadcast reaches a receiver of the manifest only when it names the package.
			clickIntent.setPackage(getPackageName());
			sendBroadcast(clickIntent);
		}
		catch (Exception e)
		{
		}
	}
}
