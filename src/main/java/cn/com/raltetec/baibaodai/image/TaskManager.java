/*
 * Runs background requests. dispatch maps a Request's type to a task class, builds the task with
 * the stored Context and the request, and hands it to one shared pool. Each task then calls the
 * request's listener itself, and dispatch returns at once with no result. setContext must be
 * called before dispatching, because every task takes the context held at dispatch time.
 * RefreshTask is one caller: it sends pollRequest from its timer thread.
 */
package cn.com.raltetec.baibaodai.image;

import android.content.Context;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.task.ColumnTask;
import cn.com.raltetec.baibaodai.task.DiggTask;
import cn.com.raltetec.baibaodai.task.FeedbackTask;
import cn.com.raltetec.baibaodai.task.HappyListTask;
import cn.com.raltetec.baibaodai.task.YaoqianTask;
import cn.com.raltetec.baibaodai.task.LocalListTask;
import cn.com.raltetec.baibaodai.task.PollTask;
import cn.com.raltetec.baibaodai.task.QueryTask;
import cn.com.raltetec.baibaodai.task.SortTask;
import cn.com.raltetec.baibaodai.task.StatBatchUploadTask;
import cn.com.raltetec.baibaodai.task.StatUploadTask;
import cn.com.raltetec.baibaodai.task.UsefulNumbersTask;
import cn.com.raltetec.baibaodai.task.WebsiteAddTask;
import cn.com.raltetec.baibaodai.task.WebsiteTypeTask;
import cn.com.raltetec.baibaodai.util.DateUtil;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskManager {
	private static TaskManager instance = null;
	private ThreadPoolExecutor executor = null;
	/**
	 * Given to every task that dispatch builds. It stays null until setContext runs.
	 */
	private Context context;

	private TaskManager() {
		// At most 12 threads, which end after 30 idle seconds, and an unbounded queue: a request
		// beyond 12 waits its turn, so none is dropped and each listener is called.
		executor = new ThreadPoolExecutor(12, 12, 30,
				TimeUnit.SECONDS, new LinkedBlockingQueue(),
				new ThreadPoolExecutor.DiscardPolicy());
		// Without this, core threads would stay alive for good. With it, an idle pool shrinks to
		// zero threads and new ones start on demand.
		executor.allowCoreThreadTimeOut(true);
	}

	/**
	 * Lazily creates the single manager. The pool is built then and reused for every dispatch.
	 */
	public static TaskManager getInstance() {
		if (instance == null) {
			instance = new TaskManager();
		}
		return instance;
	}

	public final void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Accepts any Object, but only a Request whose type matches one of the constants below starts
	 * a task. Any other object or type is dropped silently, and no listener is called.
	 */
	public final void dispatch(Object task) {
		// requestTime is refreshed on every call, before any type check, so even ignored objects
		// update it.
		AppConstants.requestTime = DateUtil.getOffsetTimestamp();
		if (task instanceof Request) {
			Request request = (Request) task;
			// The type checks run in this order and stop at the first match. Each match builds a
			// new task object for this one request.
			if (request.type == AppConstants.columnRequest) {
				ColumnTask t = new ColumnTask(this.context, request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.usefulNumbersRequest) {
				UsefulNumbersTask t = new UsefulNumbersTask(this.context,
						request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.websiteAddRequest) {
				WebsiteAddTask t = new WebsiteAddTask(this.context, request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.happyListRequest) {
				HappyListTask t = new HappyListTask(this.context, request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.websiteTypeRequest) {
				WebsiteTypeTask t = new WebsiteTypeTask(this.context, request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.yaoqianRequest) {
				YaoqianTask t = new YaoqianTask(this.context, request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.versionRequest) {
				QueryTask t = new QueryTask(this.context, request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.statBatchUploadRequest) {
				StatBatchUploadTask t = new StatBatchUploadTask(this.context,
						request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.statUploadRequest) {
				StatUploadTask t = new StatUploadTask(this.context, request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.happySortRequest) {
				SortTask t = new SortTask(this.context, request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.diggRequest) {
				DiggTask t = new DiggTask(this.context, request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.collectionRequest) {
				LocalListTask t = new LocalListTask(this.context, request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.feedbackRequest) {
				FeedbackTask t = new FeedbackTask(this.context, request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.pollRequest) {
				// The poll request that RefreshTask sends every ten minutes is handled here.
				PollTask t = new PollTask(this.context, request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.commentSubmitRequest) {
				// Only the two comment tasks receive the manager itself as well as the context.
				SubmitTask t = new SubmitTask(this, this.context, request);
				this.executor.execute(t);
			} else if (request.type == AppConstants.commentListRequest) {
				CommentListTask t = new CommentListTask(this, this.context, request);
				this.executor.execute(t);
			}
		}
	}
}
