/*
 * Shares plain text built from the article title, a details line with a download link, and a line
 * naming the app. It goes through ToastUtil.share with null as the second argument.
 */
package com.valmeria;

import android.view.View;

import com.valmeria.util.ToastUtil;

/**
 * 分享按钮
 * 
 * 
 */
class ShareClickListener implements View.OnClickListener {

	final ContentActivity activity;

	ShareClickListener(ContentActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		String shareContent = activity.contentInfo.getTitle() + "\n" + "预知详情:" + "http://downloads.example/json/apk/m_guigushi.apk" + "\n" + "分享自 "
				+ activity.getString(R.string.app_name);
		ToastUtil.share(shareContent, null, activity);

	}

}
