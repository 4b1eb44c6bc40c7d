/*
 * Negative button of the font color dialog; it undoes what FontColorChoiceListener wrote to
 * fontColorIndex on the shared OptionView.
 */
package com.valmeria.view;

import android.content.DialogInterface;

/**
 * Restores the last confirmed index, dropping any unconfirmed choice.
 */
class FontColorCancelListener implements DialogInterface.OnClickListener {

    final FontColorClickListener owner;

    FontColorCancelListener(FontColorClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // owner.owner is the OptionView behind the click listener that opened this dialog.
        owner.owner.fontColorIndex = owner.owner.originalFontColorIndex;
        dialog.dismiss();
    }
}
