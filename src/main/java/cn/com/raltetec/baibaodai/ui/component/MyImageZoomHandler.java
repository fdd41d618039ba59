/*
 * Handler that enlarges a MyImageView by one step per message. Once the step reaches the left
 * edge, it sets the frame to layoutWidth by layoutHeight.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.os.Handler;
import android.os.Message;

final class MyImageZoomHandler extends Handler {

	final MyImageView imageView;
	
	MyImageZoomHandler(MyImageView imageView)
	{
		this.imageView = imageView;
	}
	@Override
	public final void handleMessage(Message msg) {
		if (imageView.getLeft() <= (int) (imageView.scaleStep * imageView.getWidth())) {
			imageView.setFrame(0, 0, imageView.layoutWidth, imageView.layoutHeight);
		} else
			imageView.setFrame(imageView.getLeft()-(int) (imageView.scaleStep * imageView.getWidth()), imageView.getTop() - (int) (imageView.scaleStep * imageView.getHeight()), imageView.getRight()+(int) (imageView.scaleStep * imageView.getWidth()),imageView.getBottom()+ (int) (imageView.scaleStep * imageView.getHeight()));
		// From scaleStep 0.1, width 100 and left 50, each side grows 10 px, left becomes 40, and
		// the next step is 0.2.
		imageView.scaleStep *= 2.0f;
	}

}
