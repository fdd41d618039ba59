/*
 * Clears cached data off the UI thread and then updates the settings screen. The background step
 * deletes the images folder under the data directory, empties three database tables and clears the
 * preferences. The finish step runs on the UI thread, closes the loading dialog and resets the
 * displayed cache size.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.Html;
import android.widget.TextView;

import java.io.File;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.database.HappyDatabase;
import cn.com.raltetec.baibaodai.ui.dialog.LoadingDialog;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class ClearCacheTask extends AsyncTask
{
  final ClearCacheClickListener owner;
  private final LoadingDialog dialog;

  ClearCacheTask(ClearCacheClickListener owner, LoadingDialog dialog)
  {
    this.owner = owner;
    this.dialog = dialog;
  }

  protected final Object doInBackground(Object[] params)
  {
    File imagesDir = new File(AppConstants.dataDir + "images/");
    this.owner.activity.deleteRecursively(imagesDir);
    HappyDatabase.getInstance(this.owner.activity).getWritableDatabase().execSQL("delete from happy_area");
    HappyDatabase.getInstance(this.owner.activity).getWritableDatabase().execSQL("delete from happy_cotent");
    HappyDatabase.getInstance(this.owner.activity).getWritableDatabase().execSQL("delete from happy_cotent_collection");
    SharedPrefs.clearPreferences(this.owner.activity);
    // Adds 200 ms before completion, so the loading dialog stays up at least that long even when
    // the deletions are instant.
    SystemClock.sleep(200L);
    return null;
  }

  protected final void onPostExecute(Object result)
  {
    super.onPostExecute(result);
    this.dialog.dismiss();
    // The field is set before it is formatted into the label, so the label reads "0.00M" in grey
    // and later reads of cacheSize see the cleared value.
    this.owner.activity.cacheSize = "0.00";
    ((TextView)this.owner.activity.findViewById(2131427513)).setText(Html.fromHtml("清除缓存 <font color='#8d8d8d'>" + this.owner.activity.cacheSize + "M</font>"));
  }
}
