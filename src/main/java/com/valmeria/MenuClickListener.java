/*
 * Click listener that calls slidingMenu.b() on its MainActivity, the same call the hardware menu
 * key makes.
 */
package com.valmeria;

import android.view.View;

/**
 * 首页滑动菜单
 *
 */
class MenuClickListener implements View.OnClickListener {

	final MainActivity activity;

	MenuClickListener(MainActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.slidingMenu.b();
	}
}
