/*
 * AdBaiduSplashListener whose four callbacks all do nothing. It keeps a final reference to the
 * AdBaiduSplash it was built with.
 */
package com.baidu.ssp.mobile.splash;

class d implements AdBaiduSplashListener {
    final AdBaiduSplash a;

    d(AdBaiduSplash adBaiduSplash) {
        this.a = adBaiduSplash;
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdLoaded() {
    }
}
