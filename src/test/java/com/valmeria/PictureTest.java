/*
 * Exercises PicActivity, the picture viewer reached from the home grid, under Robolectric.
 * openSecondPicture walks from the home grid to a category list and then to its second entry
 * through Screens. The tests check the title and index texts, the save and favourite buttons, and
 * the hiding and showing of the top and bottom bars. touch sends a real down and up pair through
 * the window's decor view and advances the main looper clock, so the view's own touch handling
 * runs rather than a direct performClick.
 */
package com.valmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.valmeria.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {

    /**
     * Grid position 2 is the third category and list position 1 its second entry, so the viewer
     * opens on the picture whose index reads 2.
     */
    private static PicActivity openSecondPicture() {
        TitleListActivity list = Screens.category(Screens.home(), 2);
        Screens.tap(list.findViewById(R.id.titleListView), 1);
        return Screens.next(list, PicActivity.class);
    }

    private static String text(PicActivity pictures, int id) {
        return ((TextView) pictures.findViewById(id)).getText().toString();
    }

    @Test
    public void aPictureOfTheListOpensAndTheNextFollowsWithItsTitleAndNumber() {
        PicActivity pictures = openSecondPicture();
        assertEquals("绿色山谷", text(pictures, R.id.pic_title));
        assertEquals("2", text(pictures, R.id.pic_index));

        ((Gallery) pictures.findViewById(R.id.pic_gallery)).setSelection(2);
        Screens.idle();
        assertEquals("蓝色海湾", text(pictures, R.id.pic_title));
        assertEquals("3", text(pictures, R.id.pic_index));
    }

    @Test
    public void saveWritesThePictureOrFailsWithoutStorage() {
        PicActivity pictures = openSecondPicture();
        // The result depends only on the storage state at the moment of the click, so the same
        // button succeeds while mounted and fails after removal.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pictures.findViewById(R.id.content_img_down).performClick();
        assertEquals(pictures.getString(R.string.save_img_suces), ShadowToast.getTextOfLatestToast());
        // The file is named after the picture's title under storagePath plus appDir; a length
        // above zero shows image bytes were written, not just an empty file created.
        assertTrue(new File(AppConfig.storagePath + AppConfig.appDir + "绿色山谷.png").length() > 0);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        pictures.findViewById(R.id.content_img_down).performClick();
        assertEquals(pictures.getString(R.string.save_img_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFavouritePictureOpensAgainFromTheFavouritesTab() {
        PicActivity pictures = openSecondPicture();
        // Favouriting from the viewer stores the picture, so a newly built home screen lists it in
        // its favourites tab.
        pictures.findViewById(R.id.content_img_fav).performClick();
        assertEquals(pictures.getString(R.string.fav_sucess), ShadowToast.getTextOfLatestToast());

        MainActivity main = Screens.home();
        main.favMenu.performClick();
        Screens.tap(main.favLayout.findViewById(R.id.coolect_listview), 0);
        PicActivity again = Screens.next(main, PicActivity.class);
        assertEquals("绿色山谷", text(again, R.id.pic_title));
        // Opened from favourites the same picture shows index 1 instead of the 2 it had in its
        // category, so the index follows the list it was opened from.
        assertEquals("1", text(again, R.id.pic_index));
    }

    /** Taps the middle of the view where it stands on the screen, then lets the bars slide. */
    private static void touch(PicActivity pictures, int id) {
        View view = pictures.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the top-left corner in window coordinates; adding half the
        // width and height gives the centre, so the event lands on this view.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching through the decor view lets the window route the event as a real touch
        // would, so whatever covers or intercepts the spot gets it first.
        View window = pictures.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Advancing the looper clock by 400 ms runs timed work posted by the tap, such as the
        // bars' slide, before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void aTapHidesTheBarsWhoseButtonsTakeNoTapsTillAnotherBringsThemBack() {
        PicActivity pictures = openSecondPicture();
        touch(pictures, R.id.pic_gallery);
        // A tap on the gallery hides the bars, which changes both the flag and the top bar's
        // visibility.
        assertFalse(pictures.menuVisible);
        assertEquals(View.INVISIBLE, pictures.topBar.getVisibility());
        // With the bars hidden, back and save must do nothing: the activity keeps running and no
        // toast appears.
        touch(pictures, R.id.content_img_back);
        touch(pictures, R.id.content_img_down);
        assertFalse(pictures.isFinishing());
        assertNull(ShadowToast.getLatestToast());

        // A second gallery tap shows the bars again, after which back finishes the activity.
        touch(pictures, R.id.pic_gallery);
        assertTrue(pictures.menuVisible);
        assertEquals(View.VISIBLE, pictures.bottomBar.getVisibility());
        touch(pictures, R.id.content_img_back);
        assertTrue(pictures.isFinishing());
    }
}
