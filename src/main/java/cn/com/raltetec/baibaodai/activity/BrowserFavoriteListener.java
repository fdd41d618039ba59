/*
 * Handles the browser's favorite button. A page that is not yet collected is added to favorites
 * and the button is shown as selected, while an already collected page only gets a toast saying
 * so.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.Toast;

final class BrowserFavoriteListener
  implements View.OnClickListener
{
  final BrowserActivity activity;

  BrowserFavoriteListener(BrowserActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    if (!this.activity.collected)
    {
      BrowserActivity.addToFavorites(this.activity);
      v.setSelected(true);
      return;
    }
    Toast.makeText(this.activity, "您已经收藏过了", 1000).show();
  }
}
