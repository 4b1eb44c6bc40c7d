/*
 * Runnable that prepares ad data for an AdBaiduSplash through a b_2 manager. It creates the
 * manager on first use, calls h() and stores d() in the splash's extra field. A null result leads
 * to j(), c() and the listener's onAdFailed; anything else leads to a().
 */
package com.baidu.ssp.mobile.splash;

import android.app.Activity;

import com.baidu.ssp.mobile.b_2;

import java.lang.ref.WeakReference;

class b implements Runnable {
    private String b;
    private WeakReference a;

    public b(AdBaiduSplash splash, String adId) {
        a = new WeakReference(splash);
        b = adId;
    }

    @Override
    public void run() {
        WeakReference localWeakReference;
        AdBaiduSplash splash = (AdBaiduSplash) a.get();
        // Nothing happens if the splash or its activity has already been collected.
        if (splash != null) {
            Activity activity = (Activity) splash.activityReference.get();
            if (activity != null) {
                // The manager is built once and kept on the splash, so later runs reuse it.
                if (splash.adWhirlManager == null) {
                    // The application context is wrapped instead of the activity, so the manager
                    // keeps no hold on the activity.
                    localWeakReference = new WeakReference(activity.getApplicationContext());
                    splash.adWhirlManager = new b_2(localWeakReference,
                            b);
                }
                splash.adWhirlManager.h();
                splash.extra = splash.adWhirlManager.d();
                // A null extra counts as failure. The listener hears onAdFailed only after j() and
                // c() have run.
                if (splash.extra == null) {
                    splash.adWhirlManager.j();
                    splash.c();
                    splash.e.onAdFailed();
                } else {
                    splash.a();
                }
            }
        }
    }
}
