/*
 * Loads one image for ImageLoader.loadDrawable on a pool thread through ServerApi.decodeBitmap and
 * posts the result to ImageLoader's handler as an ImageTask. On success it also saves the image to
 * ImageCache and adds the saved size to a running total in shared preferences.
 */
package cn.com.raltetec.baibaodai.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;
import cn.com.raltetec.baibaodai.net.FileLogger;
import cn.com.raltetec.baibaodai.util.ImageCache;

import java.io.IOException;

public final class LocalLoadThread extends Thread {

	private ImageLoadListener callback;
	private int position;
	private String key, url;
	private ImageView view;
	final ImageLoader loader;
	private ImageTask task;

	/**
	 * key is the raw url that ImageHandler clears from pendingUrls. url is the full address, whose
	 * hash becomes the cache tag.
	 */
	public LocalLoadThread(ImageLoader loader, ImageTask task, int position,
			String key, String url, ImageView view, ImageLoadListener callback) {
		this.loader = loader;
		this.task = task;
		this.position = position;
		this.url = url;
		this.key = key;
		this.view = view;
		this.callback = callback;
	}

	public void run() {
		ImageTask entity = new ImageTask();
		try {
			// This is the same tag loadDrawable derives from the full url, so the saved file is
			// found by the next lookup.
			String tag = Integer.toString(this.url.hashCode());
			entity.bitmap = null;
			entity.position = this.position;
			entity.tag = tag;
			entity.view = this.view;
			entity.key = this.key;
			entity.callback = this.callback;

			Bitmap bitmap = ServerApi.decodeBitmap(url, this.task);
			entity.bitmap = bitmap;
			if (entity.bitmap != null) {
				Message msg = new Message();
				msg.what = 1;
				msg.obj = entity;
				// The result is posted before the disk write, so the image is delivered without
				// waiting for the save.
				this.loader.handler.sendMessage(msg);
				// store the image in the cache and keep track of the total cache size
				try {
					long fileSize = ImageCache.saveBitmap(entity.tag,
							entity.bitmap);
					SharedPreferences settings = view.getContext()
							.getSharedPreferences("IMAGES_URL",
									Context.MODE_PRIVATE);
					// Running total across loads: a stored 1000 plus a fileSize of 250 is saved as
					// 1250. A missing entry counts from 0.
					long imageTotal = settings.getLong("imagesize", 0) + fileSize;

					settings.edit().putLong("imagesize", imageTotal).commit();
				} catch (IOException e) {
					FileLogger.log("图片缓存写入失败:" + entity.tag);
				}
			} else {
				// No data, or a body that does not decode, fails like an exception.
				throw new Exception();
			}
		} catch (Exception e) {
			// Any failure posts what 2 so the pending url is released.
			Message msg = new Message();
			msg.what = 2;
			msg.obj = entity;
			this.loader.handler.sendMessage(msg);
		}
	}

}
