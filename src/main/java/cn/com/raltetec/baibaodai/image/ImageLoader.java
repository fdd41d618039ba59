/*
 * Turns an image name or url into a Drawable for an ImageView. Names in the bundled resource table
 * come back at once. Anything else is resolved to a full url and looked up in ImageCache by the
 * decimal hash of that url. On a miss, it is loaded on the pool by LocalLoadThread or
 * DownloadThread, which report to ImageHandler and from there to the caller's ImageLoadListener.
 * pendingUrls, keyed by the url as passed in and shared by both load methods, keeps one load per
 * url in flight.
 */
package cn.com.raltetec.baibaodai.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;
import cn.com.raltetec.baibaodai.util.ImageCache;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ImageLoader {
	private static ImageLoader instance;
	private ThreadPoolExecutor executor = null;
	// image names that are bundled as drawable resources
	private static Hashtable resourceIds = null;
	/**
	 * Urls with a load in flight. They are added by the load methods and removed by ImageHandler
	 * on success or failure.
	 */
	ArrayList pendingUrls = new ArrayList();
	/**
	 * Bound to the thread that constructs the loader. Workers post what 1 or 2 to it.
	 */
	Handler handler = new ImageHandler(this);

	/**
	 * A LinkedBlockingQueue never reports full, so the pool stays at its 8 core threads. The
	 * maximum of 15 and the discard policy only come into play after shutdown.
	 */
	public ImageLoader() {
		// 8 core threads and an unbounded queue, so every load runs and clears its pending url.
		executor = new ThreadPoolExecutor(8, 15,
				30, TimeUnit.SECONDS, new LinkedBlockingQueue(),
				new ThreadPoolExecutor.DiscardPolicy());
	}

	/**
	 * Creates the loader and fills the bundled-name table on the first call only. resourceIds
	 * stays null until then, so the load methods need getInstance to have run.
	 */
	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
			resourceIds = new Hashtable();
			resourceIds.put("list_bg.png", R.drawable.list_bg);
			resourceIds.put("logo_add.png", R.drawable.logo_add);

			resourceIds.put("logo_1.png", R.drawable.logo_1);
			resourceIds.put("logo_2.png", R.drawable.logo_2);
			resourceIds.put("logo_3.png", R.drawable.logo_3);
			resourceIds.put("logo_4.png", R.drawable.logo_4);
			resourceIds.put("logo_5.png", R.drawable.logo_5);
			resourceIds.put("logo_6.png", R.drawable.logo_6);
			resourceIds.put("logo_7.png", R.drawable.logo_7);
			resourceIds.put("logo_8.png", R.drawable.logo_8);

			resourceIds.put("home_ico_phone_1.png",
					R.drawable.home_ico_phone_1);
			resourceIds.put("home_ico_phone_2.png",
					R.drawable.home_ico_phone_2);
			resourceIds.put("home_ico_phone_3.png",
					R.drawable.home_ico_phone_3);
			resourceIds.put("home_ico_phone_4.png",
					R.drawable.home_ico_phone_4);
			resourceIds.put("home_ico_phone_5.png",
					R.drawable.home_ico_phone_5);
			resourceIds.put("home_ico_phone_6.png",
					R.drawable.home_ico_phone_6);
			resourceIds.put("home_ico_phone_7.png",
					R.drawable.home_ico_phone_7);
			resourceIds.put("home_ico_phone_8.png",
					R.drawable.home_ico_phone_8);
			resourceIds.put("home_ico_phone_9.png",
					R.drawable.home_ico_phone_9);
		}
		return instance;
	}

	/**
	 * Returns a drawable only when one is available now: null for a null or empty url, the bundled
	 * resource for a table name, and the cached bitmap on a hit. On a cache miss or cache error it
	 * returns null, and on a miss the image arrives later through callback.
	 */
	public final Drawable loadDrawable(ImageTask task, int position,
			String url, ImageView imageView, ImageLoadListener callback) {
		Drawable drawable = null;
		if (url == null || "".equals(url)) {
			return drawable;
		}

		if (resourceIds.containsKey(url)) {
			drawable = AppContext.context.getResources().getDrawable(
					((Integer) resourceIds.get(url)).intValue());
			return drawable;
		}

		StringBuffer sb = new StringBuffer();

		if (!url.startsWith("http")) {
			sb.append(AppConstants.imageUrlPrefix);
			sb.append("/");
		}
		sb.append(url);
		// This tag must match the one LocalLoadThread computes from the same full url, because the
		// worker saves under it and later calls read under it.
		String tag = Integer.toString(sb.toString().hashCode());

		Bitmap bm = null;
		try {
			bm = ImageCache.loadBitmap(tag);
		} catch (Exception ex) {
			return drawable;
		}
		if (bm == null) {
			// not cached yet: load it in the background once per url
			if (!this.pendingUrls.contains(url)) {
				// Keyed by the raw url. A second call for it before this load ends returns null
				// and starts nothing, and its callback is not called for this load.
				this.pendingUrls.add(url);
				// Argument order matters here: key is the raw url that ImageHandler removes from
				// pendingUrls, and url is the full address the worker loads.
				LocalLoadThread thread = new LocalLoadThread(this, task,
						position, url, sb.toString(), imageView, callback);
				this.executor.execute(thread);
			}
		} else {
			try {
				drawable = new BitmapDrawable(AppContext.context.getResources(), bm);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return drawable;
	}
	
	/**
	 * Works like loadDrawable, with three differences: a null task returns null, task.type picks
	 * the relative prefix, and misses are fetched over the network by DownloadThread.
	 */
	public final Drawable loadDrawableByType(ImageTask task, int position,
			String url, ImageView imageView, ImageLoadListener callback) {
		Drawable drawable = null;
		if (url == null || "".equals(url)) {
			return drawable;
		}

		if (resourceIds.containsKey(url)) {
			drawable = AppContext.context.getResources().getDrawable(
					((Integer) resourceIds.get(url)).intValue());
			return drawable;
		}
		
		if (task == null) {
			return drawable;
		}

		StringBuffer sb = new StringBuffer();

		if (!url.startsWith("http")) {
			// Type 0 uses imageUrlPrefix. Any other type uses AppConstants.userId, so "a.png"
			// becomes the user id, a slash and the name.
			if (task.type == 0) {
			    sb.append(AppConstants.imageUrlPrefix);
			} else {
				sb.append(AppConstants.userId);
			}
			sb.append("/");
		}
		sb.append(url);
		String tag = Integer.toString(sb.toString().hashCode());

		Bitmap bm = null;
		try {
			bm = ImageCache.loadBitmap(tag);
		} catch (Exception ex) {
			return drawable;
		}
		if (bm == null) {
			// Shares pendingUrls with loadDrawable, so a url pending through either method blocks
			// a new load through the other.
			if (!this.pendingUrls.contains(url)) {
				this.pendingUrls.add(url);
				DownloadThread thread = new DownloadThread(this, task,
						position, url, sb.toString(), imageView, callback);
				this.executor.execute(thread);
			}
		} else {
			try {
				drawable = new BitmapDrawable(AppContext.context.getResources(), bm);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return drawable;
	}
}
