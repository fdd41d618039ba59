/*
 * Keeps a counter view in step with the share text, recounting the whole input with weiboLength on
 * every change.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

final class CharCountTextWatcher implements TextWatcher {

    CharCountTextWatcher(SinaWeiboShareActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence s, int i, int j, int k) {
    }

    public final void onTextChanged(CharSequence s, int i, int j, int k) {
        // Shows the characters left, or in red how far the text exceeds 140
        int l = SinaWeiboShareActivity.weiboLength(activity.contentInput.getText().toString());
        // At exactly 140 the counter shows 0 in the resource colour. At 150 it shows 10 in red,
        // and at 100 it shows 40.
        if (l <= 140) {
            l = 140 - l;
            activity.limitView.setTextColor(activity.getResources().getColor(0x7f080000));
        } else {
            l = l - 140;
            activity.limitView.setTextColor(Color.RED);
        }
        activity.limitView.setText(String.valueOf(l));
    }

    private final SinaWeiboShareActivity activity;
}
