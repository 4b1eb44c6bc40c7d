/*
 * Commits the font color picked in the dialog. It maps the tentative index to a color string in
 * AppConfig, saves that string under textColor in the shared preferences, makes the index the new
 * confirmed one and updates the summary text.
 */
package com.valmeria.view;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.valmeria.util.AppConfig;

class FontColorConfirmListener implements DialogInterface.OnClickListener {

    final FontColorClickListener owner;

    FontColorConfirmListener(FontColorClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Indexes follow fontColorNames and must stay in step with the reverse mapping in
        // OptionView.initViews; for example, index 4 stores "#000000", which initViews reads back
        // as 4.
        switch (owner.owner.fontColorIndex) {
        case 0:
            AppConfig.textColor = "#297997";
            break;
        case 1:
            AppConfig.textColor = "#526353";
            break;
        case 2:
            AppConfig.textColor = "#34B788";
            break;
        case 3:
            AppConfig.textColor = "#CD00CD";
            break;
        case 4:
            AppConfig.textColor = "#000000";
            break;
        case 5:
            AppConfig.textColor = "#FFFFFF";
            break;
		// Any index outside 0 to 5 stores the same string as index 4.
		default:
			AppConfig.textColor = "#000000";
			break;
        }
        SharedPreferences.Editor editor = owner.owner.prefs.edit();
        editor.putString("textColor", AppConfig.textColor);
        // commit writes synchronously, so the value is saved before the index and label are
        // updated.
        editor.commit();
        owner.owner.originalFontColorIndex = owner.owner.fontColorIndex;
        owner.owner.fontColorDesc.setText(owner.owner.fontColorNames[owner.owner.fontColorIndex]);
    }
}
