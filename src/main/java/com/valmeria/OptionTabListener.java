/*
 * Click handler for the option tab: it switches MainActivity to the option layout, titles the
 * header with the option string and hides the share and refresh buttons.
 */
package com.valmeria;

import android.view.View;

import com.valmeria.util.ActivityHelper;

class OptionTabListener implements View.OnClickListener {
    final MainActivity activity;

    OptionTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.switchTab(activity.context, activity.optionLayout, activity.optionMenu, activity.optionIcon, activity.optionText);
        activity.logoText.setText(activity.getString(R.string.option));
        // 隐藏删除、刷新部分图标
        activity.hideShareAndRefresh();
    }
}
