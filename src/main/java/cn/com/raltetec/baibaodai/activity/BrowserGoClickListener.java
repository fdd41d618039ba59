package cn.com.raltetec.baibaodai.activity;

import android.net.Uri;
import android.view.View;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.component.InputPopup;

final class BrowserGoClickListener implements View.OnClickListener
{
    final BrowserActivity activity;

    private final InputPopup dialog;

    BrowserGoClickListener(final BrowserActivity activity, final InputPopup dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v)
    {
        if (v.getId() == R.id.confirm)
        {
            activity.urlInput.setHint(dialog.getInputText());
            activity.url = dialog.getInputText();
            // An empty entry falls back to a fixed start page.
            if (activity.url.equals(""))
            {
            	activity.url = "http://wap.hao123.com";
            }
            // 检测输入的内容是否为网址
            if (!activity.url.startsWith("http"))
            {
                // 是网址
                if (activity.url
                        .matches("[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?"))
                {
                    // The pattern wants letters, digits, dots or hyphens, a dot, a two to four
                    // letter suffix, an optional port and an optional path, so "hello world" fails
                    // it and becomes a search.
                    activity.url = "http://" + activity.url;
                }
                // 不是网址，作为搜索关键字处理
                else
                {
                	activity.url = "http://www.baidu.com/s?wd=" + Uri.encode(activity.url);
                }
            }
            activity.loadContent();
        }

        // 延时一下再取消
        activity.webView.postDelayed(new BrowserDismissRunnable(this, dialog), 100);
    }
}
