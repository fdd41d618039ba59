/*
 * Loads bitmaps by type and name on one background thread, caches them in memory, and delivers
 * each result through a BitmapCallback on FetchHandler's thread. A caller gets a cached bitmap
 * back at once, or null on a miss. A miss is recorded in pendingKeys and queued; the run loop
 * serves thumbQueue (newest first) before normalQueue (oldest first), loads each request with
 * ImageCache.loadCachedBitmap and posts it to FetchHandler, which fills the caches and clears the
 * pending key. Keys are the type followed by the name, so "thumb" and "a.png" give "thumba.png".
 */
package cn.com.raltetec.baibaodai.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.util.ImageCache;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public final class ImageFetcher extends Thread {
	private static ImageFetcher instance;
	private Vector normalQueue = new Vector();
	private Vector thumbQueue = new Vector();
	/**
	 * Thumbnails are held by strong reference and read back as Bitmap.
	 */
	Hashtable thumbCache = new Hashtable();
	/**
	 * Other types are held as a SoftReference wrapping the bitmap, so the memory can be reclaimed
	 * and a lookup may then give null.
	 */
	Hashtable imageCache = new Hashtable();
	/**
	 * Keys that are queued but not yet finished. A key found here is not queued again.
	 */
	ArrayList pendingKeys = new ArrayList();
	/**
	 * Created on the thread that first calls getInstance, so results are delivered on that
	 * thread's looper.
	 */
	private Handler handler = new FetchHandler(this);

	/**
	 * Creates and starts the loader thread on first use. Later calls return the same running
	 * instance.
	 */
	public static ImageFetcher getInstance() {
		if (instance == null) {
			instance = new ImageFetcher();
			instance.start();
		}
		return instance;
	}

	/**
	 * Priority 1 goes to thumbQueue and every other value to normalQueue. The notify wakes the run
	 * loop if it is waiting.
	 */
	private void enqueue(ImageRequest request, int priority) {
		if (priority == 1) {
			this.thumbQueue.add(request);
		} else {
			this.normalQueue.add(request);
		}
		synchronized (this) {
			this.notify();
		}
	}

	/**
	 * Returns the cached bitmap, or null while a load is queued. The callback is stored only with
	 * the request that queues the load, so a caller whose key is already pending gets no callback.
	 * Requests from here always use normal priority and the images folder under
	 * AppConstants.dataDir.
	 */
	public Bitmap loadImage(String type, String name, BitmapCallback callback) {
		String dir = AppConstants.dataDir + "images/";
		StringBuffer sb = new StringBuffer();
		sb.append(type);
		sb.append(name);
		Bitmap bm = null;
		if ("thumb".equals(type)) {
			if (this.thumbCache.containsKey(sb.toString())) {
				bm = (Bitmap) this.thumbCache.get(sb.toString());
			}
		} else if (this.imageCache.containsKey(sb.toString())) {
			// A collected SoftReference yields null here, which falls through to a new load.
			bm = (Bitmap) ((SoftReference) this.imageCache.get(sb.toString()))
					.get();
		}

		if (bm == null && !this.pendingKeys.contains(sb.toString())) {
			this.pendingKeys.add(sb.toString());
			ImageRequest request = new ImageRequest(this, dir, type, name,
					callback);
			enqueue(request, 0);
		}
		return bm;
	}

	/**
	 * Same lookup as loadImage, but the request carries a null dir and the caller's priority.
	 * Priority 1 puts it on thumbQueue, ahead of all normal requests.
	 */
	public Bitmap loadImageWithPriority(String type, String name,
			BitmapCallback callback, int priority) {
		StringBuffer sb = new StringBuffer();
		sb.append(type);
		sb.append(name);
		Bitmap bm = null;
		if ("thumb".equals(type)) {
			if (this.thumbCache.containsKey(sb.toString())) {
				bm = (Bitmap) this.thumbCache.get(sb.toString());
			}
		} else if (this.imageCache.containsKey(sb.toString())) {
			bm = (Bitmap) ((SoftReference) this.imageCache.get(sb.toString()))
					.get();
		}

		if ((bm == null) && (!this.pendingKeys.contains(sb.toString()))) {
			this.pendingKeys.add(sb.toString());
			ImageRequest request = new ImageRequest(this, null, type, name,
					callback);
			enqueue(request, priority);
		}
		return bm;
	}

	/**
	 * Handles one request per pass and posts it to FetchHandler with what 0. An exception from a
	 * load is swallowed and the loop goes on.
	 */
	public final void run() {
		while (true) {
			try {				
				int thumbSize = this.thumbQueue.size();
				int normalSize = this.normalQueue.size();
				// priority requests go first, newest first
				if (thumbSize > 0) {
					ImageRequest request = (ImageRequest) this.thumbQueue
							.get(thumbSize - 1);
					// Taken off the queue first, so a load that throws is not tried again forever.
					this.thumbQueue.remove(request);
					// loadCachedBitmap may return null. FetchHandler then clears the key without
					// caching or calling back.
					request.bitmap = ImageCache.loadCachedBitmap(request.dir,
							request.type, request.name);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = request;
					this.handler.sendMessage(msg);
				} else if (normalSize > 0) {
					ImageRequest request = (ImageRequest) this.normalQueue
							.get(0);
					// Taken off the queue first, so a load that throws is not tried again forever.
					this.normalQueue.remove(request);
					request.bitmap = ImageCache.loadCachedBitmap(request.dir,
							request.type, request.name);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = request;
					this.handler.sendMessage(msg);
				} else {
					synchronized (this) {
						// Sleeps until enqueue notifies, unless a request came in after the sizes
						// were read: its notify may already have been sent.
						if (this.thumbQueue.isEmpty() && this.normalQueue.isEmpty()) {
							this.wait();
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}
}
