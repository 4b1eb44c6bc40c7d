/*
 * Row click handler that starts the bound DownloadTask's download when the network is available,
 * or else shows a check-network toast.
 */
package com.valmeria.adapter;

import android.app.Activity;
import android.view.View;

import com.valmeria.R;
import com.valmeria.model.DownloadTask;
import com.valmeria.util.ActivityHelper;
import com.valmeria.util.ToastUtil;

class RecommendClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    private final int position;

    RecommendClickListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (ActivityHelper.isNetworkAvailable(adapter.context)) {
            DownloadTask task = (DownloadTask) adapter.items.get(position);
            task.setContext(adapter.context);
            task.startDownload();
        } else {
            // The cast requires the adapter's context to be an Activity; any other context throws
            // ClassCastException here.
            ToastUtil.show(adapter.context.getString(R.string.checkNet), (Activity) adapter.context);
        }
    }
}
