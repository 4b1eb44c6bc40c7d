/*
 * On any broadcast it receives, starts NoticeService unless the shared preference isUseNotice is
 * false.
 */
package com.valmeria.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valmeria.util.AppConfig;

/**
 * 接收广播后启动推送服务
 * **/
public class NoticeReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		//判断是否启用推送通知
		SharedPreferences shared = context.getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
		// A missing preference defaults to true, so the service starts before the user ever
		// changes the setting.
		if (shared.getBoolean("isUseNotice", true)) {
			//服务
			Intent service = new Intent(context,NoticeService.class);
			service.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startService(service);
		}
	}

}
