package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import cn.com.raltetec.baibaodai.R;

/**
 * 公共popupWindow
 */
public final class MenuPopupWindow extends PopupWindow {

	/**
	 * View 创建PopupWindow填充的view
	 */
	private View contentView;

	/**
	 * @param context
	 *            上下文
	 * @param flag
	 *            需要高亮背景的按钮序号
	 */
	public MenuPopupWindow(Context context, int flag) {
		super(context);
		// Inflated without a parent, and all three buttons are looked up from this view.
		this.contentView = View.inflate(context, R.layout.popup_add_atavars, null);
		this.setContentView(this.contentView);// 设置View
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的宽
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置透明背景
		// Focusable, so the window takes key events such as back.
		this.setFocusable(true);

		// flag 0, 1 and 2 highlight the flashlight, emergency light and neon light buttons. Any
		// other value highlights nothing.
		if (flag == 0) {
			contentView.findViewById(R.id.btn_flashlight).setBackgroundResource(R.drawable.bg_red_toast);
		} else if (flag == 1) {
			contentView.findViewById(R.id.btn_emergencylight).setBackgroundResource(R.drawable.bg_red_toast);
		} else if (flag == 2) {
			contentView.findViewById(R.id.btn_neonlight).setBackgroundResource(R.drawable.bg_red_toast);
		}
	}

	/**
	 * 监听点击当前项
	 * 
	 * @param ocl
	 *            监听事件
	 */
	public final void setOnButtonClickListener(View.OnClickListener ocl) {
		// 添加事件
		contentView.findViewById(R.id.btn_flashlight).setOnClickListener(ocl);
		// One listener serves all three buttons, so it must tell them apart by view id.
		contentView.findViewById(R.id.btn_emergencylight).setOnClickListener(ocl);
		contentView.findViewById(R.id.btn_neonlight).setOnClickListener(ocl);
	}

	/**
	 * 关闭PopupWindow
	 */
	@Override
	public final void dismiss() {
		// Only calls super, so it behaves the same as PopupWindow.dismiss().
		super.dismiss();
	}

}
