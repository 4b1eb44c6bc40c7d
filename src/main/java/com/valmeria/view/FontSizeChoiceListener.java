/*
 * Stores each tapped radio item as the tentative font size index on OptionView; nothing is saved
 * until the confirm button runs.
 */
package com.valmeria.view;

import android.content.DialogInterface;

class FontSizeChoiceListener implements DialogInterface.OnClickListener {

    final FontSizeClickListener owner;

    FontSizeChoiceListener(FontSizeClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.owner.fontSizeIndex = which;
    }
}
