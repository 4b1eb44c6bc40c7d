/*
 * Handles the message from RecommendThread on the thread whose looper it was created on, which is
 * the thread running RecommendView.initView. It hides the loading panel and binds the newly parsed
 * recommends to the list.
 */
package com.valmeria.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valmeria.adapter.RecommendAdapter;

class RecommendHandler extends Handler {

    final RecommendView owner;

    RecommendHandler(RecommendView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        owner.loadingLayout.setVisibility(View.GONE);
        // A new adapter is built for each message and wraps whatever list the thread stored.
        RecommendAdapter adapter = new RecommendAdapter(owner.context, owner.recommends);
        owner.listView.setAdapter(adapter);
    }
}
