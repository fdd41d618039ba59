/*
 * Full-width popup from the input_popup layout with a single text field and the soft keyboard
 * shown. The listener passed to setConfirmListener goes on the confirm button and is also kept in
 * confirmListener. InputEditorActionListener uses it so the keyboard's search or Enter key acts
 * the same as a tap. getInputText returns the field's current text.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import cn.com.raltetec.baibaodai.R;

public final class InputPopup extends PopupWindow {

	View contentView;
	
	/**
	 * Stays null until setConfirmListener is called.
	 */
	View.OnClickListener confirmListener;
	
	private EditText content;
	
	public InputPopup(Context context) {
		super(context);
		contentView = View.inflate(context, R.layout.input_popup, null);
		setContentView(contentView);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);  
		setBackgroundDrawable(dw);
		setFocusable(true);
		// Setup the content
		content = (EditText) contentView
				.findViewById(R.id.input);
		// The search action gives the keyboard a search key, whose press reaches
		// InputEditorActionListener with IME_ACTION_SEARCH.
		content.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		content.setInputType(InputType.TYPE_CLASS_TEXT);
		content.setOnEditorActionListener(new InputEditorActionListener(this));
	}
	
	public final String getInputText() {
		return content.getText().toString();
	}
	
	// On set of onclick listener, attach it to the search button
	public final void setConfirmListener(View.OnClickListener l) {
		this.confirmListener = l;
		contentView.findViewById(R.id.confirm)
			.setOnClickListener(l);
	}
	
}
