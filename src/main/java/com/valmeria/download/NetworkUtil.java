/*
 * Two static helpers fetch remote content: one decodes an image from a URL connection, and the
 * other reads a text body through the Apache HTTP client in up to three attempts. Both treat an
 * empty URL as nothing to fetch and report failure by their return value rather than by throwing.
 */
package com.valmeria.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class NetworkUtil {
	
	/**
	 * Returns null for an empty URL, on any exception, or when the stream cannot be decoded; the
	 * connect timeout is five seconds.
	 */
	public static Bitmap downloadBitmap(String url) {
		Bitmap myBitmap = null;
		if(!url.equals("")){
			InputStream is = null;
			try {
				URL photoUrl = new URL(url);
				URLConnection conn = photoUrl.openConnection();
				conn.setConnectTimeout(5000);
				conn.connect();
				is = conn.getInputStream();
				myBitmap = BitmapFactory.decodeStream(is);
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally{
				if(is != null){
					try{
						is.close();
					}catch(IOException e){
						//do nothing
					}
				}
			}
		}
		return myBitmap;
	}
	
	public static String fetchText(String url,String charset){
		
		String response = "";
		if(!url.equals("")){
			HttpGet getRequest = null;
			int tryTimes = 0;
			// an exception or a non-200 answer is a failed attempt, at most three of them
			do{
				try{
					getRequest = new HttpGet(url);
					HttpResponse httpResponse = new DefaultHttpClient()
								.execute(getRequest);
					
					if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						InputStream content = httpResponse.getEntity().getContent();
						BufferedReader reader = new BufferedReader(new InputStreamReader(content, charset));
						response = "";
						String line;
						// Lines are joined without their line breaks.
						while((line = reader.readLine()) != null){
							response += line;
						}
						content.close();
						return response;
					}
					// Sends a non-200 status into the catch block so it counts as a failed
					// attempt.
					throw new IOException("HTTP " + httpResponse.getStatusLine().getStatusCode());
				}catch(Exception e){
					tryTimes++;
					if(tryTimes >= 3){
						e.printStackTrace();
					}else{
						try {
							// The pause runs only after the first and second failures, so a full
							// failure waits about two seconds.
							Thread.sleep(1000);
						} catch (InterruptedException e1) {
							//Do nothing
						}
					}
				}finally{
					if(getRequest != null){
						// This also runs on success, after the return value is fixed.
						getRequest.abort();
					}
				}
			}while(tryTimes < 3);
		}
		return response;
	}
}
