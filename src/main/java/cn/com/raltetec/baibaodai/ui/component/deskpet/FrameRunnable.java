/*
 * Runnable posted by AnimationCallback; it freezes the owning PetAnimator on the frame now
 * showing.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

final class FrameRunnable implements Runnable {

  final AnimationCallback owner;

  FrameRunnable(AnimationCallback callback) {
    this.owner = callback;
  }

  @Override
  public final void run() {
    this.owner.owner.showCurrentFrame();
  }
}
