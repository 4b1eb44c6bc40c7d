/*
 * Tapping a picture toggles PicActivity's top and bottom bars: the menuVisible flag is flipped,
 * and both bars start their matching hide or show animations.
 */
package com.valmeria;

import android.view.View;
import android.widget.AdapterView;

class PicToggleListener implements AdapterView.OnItemClickListener {
    final PicActivity activity;

    PicToggleListener(PicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The flag is set before animating, so it always records the state the bars are moving to.
        if (activity.menuVisible) {// 隐藏菜单
            activity.menuVisible = false;
            activity.bottomBar.startAnimation(activity.bottomHideAnim);
            activity.topBar.startAnimation(activity.topHideAnim);
        } else {// 显示菜单
            activity.menuVisible = true;
            activity.topBar.startAnimation(activity.topShowAnim);
            activity.bottomBar.startAnimation(activity.bottomShowAnim);
        }
    }
}
