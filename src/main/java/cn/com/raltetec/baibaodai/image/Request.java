/*
 * Describes one background request for TaskManager. type chooses the task, url and extra are its
 * inputs, and the task writes result and payload before calling listener.
 */
package cn.com.raltetec.baibaodai.image;

import cn.com.raltetec.baibaodai.image.callback.ResultCallback;

public final class Request {
	public String url = null;
	/**
	 * The comment tasks set 1 on success and -1 on failure; the value stays 0 until a task sets
	 * it.
	 */
	public int result = 0;
	public Object extra = null;
	public Object payload = null;
	public long timestamp;
	public String tag = null;
	public int type = 0;
	public ResultCallback listener;
	public boolean enabled = true;
	public boolean cancelled = false;
	public int errorCode = -1;
	public int retryCount = -1;
	public boolean finished = false;
	public boolean sticky = false;

	public Request(int type, ResultCallback listener) {
		this.type = type;
		this.listener = listener;
		// Creation time in milliseconds since the epoch.
		this.timestamp = System.currentTimeMillis();
	}
}
