/*
 * Handles the action buttons shared by the article pages. Each button carries its ContentItem as
 * its tag, and the view id selects the action: save to the local collection, share to Weibo, share
 * as plain text, or vote up or down. Saving and both kinds of sharing also record an analytics
 * event under the joke section.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.weibo.net.WeiboException;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.database.HappyDatabase;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.model.KeyValuePair;
import cn.com.raltetec.baibaodai.util.AppUtils;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class ContentClickListener implements View.OnClickListener {
	final HappyCollectionContentActivity activity;

	ContentClickListener(HappyCollectionContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Read once for every branch; the Weibo branch reads the same tag again as newItem.
		final ContentItem item = (ContentItem) v.getTag();
		switch (v.getId()) {
		case R.id.tv_collect:
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
			UmengAnalytics.recordEvent(activity,
					AppConstants.jokeSection, "joke_collect_content", "");
			HappyDatabase.getInstance(activity).insertCollection(item.id, item.title,
					item.imageUrl, item.title, item.date, item.source, item.tops, item.downs, item.detail,
					item.sortKey, item.htmlUrl);
			break;
		case R.id.tv_weibo_share:
			// Weibo sharing needs both a stored token and a secret. Otherwise the auth screen
			// opens, and its result comes back under weiboRequestCode.
			if (SharedPrefs.getWeiboToken(activity) != null
					&& SharedPrefs.getWeiboSecret(activity) != null) {
				try {
					final ContentItem newItem = (ContentItem) v.getTag();
					StringBuffer temp = new StringBuffer();
					String fileName = null;
					// Text parts are joined in order into the status text. Among the image parts
					// only the last one counts, and it becomes a cached file path built from the
					// hash of its value.
					for (KeyValuePair pair : (ArrayList<KeyValuePair>) newItem.parts) {
						if (pair.key != null) {
							temp.append(pair.key);
						}
						if (pair.value != null) {
							// Example: a value whose hashCode is 12345 maps to dataDir +
							// "images/12345", the same naming WebImageHandler uses when it saves
							// page snapshots.
							fileName = AppConstants.dataDir
									+ "images/";
							fileName += Integer.toString(pair.value.hashCode());
						}
					}
					// fileName stays null when the item has no part with a value.
					HappyCollectionContentActivity.shareToWeibo(activity, temp.toString(), fileName);
				} catch (WeiboException e) {
					// A Weibo failure is only printed; the analytics event below is still
					// recorded.
					e.printStackTrace();
				}
				UmengAnalytics.recordEvent(activity,
						AppConstants.jokeSection, "joke_share_content", "");
			} else {
				final Intent intent = new Intent(activity, SinaWeiboAuthActivity.class);
				activity.startActivityForResult(intent, AppContext.weiboRequestCode);
			}
			break;
		case R.id.tv_share:
			StringBuffer text = new StringBuffer();
			// Unlike the Weibo branch, image parts are left out of the text; the item's imageUrl
			// is appended instead.
			for (KeyValuePair str : (ArrayList<KeyValuePair>) item.parts) {
				if (str.key != null) {
					text.append(str.key);
				}
			}
			// The shared text is all text parts, then two spaces, the image url and a fixed suffix.
			text.append("  " + item.imageUrl + "【分享来自天天Android客户端】");
			AppUtils.shareText(activity, text.toString());
			UmengAnalytics.recordEvent(activity,
					AppConstants.jokeSection, "joke_transpond_content", "");
			break;
		case R.id.layout_good_up:
			Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
			// The vote is applied directly here; ResultHandler makes the same calls when it gets
			// messages 1 and 2.
			HappyCollectionContentActivity.voteUp(activity, item);
			break;

		case R.id.layout_good_down:
			Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
			HappyCollectionContentActivity.voteDown(activity, item);
			break;

		default:
			break;
		}
	}
}
