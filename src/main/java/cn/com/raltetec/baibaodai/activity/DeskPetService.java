/*
 * Background service that runs the desk pet overlay. onCreate stores display metrics, the window
 * manager and a screen size in static fields, registers one receiver for six actions, and builds
 * the PetView and FrequentAppPanel. As a ResultCallback it takes refresh results, deletes the
 * stored content listed in them and sends a "new_message" broadcast, which its own receiver is
 * registered for. onDestroy stops RefreshScheduler, hides any open panels, destroys the pet and
 * unregisters the receiver, in that order.
 */
package cn.com.raltetec.baibaodai.activity;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.config.ScreenUtil;
import cn.com.raltetec.baibaodai.database.HappyDatabase;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;
import cn.com.raltetec.baibaodai.image.RefreshScheduler;
import cn.com.raltetec.baibaodai.ui.component.deskpet.FrequentAppPanel;
import cn.com.raltetec.baibaodai.ui.component.deskpet.NoticePopup;
import cn.com.raltetec.baibaodai.ui.component.deskpet.PetView;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

import java.util.ArrayList;

public class DeskPetService extends Service implements ResultCallback {

	/**
	 * These four static fields are filled in onCreate and are zero or null until the service has
	 * been created.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static WindowManager windowManager;
	public static DisplayMetrics displayMetrics;

	PetView petView;
	FrequentAppPanel frequentPanel;
	NoticePopup noticePopup;

	private int pendingCount = 0;

	/**
	 * Registered in onCreate and unregistered in onDestroy; these calls must stay paired.
	 */
	private BroadcastReceiver receiver = new DeskPetReceiver(this);

	@Override
	public final void onResult(Request request) {
		// Results are ignored unless they succeeded and the pet is currently shown; the payload
		// must then be a Bundle.
		if (request.result == 1) {
			if (petView.shown) {
				Bundle bundle = (Bundle) request.payload;
				
				// A missing id list is skipped; each id found is deleted through HappyDatabase.
				ArrayList<String> ids = bundle.getStringArrayList("deleteIds");
				if (ids != null) {
					for (int i = 0; i < ids.size(); i++) {
						HappyDatabase.getInstance(this).deleteContent(ids.get(i));
					}
				}
				
				// Only the presence of "notifymsg" matters; the broadcast carries the fixed
				// content_has_update string, not its value.
				if (bundle.getString("notifymsg") != null) {
					Intent intent = new Intent("new_message");
					intent.putExtra("content", getString(R.string.content_has_update));
					sendBroadcast(intent);
				}
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null makes the service start-only; nothing can bind to it.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		displayMetrics = getResources().getDisplayMetrics();
		windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		// The saved display size wins; ScreenUtil's value is only the default.
		screenWidth = SharedPrefs.getInt(this, "display_width", ScreenUtil.screenWidth);
		screenHeight = SharedPrefs.getInt(this, "display_height", ScreenUtil.screenHeight);

		IntentFilter filter = new IntentFilter();
		filter.addAction("show_frequent_layout");
		filter.addAction("close_frequent_layout");
		filter.addAction("new_message");
		filter.addAction("show_notice_layout");
		filter.addAction("close_notice_layout");
		filter.addAction("update_poll_state");
		registerReceiver(receiver, filter);

		AppContext.context = getApplicationContext();

		// The guard keeps a second onCreate on the same instance from building a second pet view.
		if (petView == null) {
			petView = new PetView(this);
			frequentPanel = new FrequentAppPanel(this);
		}
	}

	@Override
	public void onDestroy() {
		RefreshScheduler.stop();
		
		if (frequentPanel != null) {
			frequentPanel.hide();
		}
		if (noticePopup != null) {
			noticePopup.hide();
		}

		if (petView != null) {
			petView.destroy();
		}

		unregisterReceiver(receiver);
		super.onDestroy();
	}

}
