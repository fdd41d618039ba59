/*
 * Adds a mention of the tapped friend to the end of the share text, as @name followed by a space,
 * and hides the friends list while showing the progress view.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

final class MentionItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    MentionItemClickListener(SinaWeiboShareActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        String name = (String) activity.friends.get(position);
        activity.progressView.setVisibility(View.VISIBLE);
        activity.friendsList.setVisibility(View.INVISIBLE);
        String text = activity.contentInput.getText().toString();
        // For text 'hi' and friend name 'a', the input becomes 'hi@a '.
        text = text + "@" + name + " ";
        activity.contentInput.setText(text);
    }

    private final SinaWeiboShareActivity activity;
}
