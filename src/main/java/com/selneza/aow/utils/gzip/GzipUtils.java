/*
 * Inflates a whole gzip byte array in memory, reading 1 KB at a time into a growing buffer.
 */
package com.selneza.aow.utils.gzip;

import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public class GzipUtils {
	private static SQLiteDatabase database = null;

	public static byte[] decompress(byte[] bytes) {
		byte[] byteArray = null;
		try {

			ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
			GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);

			byte[] buffer = new byte[1024];
			int len;
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			while ((len = gzipInputStream.read(buffer, 0, buffer.length)) != -1) {
				outputStream.write(buffer, 0, len);
			}

			byteArray = outputStream.toByteArray();
			outputStream.flush();

			outputStream.close();
			gzipInputStream.close();
			inputStream.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Null when any exception occurred, such as input that is not gzip or a truncated stream;
		// partial output is discarded and only the stack trace is printed.
		return byteArray;
	}
}
