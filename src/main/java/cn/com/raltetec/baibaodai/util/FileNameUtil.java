/*
 * Names files by local time to the millisecond, so two calls in the same millisecond return the
 * same name.
 */
package cn.com.raltetec.baibaodai.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文件名工具类
 */
public final class FileNameUtil {

	/**
	 * A new file name from the current time to the millisecond, e.g. 20240101120000123.
	 */
	public static String createFileName() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
	}
}
