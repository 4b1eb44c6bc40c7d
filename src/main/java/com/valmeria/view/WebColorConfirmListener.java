/*
 * Commits the background color picked in the dialog. It maps the tentative index to a color string
 * in AppConfig, saves it under webColor, makes the index the confirmed one and updates the summary
 * text.
 */
package com.valmeria.view;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.valmeria.util.AppConfig;

class WebColorConfirmListener implements DialogInterface.OnClickListener {

    final WebColorClickListener owner;

    WebColorConfirmListener(WebColorClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Indexes follow webColorNames and must stay in step with the reverse mapping in
        // OptionView.initViews; for example, index 2 stores "#D5F3F4", which initViews reads back
        // as 2.
        switch (owner.owner.webColorIndex) {
        case 0:
            AppConfig.webColor = "#FFFFFF";
            break;
        case 1:
            AppConfig.webColor = "#FBFBEA";
            break;
        case 2:
            AppConfig.webColor = "#D5F3F4";
            break;
        case 3:
            AppConfig.webColor = "#F0DAD2";
            break;
        case 4:
            AppConfig.webColor = "#8080C0";
            break;
        case 5:
            AppConfig.webColor = "#E8E8FF";
            break;
        case 6:
            AppConfig.webColor = "#E8D098";
            break;
        case 7:
            AppConfig.webColor = "#000000";
            break;
		// Any index outside 0 to 7 stores the same string as index 0.
		default:
			AppConfig.webColor = "#FFFFFF";
			break;
        }
        SharedPreferences.Editor editor = owner.owner.prefs.edit();
        editor.putString("webColor", AppConfig.webColor);
        // commit writes synchronously, so the value is saved before the index and label are
        // updated.
        editor.commit();
        owner.owner.originalWebColorIndex = owner.owner.webColorIndex;
        owner.owner.webColorDesc.setText(owner.owner.webColorNames[owner.owner.webColorIndex]);
    }
}
