package cn.com.raltetec.baibaodai.activity;

import cn.com.raltetec.baibaodai.model.ContentItem;

/**
 * Bridge object registered as "action" in web pages. It declares no methods.
 */
final class JsInterface {
	final ContentPagerAdapter2 owner;
	private final ContentItem item;
	JsInterface(ContentPagerAdapter2 owner,ContentItem item) {
		this.owner = owner;
		this.item=item;
	}
}
