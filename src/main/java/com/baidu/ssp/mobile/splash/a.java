/*
 * Runnable that holds an AdBaiduSplash only weakly and calls its b() method when run.
 */
package com.baidu.ssp.mobile.splash;

import java.lang.ref.WeakReference;

class a implements Runnable {
    private WeakReference a;

    public a(AdBaiduSplash splash) {
        a = new WeakReference(splash);
    }

    @Override
    public void run() {
        AdBaiduSplash splash = (AdBaiduSplash) a.get();
        // If the splash has been garbage-collected before the task runs, the run does nothing.
        if (splash != null) {
            splash.b();
        }
    }
}
