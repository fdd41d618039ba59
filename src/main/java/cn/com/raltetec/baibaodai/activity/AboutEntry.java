package cn.com.raltetec.baibaodai.activity;

/**
 * Holds one About entry: a value, a title and its content.
 */
final class AboutEntry {
	final AboutActivity activity;

	AboutEntry(AboutActivity activity) {
		this.activity = activity;
	}

	int value;
	String title;
	String content;
}
