/*
 * Floating pet in a system-alert window that the user can tap, drag and fling. A tap broadcasts a
 * request to show the shortcut panel, and a drag moves the window with the finger. Releasing after
 * a drag starts a Timer running InertiaTask every 30 ms, while moveByInertia applies one step of
 * slowdown and edge handling. Static petX, petY, petWidth and petHeight publish the pet's box so
 * FrequentAppPanel and NoticePopup can place themselves beside it. The window is added and removed
 * through DeskPetService.windowManager, and messages 0 and 1 go to PetHandler.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.raltetec.baibaodai.activity.DeskPetService;
import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.ScreenUtil;
import cn.com.raltetec.baibaodai.util.PackageUtil;

import java.util.List;
import java.util.Timer;

/**
 * 桌面精灵
 */
public class PetView extends RelativeLayout {

  Context context;
  protected ImageView petImage;
  public boolean shown = false;
  private boolean dragging = false;
  private boolean tapped = false;
  private boolean frequentPressed = false;
  private boolean noticePressed = false;
  protected boolean animating = false;
  protected boolean animationStopped = false;

  private long downTime;
  private float downX;
  private float downY;
  private float downRawX;
  private float downRawY;
  private float previousRawX;
  private float previousRawY;
  private float currentRawX;
  private float currentRawY;
  private long lastPopupTime;

  /**
   * Delay in milliseconds between showPet and message 1.
   */
  int popupDelay = 30000;
  private PetAnimator animator;
  private Timer moveTimer;
  List launcherPackages;
  WindowManager.LayoutParams layoutParams;
  float velocityX;
  float velocityY;
  boolean inertia = false;

  /**
   * Static, so every PetView shares one size; it is set from the default image's intrinsic size.
   */
  public static float petWidth;
  public static float petHeight;
  /**
   * Copied from the window position only by clampPosition.
   */
  public static float petX;
  public static float petY;

  public PetView(Context context) {
    this(context, null);
  }

  public PetView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    launcherPackages = PackageUtil.getHomeLauncherPackages(this.context);
    layoutParams = new WindowManager.LayoutParams();
    // A system-alert window lets the pet stay above other apps. Touches outside it go through to
    // the windows behind.
    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    layoutParams.format = PixelFormat.TRANSLUCENT;
    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
    //设为居中
    layoutParams.x = ScreenUtil.screenWidth/2;
    // The start position comes from ScreenUtil's size, but clampPosition below limits it using
    // DeskPetService's size.
    layoutParams.y = ScreenUtil.screenHeight/2;

    petImage = new ImageView(this.context);
    // This local shadows the window layoutParams field until the end of the constructor;
    // clampPosition still uses the field.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    petImage.setLayoutParams(layoutParams);

