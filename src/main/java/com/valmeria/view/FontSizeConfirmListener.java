/*
 * Commits the font size picked in the dialog. It turns the index into AppConfig.textSize, saves
 * that value under textSize, makes the index the confirmed one and updates the summary text.
 */
package com.valmeria.view;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.valmeria.util.AppConfig;

class FontSizeConfirmListener implements DialogInterface.OnClickListener {

    final FontSizeClickListener owner;

    FontSizeConfirmListener(FontSizeClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The stored number falls as the index rises: index 0 gives 6, 1 gives 4, 2 gives 2 and 3
        // gives 0. OptionView.initViews inverts this, so index 1 saves 4 and reloads as 1.
        switch (owner.owner.fontSizeIndex) {
        case 0:
            AppConfig.textSize = 6;
            break;
        case 1:
            AppConfig.textSize = 4;
            break;
        case 2:
            AppConfig.textSize = 2;
            break;
        case 3:
            AppConfig.textSize = 0;
            break;
        // An index outside 0 to 3 stores 0, the same value as index 3.
        default:
            AppConfig.textSize = 0;
        }
        SharedPreferences.Editor editor = owner.owner.prefs.edit();
        editor.putInt("textSize", AppConfig.textSize);
        editor.commit();
        owner.owner.originalFontSizeIndex = owner.owner.fontSizeIndex;
        owner.owner.fontSizeDesc.setText(owner.owner.fontSizeNames[owner.owner.fontSizeIndex]);
    }
}
