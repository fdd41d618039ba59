package cn.com.raltetec.baibaodai.ui.component;

// Runnable used to scroll the text
final class ScrollTextRunnable implements Runnable {

	final ScrollTextView scrollView;
	
	ScrollTextRunnable(ScrollTextView sc) {
		this.scrollView = sc;
	}
	
	@Override
	public final void run() {
		// Draw until paused
		while (!scrollView.paused) {
			// Each pass draws one frame and then advances by speed. Passing totalLength wraps the
			// position to 0 and uses up one scrollOffset.
			if (scrollView.horizontal) {
				scrollView.drawText(scrollView.viewWidth - scrollView.startX, scrollView.startY);// draw the text with the old x point
				scrollView.startX += scrollView.speed;// change the coordinate
				if (scrollView.startX > scrollView.totalLength) {
					scrollView.startX = 0;
					scrollView.scrollOffset--;
				}
			} else {
				scrollView.drawText(scrollView.startX, scrollView.viewHeight - scrollView.startY);// draw the text with the old y  point
				scrollView.startY += scrollView.speed;// change the coordinate
				if (scrollView.startY > scrollView.totalLength) {
					scrollView.startY = 0;
					scrollView.scrollOffset--;
				}
			}
			// finish is called every pass once scrollOffset reaches 0. The loop itself stops only
			// when paused is set.
			if (scrollView.scrollOffset <= 0) {
				scrollView.finish();
			}
		}
	}
}
