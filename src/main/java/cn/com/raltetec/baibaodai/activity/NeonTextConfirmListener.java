/*
 * Applies the text typed in the neon input dialog. Non-empty text is saved under neon_light_text,
 * shown in the scrolling text, and the dialog closes. Empty input keeps the dialog open and shows
 * a prompt.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.ui.dialog.InputDialog;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class NeonTextConfirmListener
  implements View.OnClickListener
{
  final NeonLightActivity activity;
  private final InputDialog inputDialog;

  NeonTextConfirmListener(NeonLightActivity activity, InputDialog inputDialog)
  {
    this.activity = activity;
    this.inputDialog = inputDialog;
  }

  public final void onClick(View view)
  {
    String text = this.inputDialog.getInputText();
    // Only the length is checked, so text made of spaces is accepted.
    if (text.length() > 0)
    {
      SharedPrefs.putString(this.activity, "neon_light_text", text);
      this.activity.scrollText.setText(text);
      this.inputDialog.cancel();
      return;
    }
    Toast.makeText(this.activity, "请输入要显示的文字", Toast.LENGTH_SHORT).show();
  }
}
