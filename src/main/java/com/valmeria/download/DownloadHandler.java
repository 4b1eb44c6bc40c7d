/*
 * Turns the integer codes sent by the download thread into UI work on the handler's looper: -1 is
 * an error, 1 shows the dialog, 2 refreshes progress, 3 means finished and 4 means no SD card. It
 * reads progress, sizeText, file and the views straight from the shared manager.
 */
package com.valmeria.download;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.valmeria.R;
import com.valmeria.util.FileUtil;
import com.valmeria.util.ToastUtil;

class DownloadHandler extends Handler {
    
	DownloadHandler(DownloadManager m){
		this.manager = m;
	}
	
	final DownloadManager manager;
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case -1:
			manager.dialog.dismiss();
			manager.file.delete();
			ToastUtil.show(
					manager.context.getString(R.string.download_error),(Activity)manager.context);
			break;
		case 1:
			manager.dialog.show();
			break;
		case 2:
			// The worker writes progress and sizeText before it sends code 2.
			manager.progressBar.setProgress(manager.progress);
			manager.progressText.setText(manager.progress + "%");
			manager.sizeView.setText(manager.sizeText);
			break;
		case 3:
			manager.dialog.dismiss();
			FileUtil.openFile(manager.file, manager.context);
			break;
		case 4:
			ToastUtil.show(manager.context.getString(R.string.noSD),(Activity) manager.context);
			break;
		}
	}
}
