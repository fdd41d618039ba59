/*
 * Helpers with no state, each wrapping one platform call: ICU transliteration, a send intent, the
 * external storage state, StatFs, and bitmap scaling. None depends on another.
 */
package cn.com.raltetec.baibaodai.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.icu.text.Transliterator;
import android.os.Environment;
import android.os.StatFs;

/**
 * 应用工具类
 */
public final class AppUtils {

	/**
	 * 取名称每个字的拼音首字母, 用于排序
	 * @return 如 "百度" 得 "BD"
	 */
	public static String getFirstSpell(String name) {
		if (name == null) {
			return "";
		}
		// Han-Latin gives pinyin with spaces between syllables, and Latin-ASCII strips the tone
		// marks. The first letter of each word is then plain ASCII, and a non-Chinese word keeps
		// its own first letter.
		String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(name);
		StringBuffer spell = new StringBuffer();
		// trim keeps a leading space from making an empty first word. An empty name splits to one
		// empty word, which is skipped, so the result is "".
		for (String word : latin.trim().split("\\s+")) {
			if (word.length() > 0) {
				spell.append(Character.toUpperCase(word.charAt(0)));
			}
		}
		return spell.toString();
	}

	/**
	 * 调用系统分享发送文字
	 */
	public static void shareText(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, "分享"));
	}

	public static boolean isSdCardAvailable(Context context) {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * @return SD卡可用空间(M)
	 */
	public static long getAvailableSdCardSize() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Integer division rounds down: 1.5 GB free reports 1536, and 700 KB reports 0.
		return stat.getAvailableBytes() / (1024 * 1024);
	}

	/**
	 * 按高度等比缩放, 宽度可超出视图以便视差滚动
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		// A height that is not positive, or one that already matches, returns the same bitmap
		// object; the width argument is never used.
		if (height <= 0 || bitmap.getHeight() == height) {
			return bitmap;
		}
		// Multiplying before dividing keeps precision: 800x400 scaled to height 200 gives 400
		// wide.
		int scaledWidth = bitmap.getWidth() * height / bitmap.getHeight();
		return Bitmap.createScaledBitmap(bitmap, scaledWidth, height, true);
	}
}
