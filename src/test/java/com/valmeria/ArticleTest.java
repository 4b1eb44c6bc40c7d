/*
 * Checks the article screens end to end: a category's list and its header entry, then the article
 * that entry opens, with chapter switching, sharing and leaving. The other tests check how
 * ListAdapter decides on a header, how a missing or unparsable article file renders, and that
 * favouriting the same article twice stores it once. Navigation goes through the Screens helpers.
 */
package com.valmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeria.adapter.ListAdapter;
import com.valmeria.db.FavoriteStore;
import com.valmeria.model.BaseResource;
import com.valmeria.util.ContentParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /**
     * Reads a TextView of the article screen as a plain String so it can be compared.
     */
    private static String text(ContentActivity article, int id) {
        return ((TextView) article.findViewById(id)).getText().toString();
    }

    @Test
    public void aCategoryOpensItsListWhoseHeaderEntryOpensTheArticleAndItsChapters() {
        TitleListActivity list = Screens.category(Screens.home(), 0);
        ListView rows = (ListView) list.findViewById(R.id.titleListView);
        // The first entry of category 0 is pulled out into one header view, so position 0 of the
        // list view is that header.
        assertEquals(1, rows.getHeaderViewsCount());
        assertEquals("短篇故事", ((TextView) list.findViewById(R.id.logoText)).getText().toString());

        // Tapping position 0 taps the header, which opens the article of the first chapter.
        Screens.tap(rows, 0);
        ContentActivity article = Screens.next(list, ContentActivity.class);
        assertEquals("灯塔看守人（一）", text(article, R.id.content_title));
        assertEquals("林远", text(article, R.id.content_author));
        assertTrue(Screens.page(article).contains("老周在岛上守了二十年灯塔"));

        // Position 1 of the chapter list is the second chapter. It replaces the title and the page
        // in the same activity instead of starting another one.
        Screens.tap((ListView) article.findViewById(R.id.content_about_listview), 1);
        assertEquals("灯塔看守人（二）", text(article, R.id.content_title));
        assertTrue(Screens.page(article).contains("年轻人叫小林"));

        article.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(article).getNextStartedActivity();
        // The share goes through a chooser, so the real send intent sits in the chooser's
        // EXTRA_INTENT. Its text begins with the current title followed by a newline.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("灯塔看守人（二）\n"));

        // The menu button finishes whichever screen it is on, here the article first and then the
        // list.
        article.findViewById(R.id.menuBtn).performClick();
        assertTrue(article.isFinishing());
        list.findViewById(R.id.menuBtn).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void theHeaderEntryLeavesATextListButStaysInAPictureList() {
        // Both entries end in .txt, so the adapter moves the first into the header with headType 1
        // and keeps one row.
        List texts = ContentParser.parseTitles("[{\"title\":\"a\",\"file\":\"a.txt\"},{\"title\":\"b\",\"file\":\"b.txt\"}]");
        ListAdapter textAdapter = new ListAdapter(RuntimeEnvironment.getApplication(), texts, 100);
        assertTrue(textAdapter.buildHeadView() != null);
        assertEquals(1, textAdapter.headType);
        assertEquals("a", textAdapter.headItem.getTitle());
        assertEquals(1, textAdapter.getCount());

        // With .png files there is no header, headType is 2, and both entries stay rows.
        List pictures = ContentParser.parseTitles("[{\"title\":\"a\",\"file\":\"a.png\"},{\"title\":\"b\",\"file\":\"b.png\"}]");
        ListAdapter pictureAdapter = new ListAdapter(RuntimeEnvironment.getApplication(), pictures, 100);
        assertNull(pictureAdapter.buildHeadView());
        assertEquals(2, pictureAdapter.headType);
        assertEquals(2, pictureAdapter.getCount());

        // The first entry has no file, so the parser gives it "" and no header is built, even
        // though the second entry is a .txt.
        List noSuffix = ContentParser.parseTitles("[{\"title\":\"a\"},{\"title\":\"b\",\"file\":\"b.txt\"}]");
        ListAdapter noSuffixAdapter = new ListAdapter(RuntimeEnvironment.getApplication(), noSuffix, 100);
        assertNull(noSuffixAdapter.buildHeadView());
        assertEquals(2, noSuffixAdapter.getCount());
    }

    @Test
    public void aMissingOrBrokenContentFileOpensAnEmptyArticle() {
        // One file does not exist and the other holds a JSON list rather than an article object.
        // Both end as an empty article: an empty title and an empty page body with the default
        // colours and padding.
        for (String file : new String[] {"content/none.txt", "content/list_story.json"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                    .putExtra("file", file);
            ContentActivity article = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
            assertEquals("", text(article, R.id.content_title));
            assertTrue(Screens.page(article).endsWith("<body style='margin:0px;padding-left:10px;padding-right:10px;padding-top:10px;background:#FFFFFF;color:#000000'></body></html>"));
        }
    }

    @Test
    public void theSameArticleFavouritedTwiceIsStoredOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("file", "content/story_cat.txt");
        ContentActivity article = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        // Each click reports success, yet the store keeps a single row for the file, as the count
        // of 1 shows.
        for (int i = 0; i < 2; i++) {
            article.findViewById(R.id.favBtn).performClick();
            assertEquals(article.getString(R.string.fav_sucess), ShadowToast.getTextOfLatestToast());
        }
        List favorites = new FavoriteStore(article).queryAll();
        assertEquals(1, favorites.size());
        assertEquals("旧书店的猫", ((BaseResource) favorites.get(0)).getTitle());
    }
}
