/*
 * Click handler for the about tab: it switches MainActivity to the about layout, puts the
 * about-page string in the header and hides the share and refresh buttons.
 */
package com.valmeria;

import android.view.View;

import com.valmeria.util.ActivityHelper;

class AboutTabListener implements View.OnClickListener {
    final MainActivity activity;

    AboutTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.switchTab(activity.context, activity.aboutLayout, activity.aboutMenu, activity.aboutIcon, activity.aboutText);
        activity.logoText.setText(activity.getString(R.string.aboutUsPage));
        //隐藏显示刷新图标
        activity.hideShareAndRefresh();
    }
}
