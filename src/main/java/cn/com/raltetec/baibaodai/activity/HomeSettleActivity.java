/*
 * Drives the settings screen. On creation it shows the cached image size, restores two toggle
 * states from SharedPrefs and shows a bound Weibo profile if one is stored. Buttons open other
 * screens, start an update check or open confirmation dialogs whose listeners do the work. The
 * update check goes out through TaskManager and comes back in onResult, which only posts a message
 * to the handler. Weibo binding runs through SinaWeiboAuthActivity: onActivityResult saves token,
 * expiry and uid, and requestUserInfo later uses the saved uid and token to fetch the profile.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;
import cn.com.raltetec.baibaodai.model.UpdateInfo;
import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

import com.weibo.net.AsyncWeiboRunner;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboParameters;

import java.io.File;

public class HomeSettleActivity extends BaseActivity implements ResultCallback {
	/**
	 * Built with this activity; it receives the messages that onResult posts.
	 */
	private Handler handler = new HomeSettleHandler(this);

	/**
	 * Set to false in onDestroy and true for the rest of the activity's life.
	 */
	boolean active = true;
	/**
	 * Cache size in megabytes with two decimals, set in onCreate and reused in the clear-cache
	 * dialog text.
	 */
	String cacheSize = "0.00";

	// Requests the profile of the bound Weibo user
	static void requestUserInfo(HomeSettleActivity activity, Weibo weibo) {
		// Both values are read from SharedPrefs, where onActivityResult stores them after
		// authorization; the GET response goes to a WeiboRequestListener built around this
		// activity.
		WeiboParameters parameters = new WeiboParameters();
		parameters.add("uid", SharedPrefs.getWeiboUid(activity));
		parameters.add("access_token", SharedPrefs.getWeiboAccessToken(activity));
		String url = Weibo.SERVER + "users/show.json";
		new AsyncWeiboRunner(weibo).request(activity, url, parameters, "GET", new WeiboRequestListener(activity));
	}

	final void showUserInfo(String userName, String domain) {
		// Switches the Weibo row from its unbound view to its bound view before filling in the
		// name and domain.
		findViewById(R.id.rl_weibo_after).setVisibility(View.VISIBLE);
		findViewById(R.id.rl_weibo_before).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_name)).setText(userName);
		((TextView) findViewById(R.id.tv_domain)).setText(domain);
	}

	@Override
	public final void onResult(Request request) {
		// Other request types are ignored. For a version request, arg1 is 1 with the UpdateInfo in
		// obj when result is 1, and -1 with no obj for any other result.
		if (request.type == AppConstants.versionRequest) {
			Message msg = new Message();
			msg.what = AppConstants.versionRequest;
			if (request.result == 1) {
				UpdateInfo updateInfo = (UpdateInfo) request.payload;
				msg.arg1 = 1;
				msg.obj = updateInfo;
			} else {
				msg.arg1 = -1;
			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * Deletes depth first: children go before their directory, since File.delete removes a
	 * directory only when it is empty. When listFiles returns null or an empty array, the
	 * directory is deleted at once; a path that is neither file nor directory is left alone.
	 */
	public final void deleteRecursively(File file) {
		if (file.isFile()) {
			file.delete();
		} else if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return;
			}
			for (int i = 0; i < childFiles.length; i++) {
				deleteRecursively(childFiles[i]);
			}
			file.delete();
		}
	}

	public void about(View v) {
		startActivity(new Intent(this, AboutActivity.class));
	}

	public void checkUpdate(View v) {
		Toast.makeText(this, "正在检测更新...", Toast.LENGTH_SHORT).show();
		// The request carries this activity as its callback, so the outcome arrives in onResult.
		Request request = new Request(AppConstants.versionRequest, this);
		TaskManager.getInstance().dispatch(request);
	}

	public void clearCache(View v) {
		final MessageDialog dialog = new MessageDialog(this);
		dialog.setTitleText("清理缓存")
				.setMessageText("缓存文件" + cacheSize + "M，是否清空？")
				.setPositiveButton("清除缓存", new ClearCacheClickListener(this, dialog))
				.setNegativeButton("取消", new DismissDialogListener(this, dialog));
	}

	public void exit(View v) {
		final MessageDialog dialog = new MessageDialog(this);
		dialog.setTitleText("退出提示")
				.setMessageText("是否确认要退出？")
				.setPositiveButton("确定", new DismissAndExitListener(this, dialog))
				.setNegativeButton("取消", new DismissDialogCancelListener(this, dialog)).show();
	}

	public void feedback(View v) {
		startActivity(new Intent(this, FeedbackActivity.class));
	}

	public void help(View v) {
		startActivity(new Intent(this, HelpActivity.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result of the authorization screen started by weibo(View) is handled; data must
		// then carry the access_token, expires_in and uid extras.
		if (requestCode == AppContext.weiboRequestCode && resultCode == AppContext.weiboResultCode) {
			SharedPrefs.saveWeiboAccessToken(this, data.getStringExtra("access_token"));
			SharedPrefs.saveWeiboExpiresIn(this, data.getStringExtra("expires_in"));
			SharedPrefs.saveWeiboUid(this, data.getStringExtra("uid"));
			Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
			// Fetches the profile for the new binding on a separate thread.
			new HomeSettleWeiboThread(this).start();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_settle);
		((TextView) findViewById(R.id.tv_title)).setText("设置");

		SharedPreferences sharedPreference = getSharedPreferences("IMAGES_URL", MODE_PRIVATE);
		// Stored byte count, 0 when absent; for example 1572864 bytes gives 1572864 / 1048576 =
		// 1.5, shown as "1.50".
		long cache = sharedPreference.getLong("imagesize", 0);
		cacheSize = String.format("%.2f", ((float) (cache * 1.0) / (1024 * 1024)));
		((TextView) findViewById(R.id.tv_clear_mem)).setText(Html.fromHtml("清除缓存 <font color='#8d8d8d'>" + cacheSize + "M</font>"));

		((Button) findViewById(R.id.btn_back)).setOnClickListener(new FinishClickListener(this));

		CheckBox cb = (CheckBox) findViewById(R.id.cbx_floating);
		cb.setChecked(SharedPrefs.isSpiritEnabled(this));
		cb.setOnCheckedChangeListener(new SpiritToggleListener(this));
		
		CheckBox cbx = (CheckBox) findViewById(R.id.cbx_shark);
		// The shake toggle is off when no state was ever saved.
		cbx.setChecked(SharedPrefs.getBoolean(this, "flashlight_shark_state", false));
		cbx.setOnCheckedChangeListener(new SharkToggleListener(this));
		
		String token = SharedPrefs.getWeiboAccessToken(this);
		String uid = SharedPrefs.getWeiboUid(this);
		// A binding needs both token and uid. With a saved user name the profile is shown at once;
		// without one, WeiboProfileThread is started instead.
		if (token != null && uid != null) {
			String userName = SharedPrefs.getWeiboUserName(this);
			if (userName != null) {
				// The domain comes from the same IMAGES_URL preferences as the cache size and may
				// be null.
				SharedPreferences sharedPreference2 = getSharedPreferences("IMAGES_URL", MODE_PRIVATE);
				String domain = sharedPreference2.getString("sina_domain", null);
				showUserInfo(userName, domain);
			} else {
				new WeiboProfileThread(this).start();
			}
		}
	}

	@Override
	public void onDestroy() {
		active = false;
		super.onDestroy();
	}

	public void weibo(View v) {
		Intent intent = new Intent(this, SinaWeiboAuthActivity.class);
		// The request code lets onActivityResult tell this authorization result apart from others.
		startActivityForResult(intent, AppContext.weiboRequestCode);
	}

	public void weibo_delete(View v) {
		final MessageDialog dialog = new MessageDialog(this);
		dialog.setTitleText("解除绑定")
				.setMessageText("是否解除绑定，解绑后您将无法转发文章至微博？")
				.setPositiveButton("解除绑定", new SettleClearDataClickListener(this, dialog))
				.setNegativeButton("取消", new HomeSettleDismissListener(this, dialog)).show();
	}

}
