/*
 * Animates a list of drawable resource ids in a ViewFlipper, one ImageView per frame, advancing
 * every 100 ms.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.List;

public class GifView extends ViewFlipper {

	private int mFlipInterval;

	private Context mContext;

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mFlipInterval = 100;
	}

	public final void beginFlipping() {
		if(isFlipping() == false) {
			startFlipping();
			setFlipInterval(mFlipInterval);
		}
	}

	/**
	 * Replaces all existing frames; entries must be Integer resource ids, and a single frame is
	 * shown without flipping.
	 */
	public final void setFrames(List frames) {
		removeAllViews();

		for(int i = 0; i < frames.size(); i++) {
			ImageView frame = new ImageView(mContext);
			frame.setImageResource((Integer)frames.get(i));
			addView(frame);
		}

		if(frames.size() > 1) {
			beginFlipping();
		}
	}

	public final void endFlipping() {
		if(isFlipping()) {
			stopFlipping();
			// Stopping also returns to the first frame.
			setDisplayedChild(0);
		}
	}

}
