/*
 * Handler that, for any message whatever its what, freezes the owning PetAnimator on its current
 * frame.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

import android.os.Handler;
import android.os.Message;

final class AnimationHandler extends Handler {

  final PetAnimator owner;

  AnimationHandler(PetAnimator animator) {
    this.owner = animator;
  }

  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    this.owner.showCurrentFrame();
  }
}
