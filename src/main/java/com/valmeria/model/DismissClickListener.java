/*
 * A dialog button handler that dismisses and then cancels the dialog it belongs to.
 */
package com.valmeria.model;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		dialog.cancel();
	}
}
