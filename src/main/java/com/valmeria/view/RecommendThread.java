/*
 * Background fetch: downloads the recommend JSON as UTF-8 text, parses it into owner.recommends,
 * then sends an empty message so the handler updates the views outside this thread.
 */
package com.valmeria.view;

import com.valmeria.download.NetworkUtil;
import com.valmeria.util.AppConfig;
import com.valmeria.util.ContentParser;

class RecommendThread extends Thread {

    final RecommendView owner;

    RecommendThread(RecommendView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String json = NetworkUtil.fetchText(AppConfig.recommendUrl, "UTF-8");
        // recommends is written before the message is sent, so the handler reads the parsed list.
        owner.recommends = ContentParser.parseRecommends(json);
        owner.handler.sendEmptyMessage(0);
    }

}