    petImage.setImageResource(R.drawable.mc_pet_marry);
    Drawable drawable = this.petImage.getDrawable();
    float w = drawable.getIntrinsicWidth();
    float h = drawable.getIntrinsicHeight();
    petWidth = w;
    petHeight = h;
    addView(this.petImage);
    // The handler field is declared below, but Java runs field initializers before the constructor
    // body, so it is already set here.
    handler.sendEmptyMessage(0);
    clampPosition();
    this.animator = new PetAnimator(this);
  }

  Handler handler = new PetHandler(this);

  final void updateLayout() {
    DeskPetService.windowManager.updateViewLayout(this, layoutParams);
  }

  final void startAnimation(int id) {
    this.animating = true;
    this.animationStopped = false;
    this.animator.start(id);
  }

  // one inertia step: slows the pet down and bounces it off the screen edges
  static void moveByInertia(PetView view) {
    // Stops once the combined speed drops to 5 px per step. Example: vx 40, vy 0 decays by 0.91
    // each step and falls to 5 or below after about 23 steps, roughly 0.7 s at 30 ms a step.
    if (Math.abs(view.velocityX) + Math.abs(view.velocityY) <= 5.0F) {
      view.stopInertia();
    } else {
      view.velocityX *= 0.91F;
      view.velocityY *= 0.91F;
      view.layoutParams.x = (int) (view.velocityX + view.layoutParams.x);
      view.layoutParams.y = (int) (view.velocityY + view.layoutParams.y);
      view.updateLayout();
      // At the right edge, inertia stops and the turning animation plays. The pet is then snapped
      // flush to the edge using the width of the animation's drawable.
      if (view.layoutParams.x + petWidth > DeskPetService.screenWidth) {
        view.stopInertia();
        view.layoutParams.x = DeskPetService.screenWidth;
        view.startAnimation(PetResources.getResourceId(4));
        view.layoutParams.x = DeskPetService.screenWidth - view.petImage.getDrawable().getIntrinsicWidth();
        view.updateLayout();
      }
      // At the left edge, inertia stops, x is pinned to 0 and the eating animation plays.
      if (view.layoutParams.x < 0) {
        view.stopInertia();
        view.layoutParams.x = 0;
        view.startAnimation(PetResources.getResourceId(3));
      }
      // Vertical edges bounce instead of stopping: y is pinned and the speeds are capped by
      // bounce. Both axes then lose 19% and the vertical direction flips, so a downward speed of
      // 20, capped to 10, becomes -8.1.
      if (view.layoutParams.y + petHeight > DeskPetService.screenHeight) {
        view.layoutParams.y = (int) (DeskPetService.screenHeight - petHeight);
        view.bounce();
        view.velocityX *= 0.81F;
        view.velocityY = -view.velocityY * 0.81F;
      }
      if (view.layoutParams.y < 0) {
        view.layoutParams.y = 0;
        view.bounce();
        view.velocityX *= 0.81F;
        view.velocityY = -view.velocityY * 0.81F;
      }
    }
  }

  private void dragPet() {
    // Raw screen coordinates are used because the window moves with the finger, which would shift
    // view-relative coordinates. Casting to int drops the fractional part of each step.
    int deltaX = (int) (currentRawX - previousRawX);
    int deltaY = (int) (currentRawY - previousRawY);
    layoutParams.x += deltaX;
    layoutParams.y += deltaY;
    // The latest step becomes the speed, so inertia after release continues with the last
    // movement.
    this.velocityX = deltaX;
    this.velocityY = deltaY;
    updateLayout();
  }

  /**
   * Asks an open notice or panel to close first, so neither is left next to a pet that is gone. It
   * also cancels the pending message 1.
   */
  final void removePet() {
    if (this.shown) {
      if (NoticePopup.isShowing) {
        context.sendBroadcast(new Intent("close_notice_layout"));
      }
      if (FrequentAppPanel.isShowing) {
        context.sendBroadcast(new Intent("close_frequent_layout"));
      }
      DeskPetService.windowManager.removeView(this);
      this.shown = false;
      handler.removeMessages(1);
    }
  }

  /**
   * Keeps the pet fully on screen and publishes its position. Example: screen width 1080 and pet
   * width 120 turn x 1000 into 960.
   */
  private void clampPosition() {
    if (layoutParams.x < 0) {
      layoutParams.x = 0;
    } else if (layoutParams.x > DeskPetService.screenWidth - petWidth) {
      layoutParams.x = (int) (DeskPetService.screenWidth - petWidth);
    }
    if (layoutParams.y < 0) {
      layoutParams.y = 0;
    } else if (layoutParams.y > DeskPetService.screenHeight - petHeight) {
      layoutParams.y = (int) (DeskPetService.screenHeight - petHeight);
    }
    PetView.petX = layoutParams.x;
    PetView.petY = layoutParams.y;
  }

  /**
   * Adds the window only once, schedules message 1 after popupDelay and broadcasts
   * update_poll_state with state true.
   */
  static void showPet(PetView view) {
    if (!view.shown) {
      DeskPetService.windowManager.addView(view, view.layoutParams);
      view.shown = true;
      view.handler.sendEmptyMessageDelayed(1, view.popupDelay);
      Intent intent = new Intent("update_poll_state");
      intent.putExtra("state", true);
      view.context.sendBroadcast(intent);
    }
  }

  final void stopInertia() {
    // moveTimer is only created when inertia starts, so this must not run before a fling.
    this.moveTimer.cancel();
    this.clampPosition();
    this.inertia = false;
  }

  /**
   * Equal speeds, which includes both being zero, reset to 0. Only positive speeds are capped at
   * 10, so negative ones are left as they are.
   */
  final void bounce() {
    if (this.velocityX == this.velocityY) {
      this.velocityX = 0;
      this.velocityY = 0;
    }
    if (this.velocityX > 10) {
      this.velocityX = 10;
    }
    if (this.velocityY > 10) {
      this.velocityY = 10;
    }
  }

  /**
   * Drops a pending message 0, then removes the window through removePet.
   */
  public final void destroy() {
    handler.removeMessages(0);
    removePet();
  }

  public final void setImageResource(int id) {
    petImage.setImageResource(id);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean result = true;
    // On down, the start of the gesture is recorded. Moves either drag the window or are ignored,
    // and up decides between inertia, opening the shortcut panel and re-showing the notice.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.downTime = System.currentTimeMillis();
        this.downX = event.getX();
        this.downY = event.getY();
        // All three raw positions start equal, so the first drag step is measured from the
        // touch-down point.
        this.previousRawX = this.downRawX = this.currentRawX = event.getRawX();
        this.previousRawY = this.downRawY = this.currentRawY = event.getRawY();
        // A touch during inertia only catches the pet; it does not close the notice or the panel.
        if (this.inertia) {
          stopInertia();
          return super.onTouchEvent(event);
        }
        // Remembers that this touch closed the notice or the panel, so the matching up does not
        // simply reopen the shortcut panel.
        if (NoticePopup.isShowing) {
          noticePressed = true;
          context.sendBroadcast(new Intent("close_notice_layout"));
        } else if (FrequentAppPanel.isShowing) {
          frequentPressed = true;
          context.sendBroadcast(new Intent("close_frequent_layout"));
        }
        break;
      case MotionEvent.ACTION_MOVE:
        // Touches are ignored while an edge animation plays. Once it has frozen, the first move
        // restores the default image.
        if (this.animating) {
          return result;
        }
        if (!this.animating && this.animationStopped) {
          animationStopped = false;
          setImageResource(R.drawable.mc_pet_marry);
        }
        this.previousRawX = this.currentRawX;
        this.previousRawY = this.currentRawY;
        this.currentRawX = event.getRawX();
        this.currentRawY = event.getRawY();
        if (dragging) {
          dragPet();
          return result;
        } else if (!dragging) {
          // A drag starts only when the finger has moved more than 10 px on both axes. Example: 30
          // px right and 5 px down does not start a drag.
          if (Math.abs(event.getX() - downX) > 10 && Math.abs(event.getY() - downY) > 10) {
            dragging = true;
            dragPet();
            return result;
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        clampPosition();
        this.currentRawX = event.getRawX();
        this.currentRawY = event.getRawY();
        // The speed is the last step between two events, in pixels, and each inertia tick adds it
        // once.
        velocityX = currentRawX - previousRawX;
        velocityY = currentRawY - previousRawY;
        if (!animating) {
          // A touch that closed the notice asks for it to be shown again, with type false.
          if (noticePressed) {
            Intent intent = new Intent("show_notice_layout");
            intent.putExtra("type", false);
            context.sendBroadcast(intent);
          } else {
            // tapped is set just before the test, so the inertia branch runs exactly when a drag
            // happened, and a plain tap falls through to the panel check.
            tapped = true;
            if (dragging || !tapped) {
              this.inertia = true;
              // A new Timer is created on each fling and runs the first step at once, then one
              // every 30 ms.
              this.moveTimer = new Timer();
              InertiaTask timerTask = new InertiaTask(this);
              this.moveTimer.schedule(timerTask, 0L, 30L);
            } else if (!frequentPressed && (System.currentTimeMillis() - this.lastPopupTime > 1000L)) {
              // Taps at least 1000 ms apart can open the panel, and a tap that just closed the
              // panel does not reopen it.
              this.lastPopupTime = System.currentTimeMillis();
              Intent intent = new Intent("show_frequent_layout");
              context.sendBroadcast(intent);
            }
          }
        }
        // Reset on every up, so each gesture starts with clean flags.
        noticePressed = false;
        frequentPressed = false;
        tapped = false;
        dragging = false;
        break;
      default:
        break;
    }
    result = super.onTouchEvent(event);
    return result;
  }
}
