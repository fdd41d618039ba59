/*
 * Builds a device identifier string from the telephony IDs, the Wi-Fi MAC address and the
 * ro.serialno system property, joined with underscores. Each lookup falls back to a placeholder,
 * so the result is always a non-null string.
 */
package cn.com.raltetec.baibaodai.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public final class DeviceIdUtil {
	private static String getSerialNumber() {
		String serial = "null";
		try {
			// SystemProperties is reached by reflection because it is not part of the public SDK;
			// any failure keeps the "null" default.
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			serial = (String) (get.invoke(c, "ro.serialno", "null"));
		} catch (Exception ignored) {
		}
		return serial;
	}
	
	/**
	 * 获取设备的唯一标识
	 * 
	 * @param context
	 *            上下文
	 */
	public static String getDeviceUniqueId(Context context) {
		StringBuffer deviceUniqueId = new StringBuffer();
		try {
			String imei = readDeviceId(context);
			// A null ID and an empty ID are both written as the literal null placeholder.
			if (imei != null && imei.length() > 0) {
				deviceUniqueId.append(imei + "_");
			} else {
				deviceUniqueId.append("null_");
			}
			String imsi = readSubscriberId(context);
			if (imsi != null && imsi.length() > 0) {
				deviceUniqueId.append(imsi + "_");
			} else {
				deviceUniqueId.append("null_");
			}
			
			WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wi = wm.getConnectionInfo();
			if (wi.getMacAddress() != null) {
				deviceUniqueId.append(wi.getMacAddress());
			} else {
				deviceUniqueId.append("null");
			}
			
			String serialnum = getSerialNumber(); 
			deviceUniqueId.append(wi.getMacAddress() + "_" + serialnum);
		} catch (Exception e) {
			// Any exception, such as a missing Wi-Fi service, keeps the segments built so far and
			// appends _error.
			return deviceUniqueId.append("_" + "error").toString();
		}
		return deviceUniqueId.toString();
	}

	/**
	 * 获取唯一的用户标识
	 */
	private static String readSubscriberId(Context context) {
		String subscriberId = "";
		try {
			TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// The empty string is returned only when the lookup throws; the platform call itself
			// may return null, which the caller also handles.
			subscriberId = tel.getSubscriberId();
		} catch (Exception e) {
		}
		return subscriberId;
	}

	/**
	 * 获取设备的标志
	 */
	private static String readDeviceId(Context context) {
		String deviceId = "";
		try {
			TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = tel.getDeviceId();
		} catch (Exception e) {
		}
		return deviceId;
	}
}
