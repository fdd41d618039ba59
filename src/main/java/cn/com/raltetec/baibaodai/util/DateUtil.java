/*
 * Formats the current local time with SimpleDateFormat patterns and cuts date-time strings down to
 * the date. It also builds an offset timestamp: the 14-digit yyyyMMddHHmmss number plus
 * AppConstants.lastUpdateTime, re-normalized through a parse.
 */
package cn.com.raltetec.baibaodai.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.com.raltetec.baibaodai.config.AppConstants;

/**
 * 日期类
 */
public final class DateUtil {

	/**
	 * 获取本地当前时间
	 * @return yyyyMMddHHmmss
	 */
	public static String getTimestamp() {
		return formatNow("yyyyMMddHHmmss");
	}
	
	
	/**
	 * Parses a yyyy-MM-dd HH:mm string and returns only its yyyy-MM-dd part; any parse failure,
	 * including null input, yields the empty string.
	 */
	public static String toDateOnly(String time){
		String date = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date d = sdf.parse(time);
			SimpleDateFormat sf2 = new SimpleDateFormat("yyyy-MM-dd");
			return sf2.format(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}
	
	
	/**
	 * 获取时间戳
	 */
	public static String getOffsetTimestamp() {
		long timestamp = Long.parseLong(formatNow("yyyyMMddHHmmss"));
		// The sum can push a field past its range; e.g. seconds 59 plus 16 gives 75, which the
		// lenient default parse below rolls into the next minute with 15 seconds.
		timestamp += AppConstants.lastUpdateTime;

		return normalizeTimestamp(Long.toString(timestamp));
	}
	
	/**
	 * 将当前时间按给定格式转换
	 * @param patten 时间格式 (如：yyyyMMddHHmmss)
	 */
	private static String formatNow(String patten) {
		Date now = new Date();
		SimpleDateFormat format = new SimpleDateFormat(patten);
		return format.format(now);
	}
	
	/**
	 * 获取年月日
	 * @return yyyymmdd的格式
	 */
	public static String getTodayDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date now = new Date();
		return sdf.format(now);
	}
	
	
	/**
	 * 将时间戳转换为日期格式
	 * @param timestamp 时间戳
	 * @return yyyyMMddHHmmss
	 */
	private static String normalizeTimestamp(String timestamp) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		try {
			java.util.Date date = format.parse(timestamp);
			return format.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when the string cannot be parsed, so callers may receive null.
		return null;
	}
	
	public static int getHour() {
		return Integer.parseInt(formatNow("HH"));
	}
	
	public static int getMinute() {
		return Integer.parseInt(formatNow("mm"));
	}
	
	public static int getSecond() {
		return Integer.parseInt(formatNow("ss"));
	}
}
