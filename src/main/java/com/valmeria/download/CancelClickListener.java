/*
 * Handles the progress dialog's cancel button by closing the dialog, stopping the worker loop,
 * deleting the partly written file and showing a toast.
 */
package com.valmeria.download;

import android.app.Activity;
import android.content.DialogInterface;

import com.valmeria.R;
import com.valmeria.util.ToastUtil;

class CancelClickListener implements DialogInterface.OnClickListener {
    
	CancelClickListener(DownloadManager m){
		this.manager = m;
	}
	
	final DownloadManager manager;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		manager.downloading = false;
		if (manager.file != null && manager.file.exists()) {
			manager.file.delete();
		}
		// The cast requires the manager's context to be an Activity.
		ToastUtil.show(
				manager.context.getString(R.string.download_dismiss),(Activity)manager.context);
	}
}
