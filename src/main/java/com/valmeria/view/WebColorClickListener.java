/*
 * Opens the background color picker: a single-choice dialog of OptionView's eight names,
 * preselected at the current index. Its choice, confirm and cancel listeners all share this
 * listener's OptionView.
 */
package com.valmeria.view;

import android.app.AlertDialog;
import android.view.View;

import com.valmeria.R;

class WebColorClickListener implements View.OnClickListener {

    final OptionView owner;

    WebColorClickListener(OptionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setTitle(owner.resources.getString(R.string.webBack));
        builder.setSingleChoiceItems(owner.webColorNames,
                owner.webColorIndex, new WebColorChoiceListener(this));
        builder.setPositiveButton(owner.resources.getString(R.string.confrim),
                new WebColorConfirmListener(this));
        builder.setNegativeButton(owner.resources.getString(R.string.cancle),
                new WebColorCancelListener(this));
        builder.show();
    }
}
