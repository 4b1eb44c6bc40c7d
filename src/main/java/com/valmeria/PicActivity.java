/*
 * Shows a swipeable gallery of the pictures passed in the launching intent, starting at the index
 * given there, with a top bar and a bottom bar that slide in and out by their own height. onCreate
 * builds the four slide animations once and hands the activity to the gallery's selection, click
 * and button listeners. addFavorite, saveImage and share all act on currentPic and fileName, so
 * both need to be set before any of them is called. share goes through saveImage and falls back to
 * a text-only share when the copy cannot be written.
 */
package com.valmeria;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.valmeria.adapter.GalleryAdapter;
import com.valmeria.db.FavoriteStore;
import com.valmeria.model.BaseResource;
import com.valmeria.util.AppConfig;
import com.valmeria.util.FileUtil;
import com.valmeria.util.ToastUtil;
import com.valmeria.widget.UGallery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Pages through a list of pictures; the bars above and below slide away on a tap.
 */
public class PicActivity extends BaseActivity {

    List pics;
    BaseResource currentPic;
    // Name the current picture is saved under.
    String fileName;

    TextView titleText;
    TextView indexText;

    boolean menuVisible = true;
    View topBar;
    View bottomBar;
    /**
     * Built once in onCreate. Each show animation ends at offset 0 and each hide animation starts
     * there, so a pair can be played in turn on the same bar.
     */
    Animation topShowAnim;
    Animation topHideAnim;
    Animation bottomShowAnim;
    Animation bottomHideAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because Android rejects a window feature
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pic_layout);

        // The list arrives as a Serializable extra and is handed to the adapter as it is.
        pics = (List) getIntent().getSerializableExtra("pics");
        titleText = (TextView) findViewById(R.id.pic_title);
        indexText = (TextView) findViewById(R.id.pic_index);
        topBar = findViewById(R.id.pic_top);
        bottomBar = findViewById(R.id.pic_bottom);

        // Offsets are in bar heights: the top bar hides upward to -1 and the bottom bar hides
        // downward to 1. For example, topHideAnim moves the top bar from its place to one full
        // height above it.
        topShowAnim = slide(topBar, -1, 0);
        topHideAnim = slide(topBar, 0, -1);
        bottomShowAnim = slide(bottomBar, 1, 0);
        bottomHideAnim = slide(bottomBar, 0, 1);

        // One listener instance serves all four bar buttons.
        View.OnClickListener buttonListener = new PicButtonListener(this);
        findViewById(R.id.content_img_back).setOnClickListener(buttonListener);
        findViewById(R.id.content_img_fav).setOnClickListener(buttonListener);
        findViewById(R.id.content_img_down).setOnClickListener(buttonListener);
        findViewById(R.id.content_img_share).setOnClickListener(buttonListener);

        UGallery gallery = (UGallery) findViewById(R.id.pic_gallery);
        gallery.setAdapter(new GalleryAdapter(this, pics));
        gallery.setOnItemSelectedListener(new PicSelectedListener(this));
        gallery.setOnItemClickListener(new PicToggleListener(this));
        // The selection is set last, after the adapter and the selection listener are in place, so
        // that listener receives the starting picture. With no current_pic extra, the first
        // picture is shown.
        gallery.setSelection(getIntent().getIntExtra("current_pic", 0));
    }

    /**
     * Slides a bar by its own height, from one offset to the other, and leaves it there; a bar
     * that slides out is hidden at the end.
     */
    private Animation slide(View bar, float from, float to) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, from,
                Animation.RELATIVE_TO_SELF, to);
        // Each slide takes 300 ms, and fill-after keeps the bar at its end offset instead of
        // snapping back.
        animation.setDuration(300);
        animation.setFillAfter(true);
        // A slide that ends at 0 is a show, so BarSlideListener makes the bar visible as it
        // starts; any other end hides the bar when the slide finishes.
        animation.setAnimationListener(new BarSlideListener(bar, to == 0));
        return animation;
    }

    /**
     * Stores the current picture as the article screen stores an article.
     */
    final void addFavorite() {
        ContentValues contentValues = new ContentValues();
        // The columns are filled the same way for every picture: the URL goes into author, and the
        // picture's file name goes into both img and file.
        contentValues.put("title", currentPic.getTitle());
        contentValues.put("author", currentPic.getUrl());
        contentValues.put("img", currentPic.getFileName());
        contentValues.put("file", currentPic.getFileName());
        // The time is the device's local time as two-digit month, day, hour and minute.
        contentValues.put("time",
                new SimpleDateFormat("MM/dd HH:mm").format(new Date(System.currentTimeMillis())));
        // insert reports success as a boolean, and the user gets a toast either way.
        if (new FavoriteStore(this).insert(contentValues)) {
            ToastUtil.show(getString(R.string.fav_sucess), this);
        } else {
            ToastUtil.show(getString(R.string.fav_fail), this);
        }
    }

    /**
     * Copies the current picture to the app's folder on the storage; true when it was written.
     */
    final boolean saveImage() {
        // Without mounted external storage, nothing is written and false is returned.
        if (!FileUtil.isSdCardAvailable()) {
            return false;
        }
        File dir = new File(AppConfig.storagePath + AppConfig.appDir);
        // The result of mkdirs is not checked. If the folder cannot be made, opening the output
        // stream throws and the method returns false.
        dir.mkdirs();
        try {
            // The source is the app asset with the picture's file name, and the copy is written
            // under fileName in the app folder.
            InputStream in = getAssets().open(currentPic.getFileName());
            FileOutputStream out = new FileOutputStream(new File(dir, fileName));
            byte[] buffer = new byte[4096];
            int length;
            // Copies in chunks of up to 4096 bytes until read returns -1 at the end of the asset.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.close();
            in.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shares the title with the picture, saved first so that other apps can read it.
     */
    final void share() {
        // A failed save passes a null path, which ToastUtil.share turns into a plain-text share of
        // the title.
        String path = saveImage() ? AppConfig.storagePath + AppConfig.appDir + fileName : null;
        ToastUtil.share(currentPic.getTitle(), path, this);
    }
}
