/*
 * Listens for connectivity broadcasts and, once a network is up, asks the shared TaskManager to
 * run statBatchUploadRequest, with this receiver as the callback whose onResult does nothing.
 */
package cn.com.raltetec.baibaodai.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;

public class APNChangeReceiver extends BroadcastReceiver implements ResultCallback {
    
    /**
     * A network coming up sends the usage records kept in StatDatabase (StatBatchUploadTask).
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // getActiveNetworkInfo returns null when no network is active, which the null check
        // covers; a network that is only connecting is skipped as well.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            // The application context is given to TaskManager so that the singleton holds a
            // context that outlives this single broadcast.
            TaskManager.getInstance().setContext(context.getApplicationContext());
            TaskManager.getInstance().dispatch(new Request(AppConstants.statBatchUploadRequest, this));
        }
    }

    /**
     * The batch upload needs no answer.
     */
    @Override
    public void onResult(Request request) {
    }
}
