/*
 * Negative-button handler for the favorite delete prompt; it only closes the dialog and leaves the
 * store and the list untouched.
 */
package com.valmeria.view;

import android.content.DialogInterface;

class FavoriteDeleteCancelListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
