/*
 * Saves the open article as one favorite row holding title, author, image, file, page name and
 * save time. It then shows a success or failure toast based on the insert result.
 */
package com.valmeria;

import android.content.ContentValues;
import android.view.View;

import com.valmeria.db.FavoriteStore;
import com.valmeria.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

class FavoriteClickListener implements View.OnClickListener {

    final ContentActivity activity;

    FavoriteClickListener(ContentActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        ContentValues contentValues = new ContentValues();
        contentValues
                .put("title", activity.contentInfo.getTitle());
        contentValues.put("author", activity.contentInfo.getAuthor());
        contentValues.put("img", activity.imageUrl);
        contentValues.put("file", activity.fileName);
        contentValues.put("pagename", activity.contentInfo.getPageName());
        // Month/day and 24-hour time in the default locale, with no year.
        contentValues.put("time",
                new SimpleDateFormat("MM/dd HH:mm").format(new Date(System.currentTimeMillis())));
        // A new store is made on each click, with the ContentActivity as its context.
        FavoriteStore favDB = new FavoriteStore(activity);
        if (favDB.insert(contentValues)) {
            ToastUtil.show(activity.getResources().getString(R.string.fav_sucess), activity);
        } else {
            ToastUtil.show(activity.getResources().getString(R.string.fav_fail), activity);
        }
    }

}
