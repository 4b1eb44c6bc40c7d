/*
 * Drives the options panel of MainActivity under Robolectric and checks what each row changes: the
 * size and colour dialogs, the notice switch, clearing downloads, and the version and help rows.
 * Each test reaches the panel through options(). choose() then taps a row, picks a list entry in
 * the latest AlertDialog and presses one of its buttons before idling the main looper. Outcomes
 * are read from the panel's description texts, from the static fields of AppConfig, from the
 * preferences file named by AppConfig.PREFS_NAME, and from toasts and started activities. Setting
 * StartApp up loads the stored choices back into AppConfig.
 */
package com.valmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.TextView;

import com.valmeria.util.AppConfig;
import com.valmeria.widget.VariableTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    /**
     * Builds the home screen and opens its options panel, so every row lookup in these tests goes
     * through main.optionLayout.
     */
    private static MainActivity options() {
        MainActivity main = Screens.home();
        main.optionMenu.performClick();
        return main;
    }

    /** Taps a row, picks an entry of its dialog, then confirms or cancels. */
    private static void choose(MainActivity main, int row, int entry, int button) {
        // The click must come first: getLatestAlertDialog returns the most recently shown dialog,
        // so it only finds this row's dialog once the row has opened it.
        main.optionLayout.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(entry);
        // Pressing the button after clickOnItem is what keeps or drops the picked entry; idle()
        // then runs the posted work so the description texts are updated before the caller reads
        // them.
        dialog.getButton(button).performClick();
        Screens.idle();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.optionLayout.findViewById(id)).getText().toString();
    }

    /**
     * Opens the same private preferences file the app writes, so tests can check what was stored
     * and not only the in-memory AppConfig fields.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void chosenSizeAndColoursStyleTheNextArticleAlsoAfterARestart() {
        // StartApp is set up first so the settings start from the app's start-up state; the same
        // call later shows that it reloads the stored choices.
        Robolectric.buildActivity(StartApp.class).setup();
        MainActivity main = options();
        // All three choices are confirmed with the positive button, so all three are stored; the
        // labels checked below are the ones shown for entries 0, 3 and 1.
        choose(main, R.id.option_textsize, 0, AlertDialog.BUTTON_POSITIVE);
        choose(main, R.id.option_textcolor, 3, AlertDialog.BUTTON_POSITIVE);
        choose(main, R.id.option_webcolor, 1, AlertDialog.BUTTON_POSITIVE);
        assertEquals("特大字号", text(main, R.id.fontSizeDesc));
        assertEquals("紫色", text(main, R.id.fontColorDesc));
        assertEquals("杨妃色", text(main, R.id.webColorDesc));

        // A fresh ContentActivity must apply the chosen size and colours to the HTML it hands its
        // WebView, which Screens.page reads back.
        Intent intent = new Intent(main, ContentActivity.class).putExtra("file", "content/story_cat.txt");
        ContentActivity article = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        String page = Screens.page(article);
        assertTrue(page.contains("font-size:23px"));
        // The colours are checked as one string, so the background from the page colour choice and
        // the text colour from the text colour choice must appear together in this order.
        assertTrue(page.contains("background:#FBFBEA;color:#CD00CD"));
        // Rendering again after changing the description checks that the style survives a
        // re-render and that the description, percent sign included, ends the body.
        article.contentInfo.setDescription("便宜了30%");
        article.renderContent();
        page = Screens.page(article);
        assertTrue(page.contains("font-size:23px") && page.endsWith("便宜了30%</body></html>"));

        // Clearing the in-memory values mimics a restart; setting StartApp up again must restore
        // them from the preferences, which is why entry 0 comes back as size 6 and the colour as
        // #CD00CD.
        AppConfig.textSize = 0;
        AppConfig.textColor = "#000000";
        Robolectric.buildActivity(StartApp.class).setup();
        assertEquals(6, AppConfig.textSize);
        assertEquals("#CD00CD", AppConfig.textColor);
        assertEquals("特大字号", text(options(), R.id.fontSizeDesc));
    }

    @Test
    public void cancelKeepsTheLastConfirmedChoice() {
        Robolectric.buildActivity(StartApp.class).setup();
        MainActivity main = options();
        choose(main, R.id.option_textsize, 0, AlertDialog.BUTTON_POSITIVE);
        // Entry 2 is picked but cancelled, so the label and the stored size must still reflect
        // entry 0.
        choose(main, R.id.option_textsize, 2, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("特大字号", text(main, R.id.fontSizeDesc));
        main.optionLayout.findViewById(R.id.option_textsize).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Reopening the dialog must pre-check the confirmed entry 0, not the cancelled entry 2;
        // confirming it unchanged keeps textSize at 6.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(6, AppConfig.textSize);
    }

    /**
     * At xhdpi one dp is two pixels, so a chosen size of 6 must add 6 * 2 = 12 pixels to the size
     * a plain TextView gets.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void aVariableTextViewAddsTheChosenSizeOnceAtAnyDensity() {
        // The chosen size is set only while the views are built and then reset to 0, so the
        // VariableTextView must apply it at construction.
        AppConfig.textSize = 6;
        TextView plain = new TextView(RuntimeEnvironment.getApplication());
        TextView variable = new VariableTextView(RuntimeEnvironment.getApplication(), null);
        AppConfig.textSize = 0;
        assertEquals(plain.getTextSize() + 6 * 2, variable.getTextSize(), 0.01);
    }

    @Test
    public void theNoticeRowSwitchesAndStoresBothWays() {
        Robolectric.buildActivity(StartApp.class).setup();
        MainActivity main = options();
        // The first click turns notices off; the preference is read with a default of true, so the
        // check fails if nothing was written, and the second read uses false for the same reason.
        main.optionLayout.findViewById(R.id.tongzhi_layout).performClick();
        assertFalse(prefs().getBoolean("isUseNotice", true));
        assertFalse(AppConfig.useNotice);
        main.optionLayout.findViewById(R.id.tongzhi_layout).performClick();
        assertTrue(prefs().getBoolean("isUseNotice", false));
        assertTrue(AppConfig.useNotice);
    }

    @Test
    public void clearDeletesTheDownloadsOrSaysThereAreNone() throws Exception {
        // Port 0 lets the server take a free port, which getPort then reports for the recommend
        // URL; the served files come from the stubs/apps directory.
        AppServer server = new AppServer(0, new File("stubs/apps"));
        AppConfig.recommendUrl = "http://127.0.0.1:" + server.getPort() + "/json/tuijian/app_json.php";
        // Storage is marked mounted so the download may write under AppConfig.DOWNLOAD_PATH.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Screens.home();
        Screens.row(Screens.recommendTab(main), 0).performClick();
        // Waiting for the started install activity, as RecommendTest does, gives the download time
        // to finish before the server is stopped and the file is checked.
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        server.stop();
        File download = new File(AppConfig.DOWNLOAD_PATH + "notes.apk");
        assertTrue(download.exists());

        // The panel is opened on the same activity, so clearing acts on the file downloaded above;
        // the second click finds nothing left and shows the other message.
        main.optionMenu.performClick();
        main.optionLayout.findViewById(R.id.option_clear_layout).performClick();
        assertFalse(download.exists());
        assertEquals(main.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
        main.optionLayout.findViewById(R.id.option_clear_layout).performClick();
        assertEquals(main.getString(R.string.clear_no), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVersionRowTellsTheVersionAndTheHelpRowOpensHelp() {
        MainActivity main = options();
        // The version row shows its text at once and repeats the same text as a toast when
        // clicked.
        assertEquals("当前版本为1.0", text(main, R.id.option_vertion_num));
        main.optionLayout.findViewById(R.id.option_vertion_layout).performClick();
        assertEquals("当前版本为1.0", ShadowToast.getTextOfLatestToast());

        // The help row starts HelpActivity, which Screens.next checks by class and builds from the
        // recorded intent; its menu button must finish it.
        main.optionLayout.findViewById(R.id.option_help_layout).performClick();
        HelpActivity help = Screens.next(main, HelpActivity.class);
        assertEquals(main.getString(R.string.help), ((TextView) help.findViewById(R.id.logoText)).getText().toString());
        help.findViewById(R.id.menuBtn).performClick();
        assertTrue(help.isFinishing());
    }
}
