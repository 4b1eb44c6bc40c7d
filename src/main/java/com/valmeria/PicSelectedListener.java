/*
 * Keeps PicActivity's current picture, save file name, title text and 1-based index in step with
 * whichever gallery item is selected.
 */
package com.valmeria;

import android.view.View;
import android.widget.AdapterView;

import com.valmeria.model.BaseResource;

class PicSelectedListener implements AdapterView.OnItemSelectedListener {
    final PicActivity activity;

    PicSelectedListener(PicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.currentPic = (BaseResource) activity.pics.get(position);
        // Title after its last slash plus the extension of the stored file name, e.g. title "a/b"
        // and file "x.jpg" give "b.jpg". A file name with no dot makes substring(-1) throw.
        activity.fileName = activity.currentPic.getTitle().substring(activity.currentPic.getTitle().lastIndexOf("/") + 1) + activity.currentPic.getFileName().substring(activity.currentPic.getFileName().lastIndexOf("."));
        activity.titleText.setText(activity.currentPic.getTitle());
        activity.indexText.setText((position + 1) + "");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
