/*
 * Lists the user's saved humor collection, with a selection mode and a way to clear everything.
 * onCreate dispatches a collectionRequest and attaches an adapter over a list that starts empty.
 * onResult turns the response into a message for the handler. Item clicks, long clicks and the
 * delete-all dialog buttons are handled by separate listener classes. Back leaves selection mode
 * before it can close the screen.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.model.CategoryNode;
import cn.com.raltetec.baibaodai.ui.adapter.HistoryAdapter;
import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

import java.util.ArrayList;

/**
 * The Class 搞笑收集.
 */
public class HappyCollectionListActivity extends BaseActivity {
	
	/** The items. */
	ArrayList items;
	
	/** The adapter. */
	HistoryAdapter adapter;
	
	/** The selection mode. */
	boolean selectionMode = false;
	
	/** The listview. */
	private ListView listView;
	
	/** The OnItemClickListener. */
	private AdapterView.OnItemClickListener itemClickListener = new CollectionItemClickListener(this);
	
	/** The handler. */
	private Handler handler = new CollectionDataHandler(this);
	
	/** The container. */
	LinearLayout container = null;
	
	/** The empty view. */
	ImageView emptyView = null;

	/**
	 * 进入选择模式.
	 * @param activity 当前界面
	 */
	static void enterSelectionMode(HappyCollectionListActivity activity) {
		// This only sets the flag. Leaving the mode happens in onKeyDown, which also cancels the
		// adapter's editing state.
		activity.selectionMode = true;
	}

	/**
	 * Result.
	 * @param request 请求
	 */
	@Override
	public final void onResult(Request request) {
		// Only collectionRequest responses are handled. Statuses -1 and 1 post a message; any other
		// status is dropped.
		if (request.type == AppConstants.collectionRequest) {
			Message msg = new Message();
			msg.what = AppConstants.collectionRequest;
			switch (request.result) {
				case -1 :
					msg.arg1 = -1;
					handler.sendMessage(msg);
					break;
				case 1 :
					// On success the payload is read as a CategoryNode, and only its children are
					// passed on as msg.obj.
					CategoryNode cn = (CategoryNode) request.payload;
					msg.arg1 = 1;
					msg.obj = cn.children;
					handler.sendMessage(msg);
					break;
				default :
					break;
			}
		}
	}

	/**
	 * 删除全部.
	 * 
	 * @param view
	 *            视图
	 */
	public void delAll(View view) {
		// The dialog itself deletes nothing: clearing is left to the positive button's listener,
		// and both listeners receive the same dialog.
		final MessageDialog dialog = new MessageDialog(this);
		dialog.setTitleText("删除提示")
				.setMessageText("是否确认要删除所有收藏内容？")
				.setPositiveButton("确定",
						new ClearCollectionConfirmListener(this, dialog))
				.setNegativeButton("取消", new CancelDialogListener(this, dialog)).show();
	}

	/**
	 * Called when the activity is first created.
	 * @param savedInstanceState 保存的InstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.happycollectionlist);
		container = (LinearLayout) findViewById(R.id.container);
		listView = (ListView) findViewById(R.id.listview);
		items = new ArrayList();
		// TaskManager is given the application context before the request below is dispatched.
		TaskManager.getInstance().setContext(getApplication());
		Request request = new Request(AppConstants.collectionRequest, this);
		// The request is dispatched while the adapter is still being built over the empty items
		// list, and its answer comes back through onResult.
		TaskManager.getInstance().dispatch(request);
		container.setVisibility(View.VISIBLE);
		adapter = new HistoryAdapter(this, items, listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(new CollectionLongClickListener(this));
		
		UmengAnalytics.recordEvent(this, AppConstants.jokeSection, "joke_sort_open", "");
	}

	/**
	 * Override onKeyDown.
	 * @param keyCode 键盘编码
	 * @param event 键盘事件
	 * @return the boolean
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			
			// The close event is recorded on every back press, including one that only leaves
			// selection mode.
			UmengAnalytics.recordEvent(this, AppConstants.jokeSection, "joke_sort_close", "");
			
			if (selectionMode) {
				selectionMode = false;
				adapter.cancelEditing();
				adapter.notifyDataSetChanged();
				// Returning here skips super.onKeyDown, so this press ends selection mode without
				// closing the screen.
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
