package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

final class MentionItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    MentionItemClickListener(SinaWeiboShareActivity privatealbumsetactivity) {
        activity = privatealbumsetactivity;
    }

    /**
     * Appends "@" plus the tapped friend's name and a trailing space to the existing text. It then
     * shows progressView and makes the list invisible.
     */
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        String s = (String) activity.friends. get(i);
        activity.progressView.setVisibility(View.VISIBLE);
        activity.friendsList.setVisibility(View.INVISIBLE);
        String s1 = activity.contentInput.getText().toString();
        s1 = (new StringBuilder(String.valueOf(s1))).append("@").append(s).append(" ").toString();
        activity.contentInput.setText(s1);
    }

    private final SinaWeiboShareActivity activity;
}
