/*
 * Stores each tapped radio item as the tentative font color index on OptionView; nothing is saved
 * until the confirm button runs.
 */
package com.valmeria.view;

import android.content.DialogInterface;

class FontColorChoiceListener implements DialogInterface.OnClickListener {

    final FontColorClickListener owner;

    FontColorChoiceListener(FontColorClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.owner.fontColorIndex = which;
    }
}
