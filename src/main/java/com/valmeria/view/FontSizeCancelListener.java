/*
 * Negative button of the font size dialog; it undoes what FontSizeChoiceListener wrote to
 * fontSizeIndex on the shared OptionView.
 */
package com.valmeria.view;

import android.content.DialogInterface;

/**
 * Restores the last confirmed index, dropping any unconfirmed choice.
 */
class FontSizeCancelListener implements DialogInterface.OnClickListener {

    final FontSizeClickListener owner;

    FontSizeCancelListener(FontSizeClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // owner.owner is the OptionView behind the click listener that opened this dialog.
        owner.owner.fontSizeIndex = owner.owner.originalFontSizeIndex;
        dialog.dismiss();
    }
}
