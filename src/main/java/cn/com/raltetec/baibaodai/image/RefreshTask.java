package cn.com.raltetec.baibaodai.image;

import cn.com.raltetec.baibaodai.config.AppConstants;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
	@Override
	public final void run() {
		// Runs on the Timer thread and dispatches a poll request to
		// RefreshScheduler.listener.
		Request req = new Request(AppConstants.pollRequest, RefreshScheduler.listener);
		req.enabled = false;
		TaskManager.getInstance().dispatch(req);
	}
}
