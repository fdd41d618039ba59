/*
 * Appends timestamped lines to a text file per day under AppConstants.dataDir + "/log", and only
 * while AppConstants.logEnabled is set. log builds each line and checks free external storage
 * through getFreeSpaceMb. When space is enough it also echoes the line to Logcat under the tag
 * "info". appendLine creates any missing directory or file, then appends the line in UTF-8 with a
 * CRLF ending. log catches and prints exceptions instead of passing them to the caller.
 */
package cn.com.raltetec.baibaodai.net;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.util.DateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public final class FileLogger {
	/**
	 * Returns whole megabytes free on external storage, rounded down by integer division. For
	 * example, 1000 available blocks of 4096 bytes give 4,096,000 / 1024 / 1024 = 3. When StatFs
	 * fails the result is 0, so log writes only the low-space warning.
	 */
	private static long getFreeSpaceMb() {
		long mbNum = 0L;
		try {
			StatFs statFs = new StatFs(Environment.getExternalStorageDirectory()
					.getPath());
			long nBlockSize = statFs.getBlockSize();
			long nAvailableBlocks = statFs.getAvailableBlocks();

			mbNum = nBlockSize * nAvailableBlocks / 1024L / 1024L;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return mbNum;
	}

	public static void log(String content) {
		try {
			String timestamp = DateUtil.getOffsetTimestamp();

			if (AppConstants.logEnabled) {
				// with less than 3 MB free only a warning line is written
				if (getFreeSpaceMb() < 3L) {
					appendLine(AppConstants.dataDir + "/log/logo_"
							+ DateUtil.getTodayDate() + ".txt", timestamp
							+ "：内存空间小于3M");
				} else {
					Log.i("info", timestamp + "：" + content);
					appendLine(AppConstants.dataDir + "/log/logo_"
							+ DateUtil.getTodayDate() + ".txt", timestamp
							+ "：" + content);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private static void appendLine(String oPath, String content) {
		File oFile = new File(oPath);
		try {
			if (!oFile.isFile()) {
				// The parent directory is everything before the last slash, and mkdirs creates
				// every missing level of it.
				String oPth = oPath.substring(0, oPath.lastIndexOf("/"));
				File oFileDir = new File(oPth);
				oFileDir.mkdirs();
				oFile.createNewFile();
			}
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}

		OutputStreamWriter osWrite = null;
		FileOutputStream fos = null;

		try {
			// Append mode keeps the lines already written to that day's file.
			fos = new FileOutputStream(oFile, true);
			osWrite = new OutputStreamWriter(fos, "UTF-8");

			osWrite.write(content + "\r\n");
			osWrite.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				osWrite.close();
				fos.close();
			} catch (IOException ioException) {
				ioException.printStackTrace();
			}
		}
	}
}
