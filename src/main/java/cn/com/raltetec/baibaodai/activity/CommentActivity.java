/*
 * Shows the comments for one article, whose id comes from the "id" intent extra, and lets the user
 * post a new one. Pages are requested through TaskManager with a CommentDataCallback, and the rows
 * end up in showComments, which builds the adapter on first use and appends to it. The result of a
 * submission comes back to onResult, which passes it on as a message to CommentSubmitHandler. The
 * page, loading and noMore fields are package-private, so the helper classes built with this
 * activity can reach them.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;

public class CommentActivity extends BaseActivity {

	/**
	 * Stays null until the first non-empty page arrives, so the list has no adapter before that.
	 */
	CommentListAdapter adapter;
	ListView listView;
	/**
	 * Offset sent as the request extra: 1 for the first request, then 21, 41 and so on, since
	 * loadNextPage adds 20 each time.
	 */
	int page = 1;
	String articleId;
	/**
	 * Set by loadPage and cleared only by finishLoading.
	 */
	boolean loading;
	/**
	 * Set once a page comes back empty; nothing in this class clears it.
	 */
	boolean noMore;
	/**
	 * Placeholder added next to the list in onCreate and removed when the first page answers.
	 */
	View emptyView = null;
	private Handler handler = new CommentSubmitHandler(this);

	/**
	 * msg.obj must be an ArrayList of String[] rows or null. Null means the fetch failed and shows
	 * a toast; an empty list sets noMore. On page 1 the placeholder is detached before any of
	 * these cases, even on failure.
	 */
	static void showComments(CommentActivity activity, Message msg) {
		if (activity.page == 1) {
			((ViewGroup) activity.listView.getParent()).removeView(activity.emptyView);
			activity.listView.setEmptyView(null);
		}
		ArrayList comments = (ArrayList) msg.obj;
		if (comments != null) {
			if (comments.size() != 0) {
				if (activity.adapter == null) {
					activity.adapter = new CommentListAdapter(activity, activity);
					activity.listView.setAdapter(activity.adapter);
				}
				int size = comments.size();
				for (int i = 0; i < size; i++) {
					activity.adapter.addRow((String[]) comments.get(i));
				}
				// Called once after all rows are added, so the list redraws once per page.
				activity.adapter.notifyDataSetChanged();
				return;
			}
			// an empty page means there are no further comments
			activity.noMore = true;
		} else {
			Toast.makeText(activity, "获取评论失败", 1000).show();
		}
	}

	@Override
	public final void onResult(Request request) {
		
		// Only submit results are handled here, because list requests carry their own
		// CommentDataCallback. The outcome goes to the handler as arg1 (1 for success, -1 for
		// anything else), so the UI reaction runs on the handler's looper.
		if (request.type == AppConstants.commentSubmitRequest) {
			Message msg = new Message();
			msg.what = AppConstants.commentSubmitRequest;
			
			if (request.result == 1) {
				msg.arg1 = 1;
			} else {
				msg.arg1 = -1;
			}

			handler.sendMessage(msg);
		}
	}
	
	/**
	 * The page string travels in extra and the article id in the url field, which is the layout
	 * this request type uses.
	 */
	private void loadPage(String page) {
		loading = true;
		Request request = new Request(AppConstants.commentListRequest, new CommentDataCallback(this));
		request.extra = page;
		request.url = articleId;
		TaskManager.getInstance().dispatch(request);
	}

	static void loadNextPage(CommentActivity activity) {
		Toast.makeText(activity, "正在读取下一页评论", 500).show();
		activity.page += 20;
		activity.loadPage(String.valueOf(activity.page));
	}

	/**
	 * Empty input only shows a toast. Otherwise the text and the article id are sent with the
	 * activity itself as callback, so the answer arrives in onResult.
	 */
	static void submitComment(CommentActivity activity) {
		EditText input = (EditText) activity.findViewById(R.id.comment_edit);
		if (input.getText().length() == 0) {
			Toast.makeText(activity, "请输入评论", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "正在提交...", Toast.LENGTH_SHORT).show();
			Request request = new Request(AppConstants.commentSubmitRequest, activity);
			request.extra = input.getText().toString();
			request.url = activity.articleId;
			TaskManager.getInstance().dispatch(request);
		}
	}

	static void finishLoading(CommentActivity activity) {
		activity.loading = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.comment_layout);
		// Stored in isHtml; nothing else in this class reads it.
		isHtml = this.getIntent().getStringExtra("ishtml");
		listView = (ListView) findViewById(R.id.general_list);

		listView.setOnScrollListener(new CommentScrollListener(this));
		articleId = getIntent().getStringExtra("id");

		TextView headerText = (TextView) findViewById(R.id.header);
		headerText.setText("发表评论");

		Button btn = (Button) findViewById(R.id.btn_left);
		btn.setOnClickListener(new CommentCloseListener(this));

		// This view acts as the submit button.
		View hiddenThumb = findViewById(R.id.more_thumb);
		hiddenThumb.setOnClickListener(new CommentSubmitClickListener(this));

		// Inflated as GONE and set as the list's empty view. Because the list has no adapter yet,
		// AdapterView shows this view until the first page is handled.
		emptyView = View.inflate(this, R.layout.empty_state, null);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		emptyView.setLayoutParams(lp);
		emptyView.setVisibility(View.GONE);
		listView.setEmptyView(emptyView);

		((ViewGroup) listView.getParent()).addView(emptyView);

		// First request, with page still 1.
		this.loadPage(String.valueOf(page));
	}
	
	String isHtml;

}
