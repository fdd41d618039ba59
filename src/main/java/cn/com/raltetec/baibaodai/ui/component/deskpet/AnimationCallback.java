/*
 * Animation callback for the pet that freezes the animation after a set number of loops. It passes
 * each redraw on to the pet image and counts it. When the counter wraps and finds looping already
 * true, it posts a FrameRunnable 200 ms later, which freezes the frame on screen.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

import android.graphics.drawable.Drawable;
import android.os.Handler;

final class AnimationCallback implements Drawable.Callback {

  final PetAnimator owner;
  private Handler handler;
  private boolean looping;

  public AnimationCallback(PetAnimator animator) {
    this.owner = animator;
    this.looping = false;
    this.handler = new Handler();
  }

  @Override
  public final void invalidateDrawable(Drawable who) {
    this.owner.pet.petImage.invalidateDrawable(who);
    this.owner.currentFrame++;
    // Example with frameCount 5: the redraw that lifts currentFrame to 5 resets it to 1 and flips
    // looping. looping returns to false after the wrap that posts, and the same callback is reused
    // by every start, so each animation starts the count from false.
    if (this.owner.currentFrame == this.owner.frameCount) {
      this.owner.currentFrame = 1;
      if (looping) {
        handler.postDelayed(new FrameRunnable(this), 200L);
      }
      looping = !looping;
    }
  }

  @Override
  public final void scheduleDrawable(Drawable who, Runnable what, long when) {
    // Passing who as the token lets unscheduleDrawable remove only this drawable's runnable.
    handler.postAtTime(what, who, when);
  }

  @Override
  public final void unscheduleDrawable(Drawable who, Runnable what) {
    handler.removeCallbacks(what, who);
  }
}
