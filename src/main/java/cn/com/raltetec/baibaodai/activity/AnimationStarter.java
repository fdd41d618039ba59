/*
 * Starts an AnimationDrawable from a view tree's pre-draw callback, so the animation begins when
 * the view is about to be drawn.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

final class AnimationStarter implements ViewTreeObserver.OnPreDrawListener {
	final HappyContentPagerAdapter owner;
	private final AnimationDrawable animation;
	AnimationStarter(HappyContentPagerAdapter owner,AnimationDrawable animation) {
		this.owner = owner;
		this.animation=animation;
	}

	@Override
	public boolean onPreDraw() {
		animation.start();
		// Returning true lets the pending draw go ahead; this method never unregisters itself, so
		// start() runs on each later pre-draw.
		return true;
	}

}
