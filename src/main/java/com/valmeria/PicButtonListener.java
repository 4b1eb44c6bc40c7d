/*
 * Shared click handler for the picture viewer's buttons. By view id it closes the screen, adds a
 * favorite, saves the image and toasts success or failure, or shares.
 */
package com.valmeria;

import android.view.View;

import com.valmeria.util.ToastUtil;

class PicButtonListener implements View.OnClickListener {
    final PicActivity activity;

    PicButtonListener(PicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id match no case and do nothing.
        switch (v.getId()) {
            case R.id.content_img_back:
                activity.finish();
                break;
            case R.id.content_img_fav:
                activity.addFavorite();
                break;
            case R.id.content_img_down:
                // saveImage reports whether saving worked, and that choice picks the toast text.
                if (activity.saveImage()) {
                    ToastUtil.show(activity.getString(R.string.save_img_suces), activity);
                } else {
                    ToastUtil.show(activity.getString(R.string.save_img_fail), activity);
                }
                break;
            case R.id.content_img_share:
                activity.share();
                break;
        }
    }
}
