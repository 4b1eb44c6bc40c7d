/*
 * Negative button of the background color dialog; it undoes what WebColorChoiceListener wrote to
 * webColorIndex on the shared OptionView.
 */
package com.valmeria.view;

import android.content.DialogInterface;

/**
 * Restores the last confirmed index, dropping any unconfirmed choice.
 */
class WebColorCancelListener implements DialogInterface.OnClickListener {

    final WebColorClickListener owner;

    WebColorCancelListener(WebColorClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // owner.owner is the OptionView behind the click listener that opened this dialog.
        owner.owner.webColorIndex = owner.owner.originalWebColorIndex;
        dialog.dismiss();
    }
}
