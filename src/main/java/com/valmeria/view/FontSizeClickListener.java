/*
 * Opens the font size picker: a single-choice dialog of OptionView's size names, preselected at
 * the current index. Its choice, confirm and cancel listeners all share this listener's
 * OptionView.
 */
package com.valmeria.view;

import android.app.AlertDialog;
import android.view.View;

import com.valmeria.R;

 class FontSizeClickListener implements View.OnClickListener {

    final OptionView owner;

    FontSizeClickListener(OptionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setTitle(owner.resources.getString(R.string.fontSize));
        // Preselection uses fontSizeIndex, which the confirm and cancel buttons both set to the
        // confirmed value.
        builder.setSingleChoiceItems(owner.fontSizeNames, owner.fontSizeIndex,
                new FontSizeChoiceListener(this));
        builder.setPositiveButton(owner.context.getString(R.string.confrim),
                new FontSizeConfirmListener(this));
        builder.setNegativeButton(owner.resources.getString(R.string.cancle),
                new FontSizeCancelListener(this));
        builder.show();
    }
}
