/*
 * Handles the action buttons on a content page, dispatching on the clicked view's id to vote up,
 * vote down, share as text, save to collections or share to Weibo. Each branch reads the
 * ContentItem from view tags and stores it in activity.currentItem, which ContentHandler later
 * compares with vote results to update the counters shown. Share text is built by joining the
 * non-null keys of the item's parts. Any other id does nothing.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.weibo.net.WeiboException;

import java.util.Iterator;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.database.HappyDatabase;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.model.KeyValuePair;
import cn.com.raltetec.baibaodai.util.AppUtils;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class ContentActionClickListener
  implements View.OnClickListener
{
  final HappyContentActivity activity;

  ContentActionClickListener(HappyContentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    default:
      return;
    case 2131427473:
      // For vote buttons the tag is the counter TextView, whose own tag holds the item; that view
      // is kept so ContentHandler can rewrite its label when the new count arrives.
      this.activity.topTitleView = ((TextView)view.getTag());
      this.activity.currentItem = ((ContentItem)this.activity.topTitleView.getTag());
      // The toast is shown before the vote request is made, so it does not report the request's
      // outcome.
      Toast.makeText(this.activity, "提交成功", Toast.LENGTH_SHORT).show();
      this.activity.voteUp(this.activity.currentItem);
      return;
    case 2131427476:
      this.activity.bottomTitleView = ((TextView)view.getTag());
      this.activity.currentItem = ((ContentItem)this.activity.bottomTitleView.getTag());
      Toast.makeText(this.activity, "提交成功", Toast.LENGTH_SHORT).show();
      this.activity.voteDown(this.activity.currentItem);
      return;
    case 2131427337:
      this.activity.currentItem = ((ContentItem)view.getTag());
      StringBuffer shareBuffer = new StringBuffer();
      // Keys are appended in list order with no separator; values are not used for plain text
      // sharing.
      Iterator shareIterator = this.activity.currentItem.parts.iterator();
      while (shareIterator.hasNext())
      {
        KeyValuePair part = (KeyValuePair)shareIterator.next();
        if (part.key != null)
          shareBuffer.append(part.key);
      }
      AppUtils.shareText(this.activity, shareBuffer.toString() + " 【下载天天，更多精彩内容等你看！http://app.example/wap/ 】");
      UmengAnalytics.recordEvent(this.activity, AppConstants.jokeSection, "joke_transpond_content", "");
      return;
    case 2131427331:
      this.activity.currentItem = ((ContentItem)view.getTag());
      UmengAnalytics.recordEvent(this.activity, AppConstants.jokeSection, "joke_collect_content", "");
      // The numeric id is turned into a string for the lookup; an item already collected gets a
      // notice and is not inserted again.
      if (HappyDatabase.getInstance(this.activity).isCollected(this.activity.currentItem.id + ""))
      {
        Toast.makeText(this.activity, "已经收藏过此内容", Toast.LENGTH_SHORT).show();
        return;
      }
      HappyDatabase.getInstance(this.activity).insertCollection(this.activity.currentItem.id, this.activity.currentItem.title, this.activity.currentItem.imageUrl, this.activity.currentItem.title, this.activity.currentItem.date, this.activity.currentItem.source, this.activity.currentItem.tops, this.activity.currentItem.downs, this.activity.currentItem.detail, this.activity.currentItem.sortKey, this.activity.currentItem.htmlUrl);
      Toast.makeText(this.activity, "收藏成功", Toast.LENGTH_SHORT).show();
      return;
    case 2131427338:
      // Sharing to Weibo needs a stored token and secret; otherwise authorize first.
      if ((SharedPrefs.getWeiboToken(this.activity) == null) || (SharedPrefs.getWeiboSecret(this.activity) == null))
      {
        // The auth screen's result comes back through startActivityForResult with
        // weiboRequestCode; the share itself is not retried here.
        this.activity.startActivityForResult(new Intent(this.activity, SinaWeiboAuthActivity.class), AppContext.weiboRequestCode);
        return;
      }
      try
      {
        this.activity.currentItem = ((ContentItem)view.getTag());
        StringBuffer textBuffer = new StringBuffer();
        String imageDir = AppConstants.dataDir + "images/";
        String imagePath = null;
        // When several parts carry a value, the last one wins; the image path is the images folder
        // plus the decimal hashCode of that value, and stays null when no part has one.
        Iterator partIterator = this.activity.currentItem.parts.iterator();
        while (partIterator.hasNext())
        {
          KeyValuePair part = (KeyValuePair)partIterator.next();
          if (part.key != null)
            textBuffer.append(part.key);
          if (part.value != null)
            imagePath = imageDir + Integer.toString(part.value.hashCode());
        }
        this.activity.shareToWeibo(textBuffer.toString(), imagePath);
      }
      catch (WeiboException e)
      {
        // A failed share is only logged, and the analytics event below is still recorded.
        e.printStackTrace();
      }
      UmengAnalytics.recordEvent(this.activity, AppConstants.jokeSection, "joke_share_content", "");
      return;
    }
  }
}
