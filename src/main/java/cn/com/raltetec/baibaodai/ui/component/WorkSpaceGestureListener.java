package cn.com.raltetec.baibaodai.ui.component;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/*
 * Gesture listener that scrolls and snaps the pages of a WorkSpace
 */
final class WorkSpaceGestureListener implements GestureDetector.OnGestureListener {

	final WorkSpace workSpace;
	
	WorkSpaceGestureListener(WorkSpace ws) {
		this.workSpace = ws;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		// Each new touch re-enables the nearest-page snap on release.
		workSpace.disallowPageChange = false;
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		// Snap to page in bounds
		if (workSpace.scrolling && Math.abs(velocityX) >= ViewConfiguration
				.get(workSpace.context).getScaledMinimumFlingVelocity()) {
			// A fling counts only after horizontal scrolling has started. It blocks the release
			// snap so the flung page is kept.
			if (velocityX > 0 && workSpace.selectedIndex > 0) {
				workSpace.disallowPageChange = true;
				workSpace.setCurrentPage(--workSpace.selectedIndex);
			} else if (velocityX < 0 && workSpace.selectedIndex < workSpace.getChildCount() - 1) {
				workSpace.disallowPageChange = true;
				workSpace.setCurrentPage(++workSpace.selectedIndex);
			}
		}
		// Flings are always consumed.
		return true;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2 ,
			float distanceX, float distanceY) {
		// Prevent over scrolling
		if (!workSpace.leftToChild && workSpace.getScrollX() > workSpace.maxScrollX
				|| workSpace.getScrollX() < 0) {
			// By precedence a negative scroll is handled here even if leftToChild. Over-scroll
			// follows the finger at half speed.
			workSpace.scrolling = true;
			workSpace.scrollBy(((int) distanceX) >> 1, 0);
		}
		// Start scrolling on a mostly horizontal drag
		else if (!workSpace.leftToChild && workSpace.getScrollX() <= workSpace.maxScrollX
				&& workSpace.getScrollX() >= 0 && Math.abs(distanceX) > Math.abs(distanceY) * 1.5f) {
			// Paging starts only when horizontal distance exceeds 1.5 times vertical. dx 15, dy 10
			// does not start it.
			workSpace.scrolling = true;
			workSpace.scrollBy((int) distanceX, 0);
			if (workSpace.scrollCallback != null 
					&& workSpace.getScrollX() < workSpace.maxScrollX
					&& workSpace.getScrollX() > 0) {
				workSpace.getWidth();
			}
		}
		// Continue scrolling once started
		else if (workSpace.scrolling && workSpace.getScrollX() <= workSpace.maxScrollX
				&& workSpace.getScrollX() >= 0) {
			workSpace.scrolling = true;
			workSpace.scrollBy((int) distanceX, 0);
			if (workSpace.scrollCallback != null 
					&& workSpace.getScrollX() < workSpace.maxScrollX
					&& workSpace.getScrollX() > 0) {
				workSpace.getWidth();
			}
		}
		else if (!workSpace.scrolling) {
			// A mostly vertical first move sets leftToChild. No paging then starts for the rest of
			// the gesture, until ACTION_UP clears it.
			workSpace.leftToChild = true;
		}
		return true;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
		
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
}
