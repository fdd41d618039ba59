/*
 * Carries one ImageFetcher load from the caller, through the loader thread, to FetchHandler,
 * together with the callback that receives the result.
 */
package cn.com.raltetec.baibaodai.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

public final class ImageRequest {
	final ImageFetcher fetcher;
	String type;
	String name;
	/**
	 * Holds the loaded bitmap strongly only between the loader thread and FetchHandler, which
	 * moves it into softRef and clears this field.
	 */
	Bitmap bitmap;
	/**
	 * Null for requests made through loadImageWithPriority.
	 */
	String dir;
	BitmapCallback callback;
	SoftReference softRef;

	public ImageRequest(ImageFetcher fetcher, String dir,
			String type, String name, BitmapCallback callback) {
		this.fetcher = fetcher;
		this.dir = dir;
		this.type = type;
		this.name = name;
		this.callback = callback;
	}
}
