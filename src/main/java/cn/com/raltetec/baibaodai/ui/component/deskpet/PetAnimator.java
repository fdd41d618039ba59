/*
 * Plays a pet animation from an animation-list resource and later freezes it on a single frame.
 * start loads the resource into the pet's image and attaches AnimationCallback. That callback
 * counts frames and posts the freeze, and showCurrentFrame stops the drawable and clears the pet's
 * animating flag.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class PetAnimator {

  PetView pet;
  /**
   * Counts from 1, and AnimationCallback resets it to 1 each time it reaches frameCount.
   */
  int currentFrame = 1;
  int frameCount;
  private AnimationDrawable animation;
  private AnimationCallback callback;
  Handler frameHandler = new AnimationHandler(this);

  public PetAnimator(PetView pet) {
    this.pet = pet;
    this.callback = new AnimationCallback(this);
  }

  /**
   * Stops playback and puts the frame then showing into the image as a still drawable. It sets
   * animationStopped so PetView's next move restores the default image.
   */
  protected final void showCurrentFrame() {
    animation.stop();
    pet.animating = false;
    pet.animationStopped = true;
    Drawable frame = this.animation.getCurrent();
    pet.petImage.setImageDrawable(frame);
  }

  protected final void start(int anim) {
    this.pet.setImageResource(anim);
    // The resource must be an animation-list, because the drawable is cast to AnimationDrawable.
    this.animation = (AnimationDrawable) this.pet.petImage.getDrawable();
    this.frameCount = this.animation.getNumberOfFrames();
    this.currentFrame = 1;
    // The callback counts the frames and freezes the animation 200 ms after its second wrap.
    animation.setCallback(callback);
    // setCallback replaces the ImageView as the drawable's callback, which is why
    // AnimationCallback forwards invalidateDrawable to petImage.
    animation.start();
  }
}
