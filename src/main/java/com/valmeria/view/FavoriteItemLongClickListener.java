/*
 * Long-press handler for the favorites list. It builds a confirmation dialog whose positive button
 * deletes the pressed row through FavoriteDeleteConfirmListener and whose negative button only
 * dismisses the dialog.
 */
package com.valmeria.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.valmeria.R;

 class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FavoriteView owner;

    FavoriteItemLongClickListener(FavoriteView owner) {
        this.owner = owner;
    }

    public boolean onItemLongClick(AdapterView parent, View itemView,
            int position, long id) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(owner.context);
        dialog.setTitle(owner.context.getString(R.string.prompt));
        dialog.setMessage(owner.context.getString(R.string.del_ok));
        // The pressed position is stored in the confirm listener now and is only used if the user
        // confirms.
        dialog.setPositiveButton(owner.context.getString(R.string.confrim),
                new FavoriteDeleteConfirmListener(this, position));
        dialog.setNegativeButton(owner.context.getString(R.string.cancle),
                new FavoriteDeleteCancelListener());
        dialog.show();
        // Returning true consumes the long press, so the list does not also fire a normal item
        // click.
        return true;
    }
}
