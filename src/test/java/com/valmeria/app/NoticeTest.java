/*
 * Tests the daily notice: NoticeService holds the start time, the prefs and a pushed flag, and
 * each NoticeTask run reads them to decide whether to post a notification for an article from the
 * assets. service() builds the service and sets its start time, and runUntilPosted repeats runs,
 * at most 30, until pushed turns true. Posted notifications are read from the shadow
 * NotificationManager, and their content intents are opened to check which article and screen they
 * lead to. The last test covers NoticeReceiver, which starts the service after a boot only while
 * notices are on.
 */
package com.valmeria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.valmeria.ContentActivity;
import com.valmeria.MainActivity;
import com.valmeria.R;
import com.valmeria.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private static NoticeService service(String startTime) throws Exception {
        NoticeService service = Robolectric.buildService(NoticeService.class).create().get();
        // startTime is parsed with the service's own timeFormat, so the string must match that
        // format; midnight puts every run at or after the start time.
        service.startTime = service.timeFormat.parse(startTime);
        return service;
    }

    /** Runs the task as its timer would until it posts: a run may pick no article. */
    private static void runUntilPosted(NoticeService service) {
        // The limit of 30 bounds the loop, so a task that never posts fails the assertions instead
        // of hanging the test.
        for (int i = 0; i < 30 && !service.pushed; i++) {
            new NoticeTask(service).run();
        }
    }

    private static List<Notification> notices() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    @Test
    public void aNoticeOpensARandomArticleAndBackGoesHome() throws Exception {
        runUntilPosted(service("00:00:00"));
        assertEquals(1, notices().size());

        // getSavedIntent gives the intent the PendingIntent was built from, so the article is
        // opened exactly as a tap on the notice would open it.
        Intent open = shadowOf(notices().get(0).contentIntent).getSavedIntent();
        assertEquals(ContentActivity.class.getName(), open.getComponent().getClassName());
        // The file extra must name a story or essay text under content/, so picture entries don't
        // qualify.
        assertTrue(open.getStringExtra("file").matches("content/(story|essay)_\\w+\\.txt"));
        ContentActivity article = Robolectric.buildActivity(ContentActivity.class, open).setup().get();
        assertFalse(((TextView) article.findViewById(R.id.content_title)).getText().toString().isEmpty());

        // Back from an article opened by a notice starts MainActivity and finishes, so the user
        // lands on the home screen.
        article.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(),
                shadowOf(article).getNextStartedActivity().getComponent().getClassName());
        assertTrue(article.isFinishing());
    }

    @Test
    public void eachNoticeStillPostedOpensItsOwnArticle() throws Exception {
        NoticeService service = service("00:00:00");
        // Clearing pushed stands for a new day; days repeat until a second notice is posted,
        // bounded by 30.
        for (int day = 0; day < 30 && notices().size() < 2; day++) {
            service.pushed = false;
            runUntilPosted(service);
        }
        assertEquals(2, notices().size());
        String[] files = service.getAssets().list(AppConfig.CONTENT_DIR);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification ids follow each article's index in the asset listing, so every posted
        // notice's file extra must be the file at its own id; ids with no notice are skipped.
        for (int id = 0; id < files.length; id++) {
            Notification notice = shadowOf(manager).getNotification(id);
            if (notice != null) {
                assertEquals(AppConfig.CONTENT_DIR + "/" + files[id],
                        shadowOf(notice.contentIntent).getSavedIntent().getStringExtra("file"));
            }
        }
    }

    @Test
    public void oneNoticeADayAndARunBeforeTheStartTimeClearsTheDay() throws Exception {
        NoticeService service = service("00:00:00");
        runUntilPosted(service);
        // A further run on the same day posts nothing, and the stored ispush flag records the
        // day's notice.
        new NoticeTask(service).run();
        assertEquals(1, notices().size());
        assertTrue(service.prefs.getBoolean("ispush", false));

        // Moving the start time to the end of the day makes the run fall before it, which clears
        // both the pushed flag and the stored ispush while the posted notice stays.
        service.startTime = service.timeFormat.parse("23:59:59");
        new NoticeTask(service).run();
        assertFalse(service.pushed);
        assertFalse(service.prefs.getBoolean("ispush", true));
        assertEquals(1, notices().size());
    }

    @Test
    public void noNoticeWhenNoticesAreOff() throws Exception {
        NoticeService service = service("00:00:00");
        // commit writes synchronously, so the very next run already sees notices turned off.
        service.prefs.edit().putBoolean("isUseNotice", false).commit();
        runUntilPosted(service);
        assertTrue(notices().isEmpty());
    }

    @Test
    public void afterABootTheReceiverStartsTheServiceOnlyWhenNoticesAreOn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // The package manager query shows NoticeReceiver registered for the boot broadcast.
        assertEquals(NoticeReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0).activityInfo.name);

        new NoticeReceiver().onReceive(app, boot);
        assertEquals(NoticeService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Turning notices off in the same prefs file makes a second boot start nothing;
        // getNextStartedService returns null because the first start was already taken from the
        // queue.
        app.getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("isUseNotice", false).commit();
        new NoticeReceiver().onReceive(app, boot);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
