/*
 * Checks the home screen's frame: the sliding menu with its five panels and the title and buttons
 * each one brings, the back key, and the one-time install ping, run against a local AppServer
 * serving stubs/apps.
 */
package com.valmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.valmeria.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFrameTest {

    /**
     * Calls onKeyDown directly with a fresh key-down event, bypassing normal key dispatch.
     */
    private static void press(MainActivity main, int keyCode) {
        main.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void eachMenuItemShowsItsPanelAloneWithItsTitleAndClosesTheMenu() {
        MainActivity main = Screens.home();
        View[] panels = {main.homeLayout, main.optionLayout, main.favLayout, main.recommendLayout, main.aboutLayout};
        LinearLayout[] items = {main.homeMenu, main.optionMenu, main.favMenu, main.commendMenu, main.aboutMenu};
        int[] titles = {R.string.app_name, R.string.option, R.string.favPage, R.string.recommendPage, R.string.aboutUsPage};
        // Home, index 0, is visited last, so the test also checks that returning to it hides the
        // panel that was shown before.
        int[] order = {1, 2, 3, 4, 0};
        for (int tab : order) {
            main.findViewById(R.id.menuBtn).performClick();
            // The menu button must make slidingMenu.c() true, and an item click must make it false
            // again.
            assertTrue(main.slidingMenu.c());
            items[tab].performClick();
            assertFalse(main.slidingMenu.c());
            for (int i = 0; i < panels.length; i++) {
                // Only the chosen panel is visible and only its item is selected. The share button
                // shows only on the favourites panel, and refresh only on the recommend panel.
                assertEquals(i == tab ? View.VISIBLE : View.GONE, panels[i].getVisibility());
                assertEquals(i == tab, items[i].isSelected());
            }
            assertEquals(main.getString(titles[tab]), main.logoText.getText().toString());
            assertEquals(tab == 2 ? View.VISIBLE : View.GONE, main.shareButton.getVisibility());
            assertEquals(tab == 3 ? View.VISIBLE : View.GONE, main.refreshButton.getVisibility());
        }
    }

    @Test
    public void backClosesAnOpenMenuElseASecondPressExits() {
        MainActivity main = Screens.home();
        press(main, KeyEvent.KEYCODE_MENU);
        assertTrue(main.slidingMenu.c());
        press(main, KeyEvent.KEYCODE_BACK);
        assertFalse(main.slidingMenu.c());
        assertFalse(main.isFinishing());

        // The first back with the menu closed shows the prompt from ToastUtil.confirmExit. The
        // next back, well inside its two seconds, finishes the activity.
        press(main, KeyEvent.KEYCODE_BACK);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        press(main, KeyEvent.KEYCODE_BACK);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theInstallPingIsRecordedOnlyAfterTheServerAnswered() throws Exception {
        // Port 0 is passed, and the port actually used is read back through getPort.
        AppServer server = new AppServer(0, new File("stubs/apps"));
        // The server has no such path, so the flag must stay unset.
        AppConfig.statsUrl = "http://127.0.0.1:" + server.getPort() + "/missing/install.htm";
        MainActivity main = Screens.home();
        // run is called on the test thread rather than started, so the ping has completed before
        // the assertion reads the preferences.
        new InstallCheckThread(main).run();
        assertFalse(main.getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("isInstall", false));

        AppConfig.statsUrl = "http://127.0.0.1:" + server.getPort() + "/install.html";
        new InstallCheckThread(main).run();
        // The server is stopped after both runs. The flag is set now because the second URL was
        // answered.
        server.stop();
        assertTrue(main.getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("isInstall", false));
    }
}
