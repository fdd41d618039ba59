/*
 * Finishes each ImageFetcher load on the handler's thread: it clears the pending key, stores a
 * loaded bitmap in the cache that matches its type, and hands the bitmap to the request's
 * callback.
 */
package cn.com.raltetec.baibaodai.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

final class FetchHandler extends Handler {
	final ImageFetcher fetcher;

	FetchHandler(ImageFetcher fetcher) {
		this.fetcher = fetcher;
	}

	public final void handleMessage(Message msg) {
		ImageRequest request = (ImageRequest) msg.obj;
		String key = request.type + request.name;
		// The key is removed whether or not a bitmap came back, so a failed load can be requested
		// again.
		this.fetcher.pendingKeys.remove(key);
		// The worker's strong reference moves into a SoftReference. Thumbnails are then cached as
		// plain Bitmaps and other types as the SoftReference, which is how loadImage reads each
		// cache back.
		request.softRef = new SoftReference(request.bitmap);
		request.bitmap = null;
		// A null bitmap stores nothing, and the callback is not called.
		if (request.softRef.get() != null) {
			if ("thumb".equals(request.type)) {
				this.fetcher.thumbCache.put(key, (Bitmap) request.softRef.get());
			} else {
				this.fetcher.imageCache.put(key, request.softRef);
			}
			request.callback.onBitmapLoaded(request.name,
					(Bitmap) request.softRef.get());
		}
	}
}
