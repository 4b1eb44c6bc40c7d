/*
 * Click listener that finishes the ContentActivity it was constructed with.
 */
package com.valmeria;

import android.view.View;

/**
 * 关闭按钮
 * 
 */
class CloseClickListener implements View.OnClickListener {

	final ContentActivity activity;

	CloseClickListener(ContentActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
