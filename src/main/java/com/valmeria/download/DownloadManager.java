/*
 * Holds the state of one download, which the worker thread, the handler and the cancel listener
 * all read and write through package-private fields. start builds the progress dialog first and
 * only then launches the thread, so the dialog and its views exist before any handler message uses
 * them.
 */
package com.valmeria.download;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valmeria.R;
import com.valmeria.model.DownloadTask;

import java.io.File;

public class DownloadManager {

	Dialog dialog;
	ProgressBar progressBar;
	TextView progressText, sizeView;
	Context context;
	DownloadTask task;
	int progress;
	String sizeText;
	/**
	 * Starts true, and only the cancel button sets it false; nothing sets it back, so a manager
	 * serves one download.
	 */
	boolean downloading = true;
	File file;

	/**
	 * The no-argument Handler constructor binds it to the looper of the thread that constructs the
	 * manager.
	 */
	public Handler handler = new DownloadHandler(this);

	private void createProgressDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("正在下载文件...");
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View dialogView = layoutInflater.inflate(R.layout.download_dialog, null);
		progressBar = (ProgressBar) dialogView
				.findViewById(R.id.down_dialog_progressbar);
		progressText = (TextView) dialogView
				.findViewById(R.id.down_dialog_progress);
		sizeView = (TextView) dialogView.findViewById(R.id.down_dialog_size);

		builder.setView(dialogView);

		builder.setNegativeButton("取消", new CancelClickListener(this));
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
	}

	public DownloadManager(Context con, DownloadTask t) {
		context = con;
		task = t;
	}

	public void start() {
		createProgressDialog();
		new DownloadThread(this).start();
	}
}
