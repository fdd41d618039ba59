/*
 * Holds the adapter and item for a web page; an instance is registered with that page's WebView
 * under the name action.
 */
package cn.com.raltetec.baibaodai.activity;

import cn.com.raltetec.baibaodai.model.ContentItem;

final class JsBridge {
	final ContentPagerAdapter adapter;
	
	@SuppressWarnings("unused")
	private final ContentItem content;
	
	JsBridge(ContentPagerAdapter adapter, ContentItem content) {
		this.adapter = adapter;
		this.content = content;
	}
}
