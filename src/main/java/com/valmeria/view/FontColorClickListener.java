/*
 * Opens the font color picker: a single-choice dialog of OptionView's color names, preselected at
 * the current index. Its choice, confirm and cancel listeners all share this listener's
 * OptionView.
 */
package com.valmeria.view;

import android.app.AlertDialog;
import android.view.View;

import com.valmeria.R;

 class FontColorClickListener implements View.OnClickListener {

    final OptionView owner;

    FontColorClickListener(OptionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setTitle(owner.resources.getString(R.string.fontColor));
        builder.setSingleChoiceItems(owner.fontColorNames,
                owner.fontColorIndex, new FontColorChoiceListener(this));
        builder.setPositiveButton(owner.resources.getString(R.string.confrim),
                new FontColorConfirmListener(this));
        builder.setNegativeButton(owner.resources.getString(R.string.cancle),
                new FontColorCancelListener(this));
        builder.show();
    }
}
