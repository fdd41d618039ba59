/*
 * Pairs an adapter with one ContentItem and declares no methods.
 */
package cn.com.raltetec.baibaodai.activity;

import cn.com.raltetec.baibaodai.model.ContentItem;

final class JsInterface {
	final HappyContentPagerAdapter owner;
	private final ContentItem item;
	JsInterface(HappyContentPagerAdapter owner,ContentItem item) {
		this.owner = owner;
		this.item=item;
	}
}
