/*
 * Shows a centred, untitled dialog with a message, a check box and two buttons, set up through
 * chained setters. The constructor calls show(), which runs onCreate and inflates the layout, so
 * the setters can find their views right after construction. isCheckBoxChecked reads the box
 * whenever a button listener asks.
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
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

/**
 * 带CheckBox的对话框
 */
public final class CheckBoxDialog extends Dialog {

    public CheckBoxDialog(Context context) {
        super(context, R.style.dialog);
        // Showing here triggers onCreate, so the layout exists before the constructor returns;
        // exceptions from show() are caught and ignored.
        try {
            this.show();
        } catch (Exception ex) {
        }
    }

    public final CheckBoxDialog setMessageText(CharSequence text) {
        // A null message leaves the layout's text unchanged.
        if (text != null) {
            ((TextView) this.findViewById(R.id.dialog_message_text)).setText(text);
        }
        return this;
    }

    public final CheckBoxDialog setTitleText(String text) {
        ((TextView) this.findViewById(R.id.dialog_title_text)).setText(text);
        return this;
    }

    public final CheckBoxDialog setPositiveButton(String text, View.OnClickListener listener) {
        Button button = (Button) this.findViewById(R.id.dialog_positive_button);
        button.setText(text);
        button.setOnClickListener(listener);
        return this;
    }

    public final CheckBoxDialog setCheckBoxText(CharSequence text) {
        if (text != null) {
            ((TextView) this.findViewById(R.id.dialog_checkbox_text)).setText(text);
        }
        return this;
    }

    /**
     * The state is read on each call, so it reflects what the user has ticked at the moment a
     * button listener asks.
     */
    public final boolean isCheckBoxChecked() {
        return ((CheckBox) this.findViewById(R.id.dialog_checkbox)).isChecked();
    }


    public final CheckBoxDialog setNegativeButton(String text, View.OnClickListener listener) {
        Button button = (Button) this.findViewById(R.id.dialog_negative_button);
        button.setText(text);
        button.setOnClickListener(listener);
        return this;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, and this order does that.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_checkbox);
        getWindow().setBackgroundDrawableResource(R.drawable.bg);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Zero offsets with CENTER gravity keep the window in the centre of the screen.
        params.x = 0;
        params.y = 0;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
