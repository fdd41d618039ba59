/*
 * Ringing and in-call screen for the fake call. onCreate loops the default ringtone, shows the
 * stored caller name and number, disables the keyguard and takes a wake lock that turns the screen
 * on; onDestroy releases all three. calling() stops the ringtone, swaps the incoming layout for
 * the talking one, resets elapsedSeconds and posts the first tick to FakeCallTimerHandler.
 * formatDuration turns a second count into display text.
 */
package cn.com.raltetec.baibaodai.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

public class FakeCallIngActivity extends BaseActivity {
	
	private KeyguardManager keyguardManager;
	private KeyguardManager.KeyguardLock keyguardLock;
	private PowerManager.WakeLock wakeLock;
	
	private MediaPlayer ringtonePlayer;
	
	int elapsedSeconds = 0;
	Handler timerHandler = new FakeCallTimerHandler(this);

	/**
	 * Worked examples: 65 gives "01:05", and 3725 gives 1 hour, 2 minutes and 5 seconds, which is
	 * "1:02:05". Hours appear only when they are above zero and are not padded.
	 */
	static String formatDuration(int totalSeconds) {
		StringBuilder builder = new StringBuilder();
		Formatter formatter = new Formatter(builder, Locale.getDefault());
		int seconds = totalSeconds % 60;
		int minutes = totalSeconds / 60 % 60;
		int hours = totalSeconds / 3600;
		builder.setLength(0);
		return hours > 0
				? formatter.format("%d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)).toString()
				: formatter.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fake_call_ing_layout);
		
		Uri defaultRingtone = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE);
		ringtonePlayer = MediaPlayer.create(this, defaultRingtone);
		ringtonePlayer.setLooping(true);
        ringtonePlayer.start();
		
		TextView nameText = (TextView)findViewById(R.id.caller_name_text);
		nameText.setText(SharedPrefs.getFakeCallName(this));
		
		TextView numberText = (TextView)findViewById(R.id.caller_number_text);
		numberText.setText(SharedPrefs.getFakeCallNumber(this));
		
		keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		keyguardLock = keyguardManager.newKeyguardLock("unLock");
		keyguardLock.disableKeyguard();

		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen and keyboard bright, ACQUIRE_CAUSES_WAKEUP turns the
		// screen on when the lock is taken, and ON_AFTER_RELEASE keeps the screen lit for a moment
		// after release.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "bright");
		wakeLock.acquire();
	}
	
	@Override
	public void onDestroy() {
		// The player is null here if calling() already released it.
		if (ringtonePlayer != null) {
			ringtonePlayer.stop();
			ringtonePlayer.release();
		}
		
		wakeLock.release();
		keyguardLock.reenableKeyguard();

		super.onDestroy();
	}
	
	public void received(View view) {
		finish();
	}
	
	public void refuse(View view) {
		finish();
	}
	
	public void calling(View view) {
		ringtonePlayer.stop();
        ringtonePlayer.release();
        // Nulled so that onDestroy does not stop a player that has already been released.
        ringtonePlayer = null;
        
        TextView nameText = (TextView)findViewById(R.id.caller_name_text2);
		nameText.setText(SharedPrefs.getFakeCallName(this));
		
		TextView numberText = (TextView)findViewById(R.id.caller_number_text2);
		numberText.setText(SharedPrefs.getFakeCallNumber(this));
        
        findViewById(R.id.incoming_call).setVisibility(View.INVISIBLE);
        findViewById(R.id.talking_call).setVisibility(View.VISIBLE);
        
        elapsedSeconds = 0;
        // The first tick comes one second after the call is answered.
        timerHandler.sendEmptyMessageDelayed(0, 1000);
	}

}
