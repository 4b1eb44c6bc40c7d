/*
 * Checks the start path: setting StartApp up must start NoticeService, then hand over to
 * MainActivity and finish itself. The home grid's cells are read as name plus count and must list
 * the three bundled categories in order.
 */
package com.valmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.valmeria.app.NoticeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startHandsOverToTheHomeGridOfTheShippedCategories() throws Exception {
        StartApp start = Robolectric.buildActivity(StartApp.class).setup().get();
        assertEquals(NoticeService.class.getName(),
                shadowOf(start).getNextStartedService().getComponent().getClassName());
        // The hand-over is awaited with waitFor, so it may come from a delayed step; isFinishing
        // is checked only once it has happened.
        Screens.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertTrue(start.isFinishing());

        MainActivity main = Screens.next(start, MainActivity.class);
        List<String> cells = new ArrayList<>();
        // getChildCount counts only the cells the grid has laid out, so this relies on all three
        // fitting on the screen.
        for (int i = 0; i < main.gridView.getChildCount(); i++) {
            cells.add(((TextView) main.gridView.getChildAt(i).findViewById(R.id.grid_text)).getText()
                    + " " + ((TextView) main.gridView.getChildAt(i).findViewById(R.id.grid_sum)).getText());
        }
        assertEquals(Arrays.asList("短篇故事 3篇", "生活随笔 2篇", "风景图片 3张"), cells);
    }
}
