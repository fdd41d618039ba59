/*
 * Floating message bubble shown next to the pet. setText only stores the text. update writes the
 * text into the view, picks the side of the pet to use and a matching arrow background, then moves
 * the existing window or adds it through show. hide removes the window. The static isShowing flag
 * tracks whether it is attached and is also read by PetView.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.activity.DeskPetService;
import cn.com.raltetec.baibaodai.R;

/**
 * 桌面精灵弹出的窗口
 */
public final class NoticePopup {

  Context context;
  private WindowManager.LayoutParams layoutParams;
  private LinearLayout view;
  /**
   * Held until update copies it into the view; setText alone changes nothing on screen.
   */
  private String text = null;
  public static boolean isShowing = false;

  public NoticePopup(Context context) {
    this.context = context;
    this.layoutParams = new WindowManager.LayoutParams();
    // Same overlay settings as the shortcut panel: shown above other apps, and it does not take
    // focus or block touches outside it.
    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    layoutParams.format = PixelFormat.TRANSLUCENT;
    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

    this.view = (LinearLayout) View.inflate(this.context, R.layout.desk_pet_notice_window, null);
    TextView msgTxt=((TextView) view.findViewById(R.id.msg_content));
    // Only the text view is clickable, so a click anywhere else in the bubble does nothing.
    msgTxt.setOnClickListener(new NoticeClickListener(this));
  }

  /**
   * Adds the window without checking isShowing; update calls it only when isShowing is false.
   */
  public final void show() {
    DeskPetService.windowManager.addView(this.view, this.layoutParams);
    isShowing = true;
  }

  public final void setText(String t) {
    this.text = t;
  }

  /**
   * Before the view has been laid out, getWidth and getHeight return 0. With petX and petY at or
   * above 0, as clampPosition keeps them, the first update then takes both else branches and puts
   * the bubble at (petX, petY).
   */
  public final void update() {
    int width = this.view.getWidth();
    int height = this.view.getHeight();
    TextView txt=((TextView) view.findViewById(R.id.msg_content));
    txt.setText(this.text);

    // When the gap left of the pet is narrower than the bubble, the bubble goes to the pet's
    // right.
    if (PetView.petX < width) {
      this.layoutParams.x = (int) (PetView.petX + PetView.petWidth);
      // When there is no room above, the bubble goes below the pet. Example: bubble 300×150, pet
      // at (100, 400) with width 120 gives x 220 and y 250, with a bottom-right arrow.
      if (PetView.petY < height) {
        this.layoutParams.y = (int) (PetView.petY + PetView.petHeight);
        txt.setBackgroundResource(R.drawable.mc_top_right);
      } else {
        this.layoutParams.y = (int) (PetView.petY - height);
        txt.setBackgroundResource(R.drawable.mc_bottom_right);
      }
    } else {
      this.layoutParams.x = (int) (PetView.petX - width);
      if (PetView.petY < height) {
        this.layoutParams.y = (int) (PetView.petY + PetView.petHeight);
        txt.setBackgroundResource(R.drawable.mc_top_left);
      } else {
        this.layoutParams.y = (int) (PetView.petY - height);
        txt.setBackgroundResource(R.drawable.mc_bottom_left);
      }
    }
    // The attached window is moved in place; otherwise show adds it with the params just computed.
    if (isShowing) {
      DeskPetService.windowManager.updateViewLayout(this.view, this.layoutParams);
    } else {
      this.show();
    }
  }

  public final void hide() {
    if (isShowing) {
      DeskPetService.windowManager.removeView(this.view);
      isShowing = false;
    }
  }

}
