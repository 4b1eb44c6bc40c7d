/*
 * Runs the real start-up path under Robolectric and prints what the home screen shows, as a manual
 * check with no assertions. An optional server property redirects both network URLs before any
 * activity starts.
 */
package com.valmeria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.valmeria.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as a user would: StartApp, the launcher, hands over to the
 * home screen, whose title and grid are printed and saved to target/home.png.
 * mvn test -Dtest=AppStart [-Dserver=http://127.0.0.1:PORT]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String server = System.getProperty("server");
        if (server != null && !server.isEmpty()) {
            AppConfig.recommendUrl = server + "/json/tuijian/app_json.php";
            AppConfig.statsUrl = server + "/install.html";
        }
        // setup runs StartApp through create, start and resume.
        Activity start = Robolectric.buildActivity(StartApp.class).setup().get();
        Intent next = null;
        // Polls up to 100 times at 50 ms, about five seconds in all, which outlasts the start
        // thread's 1500 ms pause. Each round drains the main looper so posted work runs, then
        // checks whether StartApp has started an activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(start).getNextStartedActivity();
        }
        // The home screen is built from the intent StartApp sent, so it starts the way the app
        // would start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        System.out.println("title: " + ((TextView) main.findViewById(R.id.logoText)).getText());
        GridView grid = (GridView) main.findViewById(R.id.mygridview);
        // Only the cells the grid has laid out as child views are printed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("cell " + (i + 1) + ": "
                    + ((TextView) grid.getChildAt(i).findViewById(R.id.grid_text)).getText() + " / "
                    + ((TextView) grid.getChildAt(i).findViewById(R.id.grid_sum)).getText());
        }
        // Draws the decor view into a bitmap of its own size; native graphics mode makes the
        // drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/home.png");
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen: target/home.png");
    }
}
