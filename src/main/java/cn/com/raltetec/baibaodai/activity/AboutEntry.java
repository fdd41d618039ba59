package cn.com.raltetec.baibaodai.activity;

/**
 * Holds one About entry: an icon, a title and its content.
 */
final class AboutEntry {
	final AboutActivity activity;

	AboutEntry(AboutActivity activity) {
		this.activity = activity;
	}

	int icon;
	String title;
	String content;
}
