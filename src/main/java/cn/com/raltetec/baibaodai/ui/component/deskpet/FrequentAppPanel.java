/*
 * Builds the floating shortcut panel that opens beside the pet and places it on screen. The
 * constructor inflates the layout and prepares overlay window parameters. It then parses an asset
 * XML into a list of items and fills six slots with their icons and titles. Clicks on slots and
 * side arrows go to FrequentAppClickListener, and clicks on the client button go to
 * ClientLaunchClickListener. show places the window next to the pet using PetView's static
 * position and size, then adds it. hide removes the window and keeps its measured size for later
 * placements.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.activity.DeskPetService;
import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.image.ImageLoader;
import cn.com.raltetec.baibaodai.model.ItemTriple;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.AppListHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;
import cn.com.raltetec.baibaodai.util.FileUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 点击精灵弹出的快捷面板
 */
public final class FrequentAppPanel {

  Context context;
  protected RelativeLayout view;
  private int width;
  private int height;
  /**
   * Static, so it is shared by every instance and read by PetView to decide whether a touch on the
   * pet closes the panel.
   */
  public static boolean isShowing = false;
  private View.OnClickListener clickListener = new FrequentAppClickListener(this);
  private WindowManager.LayoutParams layoutParams;
  /**
   * Items parsed from the asset XML. It stays null when reading the asset fails.
   */
  private ArrayList appList;

  public FrequentAppPanel(Context context) {
    this.context = context;
    this.view = (RelativeLayout) View.inflate(context, R.layout.desk_pet_frequent_app_panel, null);
    // Estimated size in pixels, used by show until hide replaces it with the measured size.
    // Example: at a density of 3, 260 dp becomes 780 px.
    this.width = (int) dpToPx(260);
    this.height = (int) dpToPx(256);
    this.layoutParams = new WindowManager.LayoutParams();
    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
    // TYPE_PHONE places the panel above other apps. NOT_FOCUSABLE with NOT_TOUCH_MODAL lets keys
    // and touches outside the panel reach the windows behind it.
    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    layoutParams.format = PixelFormat.TRANSLUCENT;
    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
    layoutParams.horizontalWeight = 0.0F;
    layoutParams.verticalWeight = 0.0F;
    HttpResult httpResult = new HttpResult();
    // An IOException is silently dropped, which leaves appList null. Each slot in loadAppIcons
    // then throws and is skipped, so the panel shows empty slots.
    try {
      FileUtil.getInstance();
      String xml = FileUtil.readAssetText(this.context, "app_cloumn.xml");
      // The text is turned back into UTF-8 bytes because XmlParser.parse takes the byte data held
      // by HttpResult.
      httpResult.setData(xml.getBytes("utf-8"));
      AppListHandler appListHandle = new AppListHandler();
      XmlParser.parse(appListHandle, httpResult.getData());
      appList = appListHandle.apps;
    } catch (IOException e) {
    }
    // Runs after parsing, because the slots read appList.
    loadAppIcons();
  }

  private static float dpToPx(float f) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, DeskPetService.displayMetrics);
  }

  private void loadAppIcons() {
    // Slots are numbered 1 to 6, and slot i shows appList item i-1. A list with fewer than six
    // items makes the missing slots throw. The per-slot catch skips them, and the rest are still
    // filled.
    for(int i=1;i<7;i++) {      
      try {
        View appView;
        // The view id is found by reflection on the generated R.id class, using the field name
        // desk_frequent_app plus the slot number.
        int appViewRid = (Integer) R.id.class.getDeclaredField("desk_frequent_app"+i).get(null);
      
        appView = view.findViewById(appViewRid);
        ImageView img = (ImageView)appView.findViewById(R.id.img_app);
        TextView txt = (TextView)appView.findViewById(R.id.txt_app);
        ItemTriple app = (ItemTriple)appList.get(i-1);
        // The item's summary is used as the icon address. A drawable returned at once is shown
        // here; otherwise AppIconLoadCallback sets it when the load finishes.
        Drawable d=ImageLoader.getInstance().loadDrawable(null, 0, app.summary, img, new AppIconLoadCallback(this));
        if(d!=null) img.setImageDrawable(d);      
        txt.setText(app.title);      
        // The tag carries the item to FrequentAppClickListener.
        appView.setTag(app);
        appView.setOnClickListener(clickListener);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // The side arrows share the slot listener but get no tag here.
    view.findViewById(R.id.iv_side_left).setOnClickListener(clickListener);
    view.findViewById(R.id.iv_side_right).setOnClickListener(clickListener);
    view.findViewById(R.id.btn_client).setOnClickListener(new ClientLaunchClickListener(this));
  }

  public final void show() {
    float x = PetView.petX;
    float y = PetView.petY;
    int dir = 1;
    // The pet counts as being on the right half when its left edge is at or past this midpoint.
    // Example: a screen width of 1080 and a pet width of 120 give a midpoint of 480.
    float center = (DeskPetService.screenWidth - PetView.petWidth) / 2.0F;
    View arrowView = view.findViewById(R.id.iv_side_center);
    if (x >= center) {
      // Aligns the panel's right edge with the pet's right edge. Example: pet x 700, pet width 120
      // and panel width 780 give 700 + 120 - 780 = 40.
      this.layoutParams.x = (int) (x + PetView.petWidth - this.width);
      // Puts the panel's bottom at the pet's vertical middle. Example: y 300, panel height 768 and
      // pet height 120 give 300 - 768 + 60 = -408.
      this.layoutParams.y = (int) (y - this.height + PetView.petHeight / 2.0F);
      // A negative y means there is no room above the pet, so the else branch moves the panel
      // below it.
      if (this.layoutParams.y >= 0) {
        arrowView.setBackgroundResource(R.drawable.mc_bottom_left);
        dir = 1;
      } else {
        // Example, continuing from above: 300 + 0.7 × 120 = 384, and the arrow then points up.
        this.layoutParams.y = (int) (y + PetView.petHeight*.7);
        arrowView.setBackgroundResource(R.drawable.mc_top_left); 
        dir = 0;        
      }
    } else {
      this.layoutParams.x = (int) x;
      this.layoutParams.y = (int) (y - this.height + PetView.petHeight / 2.0F);
      if (this.layoutParams.y >= 0) {
        arrowView.setBackgroundResource(R.drawable.mc_bottom_right);
        dir = 1;
      } else {
        this.layoutParams.y = (int) (y+ PetView.petHeight*.7);
        arrowView.setBackgroundResource(R.drawable.mc_top_right);
        dir = 0;        
      }
    }
    // dir is 1 when the panel sits above the pet and 0 when it sits below. It decides which side
    // arrow is visible.
    if(dir!=0){
      view.findViewById(R.id.iv_side_left).setVisibility(View.VISIBLE);
      view.findViewById(R.id.iv_side_right).setVisibility(View.GONE);
    }else{
      view.findViewById(R.id.iv_side_left).setVisibility(View.GONE);
      view.findViewById(R.id.iv_side_right).setVisibility(View.VISIBLE);
    }
    // There is no isShowing check here, and WindowManager refuses to add a view that is already
    // attached, so callers hide the panel before showing it again.
    DeskPetService.windowManager.addView(this.view, this.layoutParams);
    isShowing = true;
  }

  public final void hide() {
    if (isShowing) {
      // Saves the measured size while the view is still attached, so the next show places the
      // panel by its real size instead of the dp estimate.
      this.width = this.view.getWidth();
      this.height = this.view.getHeight();
      DeskPetService.windowManager.removeView(this.view);
      isShowing = false;
    }
  }
}
