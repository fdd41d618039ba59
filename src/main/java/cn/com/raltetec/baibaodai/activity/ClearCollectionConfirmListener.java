/*
 * Confirms clearing all collections: closes the dialog, deletes every stored collection, then
 * empties the in-memory list and refreshes the adapter so the screen matches the database, and
 * shows a success toast.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.database.HappyDatabase;
import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

final class ClearCollectionConfirmListener
  implements View.OnClickListener
{
  final HappyCollectionListActivity activity;
  private final MessageDialog dialog;

  ClearCollectionConfirmListener(HappyCollectionListActivity activity, MessageDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
    HappyDatabase.getInstance(this.activity).clearCollections();
    this.activity.items.clear();
    this.activity.adapter.notifyDataSetChanged();
    Toast.makeText(this.activity, "删除所有收藏内容成功", Toast.LENGTH_SHORT).show();
  }
}
