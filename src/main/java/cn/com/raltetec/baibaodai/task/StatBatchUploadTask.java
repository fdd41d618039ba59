/*
 * Uploads all stat rows stored in StatDatabase in a single request, reports result 1 to the
 * listener, then deletes every row from the table. An exception from the upload skips both the
 * report and the delete, so the rows wait for the next batch.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;

import cn.com.raltetec.baibaodai.config.HttpStatusException;
import cn.com.raltetec.baibaodai.database.StatDatabase;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.ServerApi;
import cn.com.raltetec.baibaodai.model.LogEntry;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.ResultHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;

public final class StatBatchUploadTask extends BaseTask {

	public StatBatchUploadTask(Context context, Request request) {
		super(context, request);
	}

	@Override
	public void run() {
		HttpResult response = new HttpResult();
		ResultHandler result = new ResultHandler();
		// Read before the try. getAllStats itself turns read failures into an empty list.
		ArrayList<LogEntry> datas = StatDatabase.getInstance(context)
				.getAllStats();
		try {
			// With an empty table no request is sent, and the task still reports 1 and runs the
			// clear.
			if (datas.size() > 0) {
				response = ServerApi.uploadData(context, datas);
				// The reply is parsed, but its code does not decide anything. The clear below runs
				// unless something throws.
				XmlParser.parse(result, response.getData());
			}
			request.result = 1;
			request.listener.onResult(request);
			StatDatabase.getInstance(context).clearStats();
		} catch (ClientProtocolException e) {
			// On these exceptions the listener is not called and the stored rows stay.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (HttpStatusException e) {
			e.printStackTrace();
		}
	}

}
