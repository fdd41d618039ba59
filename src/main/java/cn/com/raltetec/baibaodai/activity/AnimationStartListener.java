/*
 * Starts a frame animation from a pre-draw hook; returning true lets each draw go ahead.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.drawable.AnimationDrawable;

final class AnimationStartListener implements android.view.ViewTreeObserver.OnPreDrawListener {
	final ContentPagerAdapter adapter;
	private final AnimationDrawable animation;
	
	AnimationStartListener(ContentPagerAdapter adapter, AnimationDrawable animation) {
		this.adapter = adapter;
		this.animation = animation;
	}
	
	@Override
	public final boolean onPreDraw() {
		// Nothing here removes the listener, so start() is called again before every later draw.
		animation.start();
		return true;
	}
}
