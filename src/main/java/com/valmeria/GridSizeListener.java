/*
 * One-shot layout listener: once the grid has a measured height, it sets a GridAdapter whose cells
 * are each a quarter of that height.
 */
package com.valmeria;

import android.view.ViewTreeObserver;

import com.valmeria.adapter.GridAdapter;

class GridSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;

    GridSizeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistered first so that later layout passes do not rebuild the adapter.
        activity.gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        GridAdapter adapter = new GridAdapter(activity, activity.items, activity.gridView.getHeight() / 4);
        activity.gridView.setAdapter(adapter);
    }
}
