/*
 * Click handler for the recommend tab: it switches layout and title, hides share and shows
 * refresh. It starts loading recommendations unless a load is already running, then toggles the
 * sliding menu.
 */
package com.valmeria;

import android.view.View;

import com.valmeria.util.ActivityHelper;

class RecommendTabListener implements View.OnClickListener {
    final MainActivity activity;

    RecommendTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.switchTab(activity.context, activity.recommendLayout, activity.commendMenu, activity.commendIcon, activity.commendText);
        activity.logoText.setText(activity.getString(R.string.recommendPage));
        if (activity.shareButton.getVisibility() == View.VISIBLE) {
            activity.shareButton.setVisibility(View.GONE);
        }
        activity.refreshButton.setVisibility(View.VISIBLE);
        // This guard keeps repeated tab clicks from starting overlapping loads.
        if (!activity.recommendPanel.isLoading()) {
            activity.recommendPanel.loadRecommends();
        }
        activity.slidingMenu.toggle();
    }
}
