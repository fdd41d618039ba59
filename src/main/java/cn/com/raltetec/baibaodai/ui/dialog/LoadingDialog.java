/*
 * Shows a centred, untitled dialog with the loading layout as soon as it is constructed. show() in
 * the constructor runs onCreate, which applies the window settings and keeps a reference to the
 * layout's text view.
 */
package cn.com.raltetec.baibaodai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

/**
 * 加载横幅对话框
 */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        // Exceptions from show() are caught and ignored.
        try {
            this.show();
        } catch (Exception ex) {
        }
    }

    private TextView messageView;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawableResource(R.drawable.bg);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Looked up after setContentView, since the view does not exist before it.
        this.messageView = (TextView) this.findViewById(R.id.dialog_loading_text);
    }
}
