/*
 * Full-screen viewer for the image at the "url" extra. onCreate asks ImageLoader for the drawable,
 * with this activity as the listener. onImageLoaded keeps the drawable's bitmap and sends message
 * 1 to scaleHandler and message 0 to handler. Each zoom size is built afresh from originalBitmap
 * by zoomLevel, within maxZoomLevel steps, and the touch and zoom listeners drive the
 * ZoomButtonsController.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ZoomButtonsController;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.ScreenUtil;
import cn.com.raltetec.baibaodai.image.ImageLoader;
import cn.com.raltetec.baibaodai.image.ImageTask;
import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;

/**
 * One image (extra "url") fitted to the screen, with zoom buttons that step it larger.
 */
public class ViewImageActivity extends BaseActivity implements ImageLoadListener {

	ImageView imageView;

	ProgressBar progressBar;

	ZoomButtonsController zoomController;

	/** The image as fitted to the screen; every zoom step is drawn from it. */
	Bitmap originalBitmap;

	float screenWidth;

	float screenHeight;

	int zoomLevel = 0;

	/** The number of zoom-in steps the image allows. */
	int maxZoomLevel;

	private Handler handler = new ViewImageHandler(this);

	private Handler scaleHandler = new ViewImageScaleHandler(this);

	/** Each zoom step adds a quarter of the fitted size. */
	static Bitmap buildZoomedBitmap(ViewImageActivity activity) {
		// Level 0 gives 1.0, level 2 gives 1.5 and level 4 gives 2.0; scaling from originalBitmap
		// each time keeps the steps from compounding.
		float scale = 1 + activity.zoomLevel / 4f;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(activity.originalBitmap, 0, 0, activity.originalBitmap.getWidth(),
				activity.originalBitmap.getHeight(), matrix, true);
	}

	@Override
	public void onImageLoaded(ImageView view, Drawable drawable, String url) {
		// A null drawable changes nothing here; the loader also has this activity as its listener.
		if (drawable != null) {
			// The drawable must be a BitmapDrawable, or the cast fails.
			originalBitmap = ((BitmapDrawable) drawable).getBitmap();
			scaleHandler.sendEmptyMessage(1);
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_image);
		screenWidth = ScreenUtil.screenWidth;
		screenHeight = ScreenUtil.screenHeight;
		imageView = (ImageView) findViewById(R.id.image);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		imageView.setOnTouchListener(new ViewImageTouchListener(this));
		zoomController = new ZoomButtonsController(imageView);
		zoomController.setOnZoomListener(new ViewImageZoomListener(this));
		// Zooming out starts disabled because level 0 is the fitted size.
		zoomController.setZoomOutEnabled(false);
		// The url argument is passed as null, and the drawable comes straight from loadDrawable's
		// return value.
		onImageLoaded(imageView, ImageLoader.getInstance().loadDrawable(new ImageTask(), 0,
				getIntent().getStringExtra("url"), imageView, this), null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		zoomController.setVisible(false);
	}
}
