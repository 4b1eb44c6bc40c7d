/*
 * Covers the favourites panel of the home screen and the FavoriteStore behind it. Items favourited
 * from an article and from the picture gallery are listed in the order they were added, opened,
 * deleted one at a time through a confirm dialog, and cleared all at once. The second test drives
 * the store directly, showing that it keys rows by file and that its booleans report whether
 * anything was inserted or removed.
 */
package com.valmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeria.db.FavoriteStore;
import com.valmeria.model.FileResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private static String title(ListView list, int position) {
        // Builds the row fresh from the adapter with no recycled view, so the title reflects the
        // adapter's current data rather than what is on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.coolect_title)).getText().toString();
    }

    private static void longPressAndAnswer(ListView list, int position, int button) {
        // The listener is called directly, with a null row view and the position reused as the id.
        // The dialog it opens is then answered, and the looper is idled so the list updates.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        Screens.idle();
    }

    @Test
    public void savedFavouritesAreListedOpenedDeletedAndCleared() {
        // The img extra is given so the test can check that it is stored and passed back when the
        // favourite is reopened.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("file", "content/story_noodle.txt").putExtra("img", "content/cat_story.png");
        Robolectric.buildActivity(ContentActivity.class, intent).setup().get()
                .findViewById(R.id.favBtn).performClick();
        // Category 2 is a picture list. Its first row opens PicActivity, whose favourite button
        // stores the picture shown.
        TitleListActivity pictureList = Screens.category(Screens.home(), 2);
        Screens.tap(pictureList.findViewById(R.id.titleListView), 0);
        Screens.next(pictureList, PicActivity.class).findViewById(R.id.content_img_fav).performClick();

        MainActivity main = Screens.home();
        main.favMenu.performClick();
        // The share button is shown on the favourites panel; later in the test it clears all
        // favourites.
        assertEquals(View.VISIBLE, main.shareButton.getVisibility());
        ListView list = (ListView) main.favLayout.findViewById(R.id.coolect_listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("雨夜的面馆", title(list, 0));
        assertEquals("红色黄昏", title(list, 1));

        // Tapping a favourite starts ContentActivity with the stored file and img as extras.
        Screens.tap(list, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("content/story_noodle.txt", open.getStringExtra("file"));
        assertEquals("content/cat_story.png", open.getStringExtra("img"));

        // The negative button keeps the row; the positive button deletes it and shows a toast.
        longPressAndAnswer(list, 0, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, list.getAdapter().getCount());
        longPressAndAnswer(list, 0, AlertDialog.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.delSinglefav_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("红色黄昏", title(list, 0));

        // Clearing shows its toast at once, but the list empties only after the looper runs, hence
        // the idle before counting.
        main.shareButton.performClick();
        assertEquals(main.getString(R.string.delAllFav_sucess), ShadowToast.getTextOfLatestToast());
        Screens.idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(main.getString(R.string.myFav_noCollect), ((TextView) list.getEmptyView()).getText().toString());
        // Reopening the panel shows the list again, and it stays empty.
        main.favMenu.performClick();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void theStoreKeepsOneRowPerFileAndReportsWhatItCouldNotDelete() {
        ContentValues values = new ContentValues();
        values.put("title", "雨夜的面馆");
        values.put("file", "content/story_noodle.txt");
        // Inserting the same file twice still returns true but leaves one row; a different file
        // adds a second row.
        assertTrue(new FavoriteStore(RuntimeEnvironment.getApplication()).insert(values));
        assertTrue(new FavoriteStore(RuntimeEnvironment.getApplication()).insert(values));
        assertEquals(1, new FavoriteStore(RuntimeEnvironment.getApplication()).queryAll().size());
        values.put("file", "content/notes");
        assertTrue(new FavoriteStore(RuntimeEnvironment.getApplication()).insert(values));
        assertEquals(2, new FavoriteStore(RuntimeEnvironment.getApplication()).queryAll().size());

        // remove returns false for a file that was never stored, and clearAll returns true only
        // while there are rows to delete.
        FileResource absent = new FileResource("", "无", "", "", "content/none.txt", "");
        assertFalse(new FavoriteStore(RuntimeEnvironment.getApplication()).remove(absent));
        assertTrue(new FavoriteStore(RuntimeEnvironment.getApplication()).clearAll());
        assertFalse(new FavoriteStore(RuntimeEnvironment.getApplication()).clearAll());
    }
}
