/*
 * Responds to the zoom buttons of the image viewer by changing activity.zoomLevel, updating which
 * buttons are enabled, and asking ViewImageActivity to rebuild the displayed bitmap from the new
 * level. ViewImageScaleHandler sets maxZoomLevel when the image loads.
 */
package cn.com.raltetec.baibaodai.activity;

import android.widget.ZoomButtonsController;

/**
 * Steps zoomLevel between 0 and maxZoomLevel and redraws after every step.
 */
final class ViewImageZoomListener implements ZoomButtonsController.OnZoomListener {
	final ViewImageActivity activity;

	ViewImageZoomListener(ViewImageActivity a) {
		activity = a;
	}

	public final void onVisibilityChanged(boolean visible) {
	}

	public final void onZoom(boolean zoomIn) {
		// Before the bitmap has loaded, zoom presses do nothing.
		if (activity.originalBitmap != null) {
			if (zoomIn) {
				// E.g. with maxZoomLevel 4, going from level 3 to 4 disables zoom-in but keeps
				// zoom-out.
				activity.zoomLevel++;
				// Zoom-in is switched off only when zoomLevel equals maxZoomLevel exactly.
				if (activity.zoomLevel == activity.maxZoomLevel) {
					activity.zoomController.setZoomInEnabled(false);
					activity.zoomController.setZoomOutEnabled(true);
				} else {
					activity.zoomController.setZoomInEnabled(true);
					activity.zoomController.setZoomOutEnabled(true);
				}

				activity.imageView
						.setImageBitmap(ViewImageActivity.buildZoomedBitmap(activity));
			} else {
				activity.zoomLevel--;
				// Reaching level 0 disables zoom-out, so the level does not go below the fitted
				// image.
				if (activity.zoomLevel == 0) {
					activity.zoomController.setZoomInEnabled(true);
					activity.zoomController.setZoomOutEnabled(false);
				} else {
					activity.zoomController.setZoomInEnabled(true);
					activity.zoomController.setZoomOutEnabled(true);
				}

				activity.imageView
						.setImageBitmap(ViewImageActivity.buildZoomedBitmap(activity));
			}
		}
	}
}
