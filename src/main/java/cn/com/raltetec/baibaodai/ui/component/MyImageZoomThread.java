/*
 * Runs off the main thread and only reads the view's width; the resizing happens in the view's
 * handler. The loop ends only when that handler's work brings the width to layoutWidth, and
 * zoom(3) then runs on this thread.
 */
package cn.com.raltetec.baibaodai.ui.component;

final class MyImageZoomThread extends Thread {

	final MyImageView imageView;
	
	MyImageZoomThread(MyImageView imageView)
	{
		this.imageView = imageView;
	}
	
	@Override
	public final void run() {
		// Sends a zoom message every 80 ms until the width reaches layoutWidth.
		while (imageView.getWidth() < imageView.layoutWidth) {
			imageView.handler.sendEmptyMessage(0);
			try {
				Thread.sleep(80);
			} catch (InterruptedException e) {
				// An interrupt is only printed, so the loop keeps going until the width is
				// reached.
				e.printStackTrace();
			}
		}
		// The step is reset to 0.04 before the zoom-in step runs.
		imageView.scaleStep = 0.040f;
		imageView.zoom(3);
	}
}
