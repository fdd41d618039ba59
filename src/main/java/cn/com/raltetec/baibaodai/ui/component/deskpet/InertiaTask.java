/*
 * Holds the pet view and does no work itself. The move happens in PetHandler, so each tick costs
 * one message on the main queue.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

import java.util.TimerTask;

/**
 * One glide tick: the Timer's thread hands the step to the pet's handler, because the window may
 * only be moved from the main thread.
 */
final class InertiaTask extends TimerTask {

  final PetView view;

  InertiaTask(PetView petView) {
    this.view = petView;
  }

  @Override
  public final void run() {
    view.handler.sendEmptyMessage(2);
  }
}
