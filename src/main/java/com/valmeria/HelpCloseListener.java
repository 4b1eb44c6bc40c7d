/*
 * Click listener that finishes the HelpActivity it was constructed with.
 */
package com.valmeria;

import android.view.View;

/**
 * 返回按钮
 * 
 * 
 */
class HelpCloseListener implements View.OnClickListener {

	final HelpActivity activity;

	HelpCloseListener(HelpActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
