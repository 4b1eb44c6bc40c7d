/*
 * Click handler shared by the home screen's header buttons and dispatched on view id. The
 * share-button id clears every saved favorite, and the refresh id asks the recommend panel to
 * load.
 */
package com.valmeria;

import android.view.View;

import com.valmeria.db.FavoriteStore;
import com.valmeria.util.ToastUtil;

/**
 * 首页标题栏按钮：清空收藏、刷新
 * 
 * 
 */
class MainClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainClickListener(MainActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Ids other than these two do nothing.
        switch (v.getId()) {
            case R.id.shareBtn:

                // 清空收藏
                if (activity.favPanel.favorites != null && activity.favPanel.favorites.size() != 0) {
                    // Reached only when the favorite list is non-null and non-empty. Otherwise
                    // nothing happens and no toast appears.
                    FavoriteStore favDB = new FavoriteStore(activity.context);
                    // The panel's list is cleared only after the store reports success, so the
                    // screen and the store stay in step.
                    if (favDB.clearAll()) {
                        ToastUtil.show(activity.getString(R.string.delAllFav_sucess), activity);
                        activity.favPanel.clearFavorites();
                    } else {
                        ToastUtil.show(activity.getString(R.string.delAllFav_fail), activity);
                    }
                }

                break;

            case R.id.refshBtn:
                activity.recommendPanel.loadIfOnline();
                break;

        }

    }

}
