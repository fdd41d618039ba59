package cn.com.raltetec.baibaodai.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void firstStartFlagIsTrueUntilSet() {
		assertTrue(SharedPrefs.getBoolean(context, "first_start"));
		SharedPrefs.setFlag(context, "first_start");
		assertFalse(SharedPrefs.getBoolean(context, "first_start"));
	}

	@Test
	public void settingsScreensAndTheirReadersShareKeys() {
		// Defaults before the flashlight settings are saved.
		assertEquals(500, SharedPrefs.getFlashInterval(context));
		assertEquals("感谢使用天天!", SharedPrefs.getNeonText(context));
		assertEquals(5, SharedPrefs.getShakeInterval(context));

		SharedPrefs.putInt(context, "emergency_light_time", 200);
		SharedPrefs.putString(context, "neon_light_text", "你好");
		SharedPrefs.saveInt(context, "fake_call_rock_gap_time", 15);
		assertEquals(200, SharedPrefs.getFlashInterval(context));
		assertEquals(200, SharedPrefs.getFlashLuminance(context));
		assertEquals("你好", SharedPrefs.getFlashlightText(context));
		assertEquals(15, SharedPrefs.getRockGapTime(context));
		assertEquals(15, SharedPrefs.getShakeInterval(context));

		SharedPrefs.saveString(context, "fake_call_name", "张三");
		SharedPrefs.saveFakeCallTime(context, 1234L);
		assertEquals("张三", SharedPrefs.getFakeCallName(context));
		assertEquals(1234L, SharedPrefs.getFakeCallTime(context));
	}

	@Test
	public void weiboBindingIsReadUnderEachName() {
		assertNull(SharedPrefs.getAccessToken(context));
		SharedPrefs.saveWeiboAccessToken(context, "tok");
		SharedPrefs.saveWeiboUid(context, "42");
		SharedPrefs.setScreenName(context, "小明");
		SharedPrefs.setProfileUrl(context, "http://weibo.com/u/42");
		assertEquals("tok", SharedPrefs.getWeiboToken(context));
		assertEquals("tok", SharedPrefs.getWeiboAccessToken(context));
		assertEquals("42", SharedPrefs.getUserId(context));
		assertEquals("小明", SharedPrefs.getWeiboUserName(context));
		// The settings screen reads the profile address from the cache file.
		assertEquals("http://weibo.com/u/42",
				context.getSharedPreferences("IMAGES_URL", 0).getString("sina_domain", null));
	}

	@Test
	public void clearingTheCacheKeepsTheSettings() {
		SharedPreferences cache = context.getSharedPreferences("IMAGES_URL", 0);
		cache.edit().putBoolean("spirit_displayed", true).putLong("imagesize", 99L).commit();
		SharedPrefs.setPrivateAlbumPassword(context, "1234");
		assertTrue(SharedPrefs.isSpiritEnabled(context));
		assertTrue(SharedPrefs.isDeskPetBootEnabled(context));

		SharedPrefs.clearPreferences(context);
		assertEquals(0L, cache.getLong("imagesize", 0));
		assertFalse(SharedPrefs.isSpiritEnabled(context));
		assertEquals("1234", SharedPrefs.getPrivateAlbumPassword(context));
	}
}
