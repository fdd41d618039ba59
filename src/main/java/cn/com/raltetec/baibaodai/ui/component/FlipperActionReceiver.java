/*
 * Reacts to the "Action.interceptTouchEvent" broadcast by setting the touch flags that an
 * ActivityGroupViewFlipper shares with its gesture listener. An "ACTION_DOWN" extra marks the
 * touch as handled by a child. An "ACTION_UP" extra clears both flags and then calls allowCancel.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Receiver for touch actions
	final class FlipperActionReceiver extends BroadcastReceiver {
		final ActivityGroupViewFlipper flipper;
		
		FlipperActionReceiver(ActivityGroupViewFlipper flipper) {
			this.flipper = flipper;
		}

		@Override
		public final void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("Action.interceptTouchEvent")) {
				String action = intent.getStringExtra("action");
				// Any other "action" value, or a missing extra, leaves both flags unchanged.
				if ("ACTION_DOWN".equals(action)) {
					flipper.mInterceptActive = false;
					flipper.mTouchHandled = true;
				} else if ("ACTION_UP".equals(action)) {
					flipper.mInterceptActive = false;
					flipper.mTouchHandled = false;
					// An up clears both flags for the next gesture before calling allowCancel.
					flipper.allowCancel();
				}
			}
		}

	}
