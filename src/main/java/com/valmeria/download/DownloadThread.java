/*
 * Performs the download off the calling thread and reports each stage to the manager's handler by
 * code. With no SD card it sends 4, and if the target file already exists it opens that file
 * instead of downloading. Otherwise it shows the dialog, streams the response into the file in 1
 * KB chunks and posts progress after every read. An I/O failure sends -1, and the streams are
 * closed in every outcome.
 */
package com.valmeria.download;

import com.valmeria.util.AppConfig;
import com.valmeria.util.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

class DownloadThread extends Thread {
    
	DownloadThread(DownloadManager d){
		this.manager = d;
	}
	
	final DownloadManager manager;
	
	@Override
	public void run() {
		if (!FileUtil.isSdCardAvailable()) {
			manager.handler.sendEmptyMessage(4);
		} else {
			File dir = new File(AppConfig.DOWNLOAD_DIR);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The local name is the URL text after its last slash; for example, a URL ending in
			// /books/a.txt becomes DOWNLOAD_PATH + "a.txt".
			manager.file = new File(AppConfig.DOWNLOAD_PATH
					+ manager.task.getUrl().substring(
							manager.task.getUrl().lastIndexOf("/") + 1));
			if (!manager.file.exists()) {
				manager.handler.sendEmptyMessage(1);
				FileOutputStream os = null;
				InputStream is = null;
				try {
					manager.file.createNewFile();
					os = new FileOutputStream(manager.file);
					URL url = new URL(manager.task.getUrl());
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					// Asks for an uncompressed body so the bytes read can be compared with the
					// reported content length.
					conn.setRequestProperty("Accept-Encoding", "identity");
					conn.connect();
					int total = conn.getContentLength();
					int current = 0;
					is = conn.getInputStream();
					DecimalFormat df = new DecimalFormat("0.00");
					// For example, 3145728 bytes gives 3.00MB.
					manager.sizeText = df.format((float) total / 1024 / 1024) + "MB";
					byte[] bytes = new byte[1024];
					// stops at the end of the stream or when the user cancels
					while (true) {
						int length = is.read(bytes);
						current += length;
						// The float cast avoids integer division; 512 of 1024 bytes gives 50.
						manager.progress = (int) (((float) current / total) * 100);
						
						manager.handler.sendEmptyMessage(2);
						
						if (length <= 0) {
							manager.handler.sendEmptyMessage(3);
							break;
						} else {
							os.write(bytes, 0, length);
						}
						// The flag is checked after each written chunk, so a cancel takes effect
						// within one more read.
						if(!manager.downloading){
							break;
						}
					}
				} catch (FileNotFoundException fe) {
					manager.handler.sendEmptyMessage(-1);
					fe.printStackTrace();
				} catch (MalformedURLException me) {
					manager.handler.sendEmptyMessage(-1);
					me.printStackTrace();
				} catch (IOException e) {
					manager.handler.sendEmptyMessage(-1);
					e.printStackTrace();
				} finally{
					try {
						if(os != null){
							os.close();
						}
						if(is != null){
							is.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else {
				FileUtil.openFile(manager.file, manager.context);
			}
		}
	}
}
