/*
 * Message codes other than 0 and 2 are ignored. A 2 that arrives after inertia is cleared does
 * nothing, so clearing the flag stops the glide even while ticks are still queued.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the pet's window work on the main thread: message 0, sent by the constructor, shows the
 * pet, and message 2, sent by InertiaTask, moves it one glide step.
 */
final class PetHandler extends Handler {

  final PetView view;

  PetHandler(PetView petView) {
    this.view = petView;
  }

  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == 0) {
      PetView.showPet(view);
    } else if (msg.what == 2 && view.inertia) {
      PetView.moveByInertia(view);
    }
  }
}
