package com.valmeria.model;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    
	DismissClickListener(DownloadTask d){
		this.task = d;
	}
	
	final DownloadTask task;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		dialog.cancel();
	}
}
