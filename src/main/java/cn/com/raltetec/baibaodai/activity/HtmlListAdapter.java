/*
 * Shows SelectDayResultActivity's times strings in a list, one template row each, with each string
 * rendered as HTML into itemText.
 */
package cn.com.raltetec.baibaodai.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

public final class HtmlListAdapter extends BaseAdapter {

    public HtmlListAdapter(SelectDayResultActivity activity) {
        this.activity = activity;
    }

    private String getText(int i) {
        return (String) activity.times.get(i);
    }

    public final int getCount() {
        return activity.times.size();
    }

    /**
     * getItem gives the raw string, not the HTML rendering.
     */
    public final Object getItem(int i) {
        return getText(i);
    }

    public final long getItemId(int i) {
        return 0L;
    }

    public final View getView(int i, View view, ViewGroup parent) {
        String s = getText(i);
        // Only a null view is inflated; a recycled row keeps its layout and just gets new text.
        if (view == null)
            view = View.inflate(activity, R.layout.template, null);
        ((TextView) view.findViewById(R.id.itemText)).setText(Html.fromHtml(s));
        return view;
    }

    final SelectDayResultActivity activity;
}
