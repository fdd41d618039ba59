/*
 * Declares a single callback method that receives a Request.
 */
package cn.com.raltetec.baibaodai.image.callback;

import cn.com.raltetec.baibaodai.image.Request;

public interface ResultCallback {
	void onResult(Request request);
}
