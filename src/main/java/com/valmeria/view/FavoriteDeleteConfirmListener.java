/*
 * Positive-button handler for the favorite delete prompt. It removes the favorite at the stored
 * list position from the persistent store first. Only when that succeeds does it remove the same
 * row from FavoriteView's in-memory list and refresh the adapter. Either outcome is reported with
 * a toast.
 */
package com.valmeria.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.valmeria.R;
import com.valmeria.db.FavoriteStore;
import com.valmeria.util.ToastUtil;
import com.valmeria.model.FileResource;

class FavoriteDeleteConfirmListener implements DialogInterface.OnClickListener {
    final FavoriteItemLongClickListener owner;

    private final int position;

    FavoriteDeleteConfirmListener(FavoriteItemLongClickListener owner,
            int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int id) {
        boolean ok;
        // The position is fixed when the dialog is built, so the list must not change while the
        // dialog is open, or a different entry is read.
        FileResource favorite = (FileResource) owner.owner.favorites.get(position);
        FavoriteStore store = new FavoriteStore(owner.owner.context);
        ok = store.remove(favorite);
        // The store and the list stay in step: if the store removal fails, the row stays visible.
        if (ok) {
            owner.owner.favorites.remove(position);
            owner.owner.adapter.notifyDataSetChanged();
            // Both toasts cast the context to Activity, so FavoriteView must be built with an
            // Activity context.
            ToastUtil.show(owner.owner.context.getString(R.string.delSinglefav_sucess),
                    (Activity)owner.owner.context);
        } else {
            ToastUtil.show(owner.owner.context.getString(R.string.delSinglefav_fail),
                    (Activity)owner.owner.context);
        }
    }
}
