/*
 * Static gateway to the network client. decodeBitmap downloads image bytes and turns them into a
 * Bitmap that may be rescaled, while the other methods pass straight through to ApiClient and log
 * any response body.
 */
package cn.com.raltetec.baibaodai.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import cn.com.raltetec.baibaodai.config.HttpStatusException;
import cn.com.raltetec.baibaodai.net.ApiClient;
import cn.com.raltetec.baibaodai.net.FileLogger;
import cn.com.raltetec.baibaodai.net.HttpResult;

import java.io.IOException;
import java.util.ArrayList;

public final class ServerApi {
	/**
	 * 抓取图片执行此方法
	 */
	public static Bitmap decodeBitmap(String url, ImageTask task) {
		Bitmap result = null;
		// A null or empty url skips the download and returns null.
		if (url != null && !url.equals("")) {
			try {
				byte[] data = ApiClient.fetchUrlBytes(url);
				if (data != null) {
					BitmapFactory.Options opt = new BitmapFactory.Options();
					// RGB_565 stores two bytes per pixel instead of four, halving the decoded
					// memory but dropping alpha.
					opt.inPreferredConfig = Bitmap.Config.RGB_565;
					opt.inPurgeable = true;
					result = BitmapFactory.decodeByteArray(data, 0, data.length, opt);
					if (task != null && task.ratioX != 0 && task.ratioY != 0) {
						// Scales both axes by ratioX over the decoded width, so the width becomes
						// ratioX and the aspect ratio is kept; for ratioX 600 and width 300 the
						// factor is 2. ratioY is only checked for zero.
						float scaleX = task.ratioX / result.getWidth();
						Matrix m = new Matrix();
						m.postScale(scaleX, scaleX);
						result = Bitmap.createBitmap(result, 0, 0, result.getWidth(),
								result.getHeight(), m, true);
					}
				}
			} catch (Exception e) {
				// Any exception, including a null result from decodeByteArray that reaches
				// getWidth, is replaced by a bare new Exception thrown unchecked, with no cause
				// attached.
				Runtime.getRuntime().gc();
				throw sneakyThrow(new Exception());
			} catch (OutOfMemoryError e) {
				// OutOfMemoryError is swallowed, and the method returns whatever result held at
				// that point: null, or the unscaled bitmap.
				Runtime.getRuntime().gc();
			}
		}
		return result;
	}

	public static HttpResult getHappySort (Context context) throws IOException, HttpStatusException {
		HttpResult result = ApiClient.getHappySort(context);
		if (result.getData() != null) {
			// new String decodes the body bytes with the platform default charset.
			FileLogger.log("getHappySort response:" + new String(result.getData()));
		}
		return result;
	}

	public static HttpResult requestData(Context context, String classiId, int page, int startPage, int endPage) {
		return ApiClient.getHappyList(context, classiId, page, startPage, endPage);
	}
	
	
	/**
	 * 上传行为数据.
	 */
	public static HttpResult uploadData (Context context, ArrayList logs) throws IOException, HttpStatusException {
		HttpResult result = ApiClient.uploadLogs(context, logs);
		if (result.getData() != null) {
			Log.e("info", "upload response:" + new String(result.getData()));
		}
		return result;
	}

	/**
	 * Throws a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the given Throwable propagates unchanged. T is
		// inferred as RuntimeException at call sites, and the return type only lets callers write
		// throw sneakyThrow(...).
		throw (T) thrown;
	}
}
