package com.valmeria.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamReader {

	/**
	 * Reads the whole stream as UTF-8 and closes it; a null stream or a read error gives what was
	 * read so far, at least "".
	 */
	public static String readString(InputStream in) {
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			int length;
			// read gives -1 at the end of the stream, which ends the loop.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			// Java always supports UTF-8, so the fallback below is not reached.
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "";
		}
	}
}
