/*
 * Checks the recommend tab of MainActivity and the DownloadTask it uses, against a local AppServer
 * serving the stubs/apps directory. Before each test a server starts on a free port,
 * AppConfig.recommendUrl is pointed at it and external storage is marked mounted; after each test
 * the server is stopped. The tests cover the listed apps, a download ending in an install intent,
 * bad answers, no network, a missing link, cancelling, a failed download and missing storage.
 * Results that come later are polled with Screens.waitFor, and files are checked under
 * AppConfig.DOWNLOAD_PATH.
 */
package com.valmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeria.model.DownloadTask;
import com.valmeria.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    /**
     * Shared by setup, teardown and the tests that stop it early or build download URLs from its
     * port.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer(0, new File("stubs/apps"));
        AppConfig.recommendUrl = "http://127.0.0.1:" + server.getPort() + "/json/tuijian/app_json.php";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theTabListsTheServersAppsAndATapDownloadsAndOpensOne() throws Exception {
        MainActivity main = Screens.home();
        ListView list = Screens.recommendTab(main);
        // The count of 2 is the number of apps the server's answer lists; the first row's name and
        // description come from its first entry.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("笔记本", ((TextView) Screens.row(list, 0).findViewById(R.id.recommend_name)).getText().toString());
        assertEquals("随手记下灵感，支持分类和搜索。",
                ((TextView) Screens.row(list, 0).findViewById(R.id.recommend_desc)).getText().toString());

        File file = new File(AppConfig.DOWNLOAD_PATH + "notes.apk");
        // The old file is removed first so the length check below proves this download wrote it.
        file.delete();
        Screens.row(list, 0).performClick();
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The install intent must view the downloaded file as an Android package archive; its data
        // path must be the file under DOWNLOAD_PATH, and its length must equal the served file's.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(file.getPath(), install.getData().getPath());
        assertEquals(new File("stubs/apps/notes.apk").length(), file.length());
    }

    @Test
    public void anErrorAnswerOrNoServerLeavesTheListEmpty() throws Exception {
        // Replacing app_json with gone points at a path the server answers without the app list,
        // so the adapter is set but empty and the empty view shows the no-recommend text.
        AppConfig.recommendUrl = AppConfig.recommendUrl.replace("app_json", "gone");
        MainActivity main = Screens.home();
        ListView list = Screens.recommendTab(main);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
        assertEquals(main.getString(R.string.noRecomend), ((TextView) list.getEmptyView()).getText().toString());

        // A space in the path makes a URL that can't be requested as written; the list must again
        // end up empty.
        AppConfig.recommendUrl = AppConfig.recommendUrl.replace("gone", "app json");
        main = Screens.home();
        assertEquals(0, Screens.recommendTab(main).getAdapter().getCount());

        // With the server stopped the connection fails, and the list must be empty once more.
        server.stop();
        main = Screens.home();
        assertEquals(0, Screens.recommendTab(main).getAdapter().getCount());
    }

    @Test
    public void offlineTheTabSaysNoNetworkAndRefreshAsksToConnect() {
        MainActivity main = Screens.home();
        // A null active network means no connection, so the tab shows the no-network text and
        // refresh only asks the user to connect.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.commendMenu.performClick();
        assertEquals(main.getString(R.string.noNet), main.recommendPanel.emptyText.getText().toString());
        main.refreshButton.performClick();
        assertEquals(main.getString(R.string.checkNet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEntryWithoutALinkShowsThePrompt() {
        MainActivity main = Screens.home();
        // A DownloadTask whose URL was never set has no link, so startDownload shows a prompt
        // instead of downloading; its positive button must close it.
        new DownloadTask(main).startDownload();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.no_downUrl), shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void cancelStopsTheDownloadAndDeletesTheFile() throws Exception {
        MainActivity main = Screens.home();
        ListView list = Screens.recommendTab(main);
        File file = new File(AppConfig.DOWNLOAD_PATH + "notes.apk");
        file.delete();
        Screens.row(list, 0).performClick();
        // Waiting for both a dialog and the file means the download is under way when the negative
        // button is pressed.
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && file.exists());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertEquals(main.getString(R.string.download_dismiss), ShadowToast.getTextOfLatestToast());
        // The sleep gives the download time to stop and delete its partial file after the cancel.
        Thread.sleep(200);
        assertFalse(file.exists());
    }

    @Test
    public void aFailedDownloadLeavesNoFile() throws Exception {
        MainActivity main = Screens.home();
        DownloadTask task = new DownloadTask(main);
        // The server has no gone.apk, so the request fails; the error toast must appear and no
        // file may remain.
        task.setUrl("http://127.0.0.1:" + server.getPort() + "/files/gone.apk");
        task.startDownload();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.download_error), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(AppConfig.DOWNLOAD_PATH + "gone.apk").exists());
    }

    @Test
    public void withoutStorageNothingIsDownloaded() throws Exception {
        MainActivity main = Screens.home();
        ListView list = Screens.recommendTab(main);
        // Storage is removed only after the list has loaded, so just the download step sees it;
        // the row's click must toast the no-storage text and start no install activity.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Screens.row(list, 1).performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.noSD), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
