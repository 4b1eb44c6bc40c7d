/*
 * Click handler for the favorites tab: it switches tabs and turns the share button into a delete
 * icon. It also hides refresh, rebuilds the favorites adapter and toggles the sliding menu.
 */
package com.valmeria;

import android.view.View;

import com.valmeria.util.ActivityHelper;

class FavTabListener implements View.OnClickListener {
    final MainActivity activity;

    FavTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.switchTab(activity.context, activity.favLayout, activity.favMenu, activity.favIcon, activity.favText);
        activity.logoText.setText(activity.getString(R.string.favPage));
        // The share button is reused here with the del image; the other tabs hide it again when
        // they are chosen.
        activity.shareButton.setImageResource(R.drawable.del);
        if (activity.refreshButton.getVisibility() == View.VISIBLE) {
            activity.refreshButton.setVisibility(View.GONE);
        }
        activity.shareButton.setVisibility(View.VISIBLE);
        activity.favPanel.setupAdapter();
        activity.slidingMenu.toggle();
    }
}
