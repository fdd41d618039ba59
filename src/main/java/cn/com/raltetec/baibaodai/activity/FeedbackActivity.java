/*
 * Collects a feedback text and contact details, sends them through TaskManager as a
 * feedbackRequest, and reports the outcome. submit validates the fields and dispatches the
 * request. onResult receives the answer and posts a message with the outcome to a handler, so
 * reporting goes through that handler's queue rather than happening inside onResult.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;

/**
 * The Class 意见反馈.
 */
public class FeedbackActivity extends BaseActivity {
	
	/** The handler. */
	private Handler handler = new FeedbackHandler(
			FeedbackActivity.this);

	/**
	 * Result.
	 * 
	 * @param request
	 *            请求
	 */
	@Override
	public final void onResult(Request request) {
		// Only feedbackRequest responses are handled. Others are dropped without a message.
		if (request.type == AppConstants.feedbackRequest) {
			Message message = new Message();
			message.what = AppConstants.feedbackRequest;
			// Result 1 is passed on as success (arg1 = 1). Every other result value, including 0,
			// becomes -1.
			if (request.result == 1) {
				message.arg1 = 1;
			} else {
				message.arg1 = -1;
			}
			handler.sendMessage(message);
		}
	}

	/**
	 * Override setupContent().
	 */
	@Override
	protected final void setupContent() {
	}

	/**
	 * Called when the activity is first created.
	 * 
	 * @param savedInstanceState
	 *            保存的InstanceState
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		TextView title = (TextView) findViewById(R.id.header_title);
		title.setText("意见反馈");
		Button close = (Button) findViewById(R.id.header_close);
		close.setOnClickListener(new FeedbackCloseListener(this));
	}

	/**
	 * Submit.
	 * 
	 * @param view
	 *            视图
	 */
	public void submit(View view) {
		EditText content = (EditText) findViewById(R.id.feedback_content);
		EditText contact = (EditText) findViewById(R.id.contactway);
		// Content is checked before contact, so with both empty only the feedback prompt appears.
		// Nothing is sent until both are non-empty.
		if (content.getText().length() == 0) {
			Toast.makeText(this, "请输入反馈意见", Toast.LENGTH_SHORT).show();
		} else if (contact.getText().length() == 0) {
			Toast.makeText(this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
		} else {
			RadioButton reRadioButton = (RadioButton) findViewById(R.id.sex_male);
			Toast.makeText(this, "正在提交...", Toast.LENGTH_SHORT).show();
			Request requestModel = new Request(AppConstants.feedbackRequest,
					this);
			// The request's extra field carries the feedback text, and its url field carries the
			// contact details rather than a web address.
			requestModel.extra = content.getText().toString();
			requestModel.url = contact.getText().toString();
			// The type, in retryCount, is 1 when sex_male is checked and 2 otherwise.
			requestModel.retryCount = reRadioButton.isChecked() ? 1 : 2;
			TaskManager.getInstance().dispatch(requestModel);
		}
	}

}
