package com.valmeria;

import android.content.Intent;

/**
 * Leaves the start screen up for a moment, then hands over to the home screen.
 */
class StartupThread extends Thread {
    final StartApp activity;

    StartupThread(StartApp activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // An interruption only cuts the wait short; the hand-over still follows.
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
