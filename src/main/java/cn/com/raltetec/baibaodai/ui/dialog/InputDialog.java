/*
 * Shows a centred, untitled dialog with a title, an editable text field and two buttons, set up
 * through chained setters. show() in the constructor runs onCreate first, so the layout is in
 * place for the setters. getInputText returns whatever the field holds when a button listener
 * calls it.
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
import android.widget.EditText;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

/**
 * 文本输入对话框
 */
public final class InputDialog extends Dialog {

    public InputDialog(Context context) {
        super(context, R.style.dialog);
        // Triggers onCreate, which creates the views; any exception is caught and ignored.
        try {
            this.show();
        } catch (Exception ex) {
        }
    }

    public final InputDialog setInputText(CharSequence text) {
        // Null keeps the field's current contents.
        if (text != null) {
            ((EditText) this.findViewById(R.id.dialog_input_text)).setText(text);
        }
        return this;
    }

    public final InputDialog setTitleText(String text) {
        ((TextView) this.findViewById(R.id.dialog_title_text)).setText(text);
        return this;
    }

    public final InputDialog setPositiveButton(String text, View.OnClickListener listener) {
        Button button = (Button) this.findViewById(R.id.dialog_positive_button);
        button.setText(text);
        button.setOnClickListener(listener);
        return this;
    }

    public final String getInputText() {
        // Converts the Editable to a String on each call; an empty field gives an empty string.
        return ((EditText) this.findViewById(R.id.dialog_input_text)).getText().toString();
    }

    public final InputDialog setNegativeButton(String text, View.OnClickListener listener) {
        Button button = (Button) this.findViewById(R.id.dialog_negative_button);
        button.setText(text);
        button.setOnClickListener(listener);
        return this;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_input);
        getWindow().setBackgroundDrawableResource(R.drawable.bg);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Zero x and y offsets with CENTER gravity keep the window centred.
        params.x = 0;
        params.y = 0;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
