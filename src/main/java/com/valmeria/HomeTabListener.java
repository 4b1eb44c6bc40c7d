/*
 * Click handler for the home tab: it switches MainActivity to its home layout, puts the app name
 * in the header and hides the share and refresh buttons.
 */
package com.valmeria;

import android.view.View;

import com.valmeria.util.ActivityHelper;

class HomeTabListener implements View.OnClickListener {
    final MainActivity activity;

    HomeTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.switchTab(activity.context, activity.homeLayout, activity.homeMenu, activity.homeIcon, activity.homeText);
        activity.logoText.setText(activity.getString(R.string.app_name));
        // 隐藏删除、刷新部分图标
        activity.hideShareAndRefresh();
    }
}
