/*
 * Maps the pet animation type codes used by PetView to animation resources. Code 3 gives the
 * eating animation, 4 the turning animation, and any other code returns 0.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

import cn.com.raltetec.baibaodai.R;

public final class PetResources {

  public static int getResourceId(int type) {
    int result = 0;
    switch (type) {
      case 3:
        result = R.anim.pet_eating_animation;
        break;
      case 4:
        result = R.anim.pet_turncircles_animation;
        break;
      default:
        break;
    }
    return result;
  }
}
