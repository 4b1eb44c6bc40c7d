package com.valmeria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * Moves through the app's screens as a user would, for the tests.
 */
final class Screens {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while the app's threads work. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms cap the wait near 10 s. A timeout does not fail here; the caller's
        // assert reports it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling delivers results that background threads have posted to the main thread.
            idle();
        }
    }

    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs work the activity posted during setup, such as loading lists.
        idle();
        return main;
    }

    /** Opens the screen that the activity started last, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // This takes the intent off the queue, so a second call gets the next started screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the recommend tab and waits for its list. */
    static ListView recommendTab(MainActivity main) throws InterruptedException {
        main.commendMenu.performClick();
        ListView list = (ListView) main.recommendLayout.findViewById(R.id.coolect_listview);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    static View row(ListView list, int position) {
        // A new row view comes from the adapter, so clicks reach only the listeners that getView
        // sets on it.
        return list.getAdapter().getView(position, null, list);
    }

    /** The page that an article handed to its WebView. */
    static String page(ContentActivity article) {
        return shadowOf((WebView) article.findViewById(R.id.content_webview)).getLastLoadDataWithBaseURL().data;
    }

    static void tap(AdapterView<?> list, int position) {
        // No view is passed, and the id equals the position.
        list.performItemClick(null, position, position);
        idle();
    }

    /** Opens a category of the home grid. */
    static TitleListActivity category(MainActivity main, int position) {
        tap(main.gridView, position);
        return next(main, TitleListActivity.class);
    }
}
