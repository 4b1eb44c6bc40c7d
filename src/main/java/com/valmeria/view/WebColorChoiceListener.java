/*
 * Stores each tapped radio item as the tentative background color index on OptionView; nothing is
 * saved until the confirm button runs.
 */
package com.valmeria.view;

import android.content.DialogInterface;

class WebColorChoiceListener implements DialogInterface.OnClickListener {

    final WebColorClickListener owner;

    WebColorChoiceListener(WebColorClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.owner.webColorIndex = which;
    }
}
