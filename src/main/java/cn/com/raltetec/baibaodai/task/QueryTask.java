/*
 * Fetches the client version document through ApiClient, parses it with ClientUpdateHandler and
 * reports back through the request. request.result becomes 1, with the parsed clientInfo as
 * payload, when the result code is 0. It becomes -1 on any other code or on a protocol, I/O or
 * HTTP status failure. The listener is called once on each of these paths.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

import cn.com.raltetec.baibaodai.config.HttpStatusException;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.net.ApiClient;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.ClientUpdateHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;

public final class QueryTask extends BaseTask {

	@Override
	public final void run() {
		HttpResult result = new HttpResult();
		try {
			ClientUpdateHandler xmlp = new ClientUpdateHandler();
			XmlParser.parse(xmlp, ApiClient.getVersion(this.context).getData());
			// Only code 0 counts as success; on failure the payload is left as it was.
			if (xmlp.result.code == 0) {
				this.request.payload = xmlp.clientInfo;
				this.request.result = 1;
			} else {
				this.request.result = -1;
			}
			this.request.listener.onResult(this.request);
		} catch (ClientProtocolException e) {
			this.request.result = -1;
			this.request.listener.onResult(this.request);
		} catch (IOException e) {
			this.request.result = -1;
			this.request.listener.onResult(this.request);
		} catch (HttpStatusException e) {
			this.request.result = -1;
			this.request.listener.onResult(this.request);
		}
	}

	public QueryTask(Context context, Request request) {
		super(context, request);
	}

}
