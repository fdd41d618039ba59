/*
 * Gives every task the Android context plus the Request it reads its input from and reports its
 * outcome through.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;

import cn.com.raltetec.baibaodai.image.Request;

public abstract class BaseTask implements Runnable {

	protected Context context;
	protected Request request;

	public BaseTask(Context context, Request request) {
		this.context = context;
		this.request = request;
	}

}
