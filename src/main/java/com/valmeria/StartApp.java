/*
 * Launch screen without a title bar. It calls f.a, initializes ActivityHelper, starts
 * NoticeService only when AppConfig.useNotice is set, and hands the remaining startup to a
 * StartupThread.
 */
package com.valmeria;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.baidu.mobstat.f;
import com.valmeria.app.NoticeService;
import com.valmeria.util.ActivityHelper;
import com.valmeria.util.AppConfig;

public class StartApp extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		f.a(this, "BaiduMarket", true);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.start);
		ActivityHelper.init(this);
		if (AppConfig.useNotice) {
            startService(new Intent(this, NoticeService.class));
        }
		new StartupThread(this).start();// 启动后台线程

	}

}
