/*
 * Shows a centred, untitled message dialog with a title, a message, and positive and negative
 * buttons. Each is set through a chained setter that returns the dialog. The constructor calls
 * show(), which runs onCreate and inflates the layout, so the setters work right after
 * construction.
 */
package cn.com.raltetec.baibaodai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

/**
 * 消息对话框
 */
public final class MessageDialog extends Dialog {

    public MessageDialog(Context context) {
        super(context, R.style.dialog);
        // Showing here triggers onCreate before any setter runs; an exception from show() is
        // caught and ignored.
        try {
            this.show();
        } catch (Exception ex) {
        }
    }

    /**
     * @param text 提示消息
     */
    public final MessageDialog setMessageText(CharSequence text) {
        // Null leaves the layout's default text in place.
        if (text != null) {
            ((TextView) this.findViewById(R.id.dialog_message_text)).setText(text);
        }
        return this;
    }

    /**
     * @param text 标题
     */
    public final MessageDialog setTitleText(String text) {
        ((TextView) this.findViewById(R.id.dialog_title_text)).setText(text);
        return this;
    }

    /**
     * @param text     确定按钮显示文本
     * @param listener 事件
     */
    public final MessageDialog setPositiveButton(String text, View.OnClickListener listener) {
        // Sets the label and the click listener; nothing here dismisses the dialog, so the
        // listener decides whether it closes.
        Button button = (Button) this.findViewById(R.id.dialog_positive_button);
        button.setText(text);
        button.setOnClickListener(listener);
        return this;
    }

    /**
     * @param text     取消按钮显示文本
     * @param listener 事件
     */
    public final MessageDialog setNegativeButton(String text, View.OnClickListener listener) {
        Button button = (Button) this.findViewById(R.id.dialog_negative_button);
        button.setText(text);
        button.setOnClickListener(listener);
        return this;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the window requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_message);
        getWindow().setBackgroundDrawableResource(R.drawable.bg);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Zero offsets with CENTER gravity place the window in the centre of the screen.
        params.x = 0;
        params.y = 0;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
