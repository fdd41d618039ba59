/*
 * Dispatches clicks on the share screen by view id. The share button checks the text length, then
 * either starts the weibo authorisation screen or shows a toast and signals sendHandler. The
 * remove and hide buttons open confirmation dialogs whose positive buttons are
 * ClearTextDialogListener and HideViewDialogListener. The friend-list button branches on
 * activity.listShown.
 */
package cn.com.raltetec.baibaodai.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class ShareClickListener implements View.OnClickListener {
	final SinaWeiboShareActivity activity;

	ShareClickListener(SinaWeiboShareActivity a) {
		activity = a;
	}

	public final void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_share:
			// Text whose weiboLength is over 140 is refused with a toast. A length of exactly 140
			// is still sent.
			if (SinaWeiboShareActivity.weiboLength(activity.contentInput
					.getText().toString()) > 140) {
				Toast.makeText(activity, "分享内容已经超出数字限制!",
						Toast.LENGTH_SHORT).show();
			} else {
				// No stored access token means the user has not authorised yet. The auth activity
				// is started for a result under AppContext.weiboRequestCode, and nothing is sent
				// on this click.
				if (SharedPrefs.getAccessToken(activity) == null) {
					activity.startActivityForResult(new Intent(activity,
							SinaWeiboAuthActivity.class),
							AppContext.weiboRequestCode);
				} else {
					// Shows a toast, then message 0 asks sendHandler to carry on with the
					// share.
					activity.runOnUiThread(new ShareToastRunnable(this));
					activity.sendHandler.sendEmptyMessage(0);
				}
			}
			break;
		case R.id.removeButton:
			// The negative button has a null listener, so cancelling only closes the dialog and
			// leaves the text as it is.
			final AlertDialog dlg = new AlertDialog.Builder(activity)
					.setTitle(R.string.attention)
					.setMessage(R.string.delete_all)
					.setPositiveButton(R.string.ok,
							new ClearTextDialogListener(this))
					.setNegativeButton(R.string.cancel, null)
					.create();
			dlg.show();
			break;
		case R.id.btn_hide:
			final AlertDialog dlg2 = new AlertDialog.Builder(activity)
					.setTitle(R.string.attention)
					.setMessage(R.string.del_pic)
					.setPositiveButton(R.string.ok,
							new HideViewDialogListener(this))
					.setNegativeButton(R.string.cancel, null)
					.create();
			dlg2.show();
			break;
		case R.id.btn_friend_list:
			// When listShown is true, this only calls showLoading. Otherwise the friends list is
			// opened.
			if (activity.listShown) {
				activity.showLoading();
			} else {
				SinaWeiboShareActivity.showFriendsList(activity);
			}
			break;
		}

	}
}
