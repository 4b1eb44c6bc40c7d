/*
 * Click handler that ends the TitleListActivity it was built with by calling finish on it.
 */
package com.valmeria;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final TitleListActivity activity;

    BackClickListener(TitleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
