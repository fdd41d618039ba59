/*
 * Wraps two SharedPreferences files behind typed getters and setters with fixed keys and defaults.
 * Every write goes through commit, so it is on disk when the setter returns. Many methods are
 * second names for others and use the same key, so a value saved under one name is read under the
 * other. The weibo page url, the desk pet flag and the cache records use the cache file;
 * everything else uses the settings file.
 */
package cn.com.raltetec.baibaodai.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置存取. Settings live in one preferences file; screens also write the file IMAGES_URL
 * directly (spirit_displayed, sina_domain, imagesize, happyInit_), whose cache records
 * clearPreferences removes.
 */
public final class SharedPrefs {

	/**
	 * Every key below lives here unless its method goes through cache.
	 */
	private static final String SETTINGS = "baibaodai_settings";

	private static final String CACHE = "IMAGES_URL";

	/**
	 * Fetched on every call; this class holds no preferences object of its own.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
	}

	private static SharedPreferences cache(Context context) {
		return context.getSharedPreferences(CACHE, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	/** 标志位, 未设置时为 true (如 first_start). */
	public static boolean getBoolean(Context context, String key) {
		return getBoolean(context, key, true);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		// commit writes synchronously, and its boolean result is ignored.
		prefs(context).edit().putBoolean(key, value).commit();
	}

	/** 清除标志位: 之后 getBoolean(context, key) 为 false. */
	public static void setFlag(Context context, String key) {
		putBoolean(context, key, false);
	}

	public static int getInt(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	/**
	 * Same key and effect as putInt.
	 */
	public static void saveInt(Context context, String key, int value) {
		putInt(context, key, value);
	}

	public static String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static void saveString(Context context, String key, String value) {
		putString(context, key, value);
	}

	// 虚拟来电
	public static String getFakeCallName(Context context) {
		// Returns an empty string, not null, when unset, so callers can show it as text directly.
		return getString(context, "fake_call_name", "");
	}

	public static String getFakeCallNumber(Context context) {
		return getString(context, "fake_call_number", "");
	}

	public static long getFakeCallTime(Context context) {
		// Returns 0 when unset. The key is stored as a long, so reading it with getInt would throw
		// ClassCastException.
		return prefs(context).getLong("fake_call_time", 0);
	}

	public static void setFakeCallTime(Context context, long time) {
		prefs(context).edit().putLong("fake_call_time", time).commit();
	}

	public static void saveFakeCallTime(Context context, long time) {
		setFakeCallTime(context, time);
	}

	/** 摇动后来电的时间间隔(秒). */
	public static int getRockGapTime(Context context) {
		// Defaults to 5 seconds if the settings page never saved a value.
		return getInt(context, "fake_call_rock_gap_time", 5);
	}

	public static int getShakeInterval(Context context) {
		// Reads the same fake_call_rock_gap_time key with the same default of 5.
		return getRockGapTime(context);
	}

	public static void setNextShakeTime(Context context, long time) {
		// Only written here; nothing in this class reads next_shake_time back.
		prefs(context).edit().putLong("next_shake_time", time).commit();
	}

	// 手电筒、应急灯、霓虹灯
	/** 应急灯闪烁间隔(毫秒), 设置页存 200 或 500. */
	public static int getFlashInterval(Context context) {
		return getInt(context, "emergency_light_time", 500);
	}

	public static int getFlashLuminance(Context context) {
		// Returns the flash interval under another name: same key, same default of 500.
		return getFlashInterval(context);
	}

	public static String getNeonText(Context context) {
		return getString(context, "neon_light_text", "感谢使用天天!");
	}

	public static String getFlashlightText(Context context) {
		return getNeonText(context);
	}

	// 私密相册
	public static String getPrivateAlbumPassword(Context context) {
		// Returns null when no password has been set.
		return getString(context, "private_album_password", null);
	}

	public static void setPrivateAlbumPassword(Context context, String password) {
		putString(context, "private_album_password", password);
	}

	// 桌面精灵, 设置页写在 IMAGES_URL 中
	public static boolean isSpiritEnabled(Context context) {
		// Read from the cache file with a default of false, unlike the settings-file flags, which
		// default to true.
		return cache(context).getBoolean("spirit_displayed", false);
	}

	public static boolean isDeskPetBootEnabled(Context context) {
		return isSpiritEnabled(context);
	}

	// 新浪微博
	public static void saveWeiboAccessToken(Context context, String token) {
		putString(context, "weibo_access_token", token);
	}

	public static String getWeiboAccessToken(Context context) {
		return getString(context, "weibo_access_token", null);
	}

	public static String getWeiboToken(Context context) {
		return getWeiboAccessToken(context);
	}

	public static String getAccessToken(Context context) {
		return getWeiboAccessToken(context);
	}

	public static void saveWeiboSecret(Context context, String secret) {
		putString(context, "weibo_secret", secret);
	}

	public static String getWeiboSecret(Context context) {
		return getString(context, "weibo_secret", null);
	}

	public static void saveWeiboExpiresIn(Context context, String expiresIn) {
		putString(context, "weibo_expires_in", expiresIn);
	}

	public static String getWeiboExpiresIn(Context context) {
		return getString(context, "weibo_expires_in", null);
	}

	public static void saveWeiboUid(Context context, String uid) {
		putString(context, "weibo_uid", uid);
	}

	public static String getWeiboUid(Context context) {
		return getString(context, "weibo_uid", null);
	}

	public static String getUserId(Context context) {
		return getWeiboUid(context);
	}

	public static void setWeiboScreenName(Context context, String name) {
		putString(context, "weibo_screen_name", name);
	}

	public static void setScreenName(Context context, String name) {
		setWeiboScreenName(context, name);
	}

	public static String getWeiboScreenName(Context context) {
		return getString(context, "weibo_screen_name", null);
	}

	public static String getWeiboUserName(Context context) {
		return getWeiboScreenName(context);
	}

	/** 微博主页地址, 设置页从 IMAGES_URL 的 sina_domain 读取. */
	public static void setWeiboUrl(Context context, String url) {
		// Unlike the other weibo values, this goes to the cache file.
		cache(context).edit().putString("sina_domain", url).commit();
	}

	public static void setProfileUrl(Context context, String url) {
		setWeiboUrl(context, url);
	}

	// 解除微博绑定时清除的五项: 昵称、令牌、有效期、uid、主页地址, 传 null 即清除
	public static void clearWeiboScreenName(Context context, String value) {
		// Passing null removes the key, as putString with null does in SharedPreferences, so later
		// reads return their null default.
		setWeiboScreenName(context, value);
	}

	public static void clearWeiboAccessToken(Context context, String value) {
		saveWeiboAccessToken(context, value);
	}

	public static void clearWeiboExpiresIn(Context context, String value) {
		saveWeiboExpiresIn(context, value);
	}

	public static void clearWeiboUid(Context context, String value) {
		saveWeiboUid(context, value);
	}

	public static void clearWeiboUrl(Context context, String value) {
		setWeiboUrl(context, value);
	}

	/** 清除缓存记录: 图片缓存大小、已初始化的栏目等. */
	public static void clearPreferences(Context context) {
		// One editor collects every removal, so a single commit applies them together.
		SharedPreferences.Editor editor = cache(context).edit().remove("imagesize");
		// The keys are read before the commit, so every happyInit_ key present now is removed. For
		// example, happyInit_3 and happyInit_7 both go, while spirit_displayed stays.
		for (String key : cache(context).getAll().keySet()) {
			if (key.startsWith("happyInit_")) {
				editor.remove(key);
			}
		}
		editor.commit();
	}
}
