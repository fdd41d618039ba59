/*
 * Parses one page of the friends list on the UI thread, then either stops or schedules the next
 * page through the activity's loadHandler. The activity's cursor accumulates across pages, so
 * paging continues while it is below total_number and next_cursor is positive.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class FriendsParseRunnable implements Runnable {

    FriendsParseRunnable(FriendsRequestListener listener, String s) {
        this.listener = listener;
        json = s;
    }

    /**
     * Collects each user's name, adds the count to cursor and passes the names to addFriends. A
     * missing field or a bad number ends it silently.
     */
    public final void run() {
        try {
        	JSONObject obj = new JSONObject(json);
        	JSONArray userArr = obj.getJSONArray("users");
            int count = userArr.length();
            ArrayList names = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                JSONObject jsonobject = userArr.getJSONObject(i);
                names.add(jsonobject.getString("name"));
            }

            listener.activity.friendsTotal = Integer.parseInt(obj.getString("total_number"));
            listener.activity.cursor = listener.activity.cursor + count;
            SinaWeiboShareActivity.addFriends(listener.activity, names);
            int nextCursor = Integer.parseInt(obj.getString("next_cursor"));
            // With a total of 120, after two pages of 50 the cursor is 100, so a next_cursor of
            // 100 schedules a third page. A next_cursor of 0 stops even below the total.
            if (listener.activity.cursor >= listener.activity.friendsTotal || nextCursor <= 0)
                return;

            Message message = new Message();
            message.what = 1;
            message.arg1 = nextCursor;
            // Message 1 starts the next fetch after 500 ms.
            listener.activity.loadHandler.sendMessageDelayed(message, 500L);
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    final FriendsRequestListener listener;
    private final String json;
}
