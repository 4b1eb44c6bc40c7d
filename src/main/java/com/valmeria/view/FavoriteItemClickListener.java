/*
 * Opens a tapped favorite according to its file type. Type 0 starts ContentActivity with five of
 * the favorite's fields as string extras. Type 1 wraps the favorite in a one-element BaseResource
 * list and starts PicActivity on it. Any other type only shows a toast.
 */
package com.valmeria.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valmeria.ContentActivity;
import com.valmeria.PicActivity;
import com.valmeria.R;
import com.valmeria.util.ToastUtil;
import com.valmeria.model.BaseResource;
import com.valmeria.model.FileResource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

    final FavoriteView owner;

    FavoriteItemClickListener(FavoriteView owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView parent, View itemView, int position,
            long id) {
        FileResource favorite = (FileResource) owner.favorites.get(position);
        // Each getter value goes under the key written beside it, so the key, not the getter name,
        // decides which extra carries which field.
        if (favorite.getFileType() == 0) {
            Intent intent = new Intent(owner.context, ContentActivity.class);
            intent.putExtra("name", favorite.getTitle());
            intent.putExtra("author", favorite.getUrl());
            intent.putExtra("file", favorite.getFileName());
            intent.putExtra("title", favorite.getSavePath());
            intent.putExtra("img", favorite.getDirectory());
            owner.context.startActivity(intent);
        } else if (favorite.getFileType() == 1) {
            BaseResource picResource = new BaseResource(favorite.getTitle(),
                    favorite.getUrl(), favorite.getDirectory(),
                    favorite.getFileName());
            // A one-element list with current_pic set to 0 makes the viewer start on this
            // favorite, the only entry.
            List<BaseResource> resourceList = new ArrayList<BaseResource>();
            resourceList.add(picResource);
            Intent intent = new Intent(owner.context, PicActivity.class);
            Bundle bundle = new Bundle();
            // The cast works because ArrayList is Serializable; the BaseResource items must also
            // be serializable for the bundle to be written.
            bundle.putSerializable("pics",
                    (Serializable) resourceList);
            bundle.putInt("current_pic", 0);
            intent.putExtras(bundle);
            owner.context.startActivity(intent);
        } else {
            // The cast requires the owning view to have been built with an Activity context.
            ToastUtil.show(owner.context.getString(R.string.noResourse),
                    (Activity)owner.context);
        }
    }
}
