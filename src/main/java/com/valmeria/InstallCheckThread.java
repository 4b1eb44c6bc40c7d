/*
 * Background thread that reports an install once. If the isInstall preference is still false, it
 * sends a GET request to the stats URL. Unless a MalformedURLException or IOException was caught,
 * it then stores isInstall as true so later runs skip the request.
 */
package com.valmeria;

import android.content.Context;
import android.content.SharedPreferences;

import com.valmeria.util.AppConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class InstallCheckThread extends Thread {
    final MainActivity activity;

    InstallCheckThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences sp = activity.getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Defaults to false, so a first run or cleared preferences trigger the report.
        boolean isInstall = sp.getBoolean("isInstall", false);
        if (!isInstall) {
            // 请求失败时不记录，下次再上报
            boolean failed = false;
            try {
                URL url = new URL(AppConfig.statsUrl);
                HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
                urlConn.setRequestMethod("GET");
                urlConn.connect();
                // Opening the input stream is what makes the request go out; the body is never
                // read, and the stream is closed at once.
                urlConn.getInputStream().close();
            } catch (MalformedURLException e) {
                failed = true;
                e.printStackTrace();
            } catch (IOException e) {
                failed = true;
                e.printStackTrace();
            } finally {
                if (!failed) {
                    editor.putBoolean("isInstall", true);
                    // commit writes synchronously, which this thread can afford when it is started
                    // rather than run on the caller.
                    editor.commit();
                }
            }
        }
    }
}
