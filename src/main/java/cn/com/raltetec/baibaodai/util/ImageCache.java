/*
 * Reads and writes bitmap files on external storage. saveBitmap stores PNGs under
 * AppConstants.dataDir plus images/, and loadBitmap reads them back. loadCachedBitmap either
 * decodes a byte-inverted .yt file from the private camera folder or returns a bitmap cached under
 * the key's hash. On a cache miss it fetches the bitmap through ServerApi.decodeBitmap and saves
 * it. Out-of-memory errors are caught with a gc call, while other exceptions leave as a bare
 * undeclared Exception.
 */
package cn.com.raltetec.baibaodai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.config.ScreenUtil;
import cn.com.raltetec.baibaodai.image.ServerApi;
import cn.com.raltetec.baibaodai.net.FileLogger;

public final class ImageCache {
	/**
	 * Returns the new file's length in bytes, or 0 when the file already exists or its directory
	 * cannot be created; an existing file is never overwritten.
	 */
	public static long saveBitmap(String fileName, Bitmap bitmap) throws IOException {
		long ret = 0;
		String filename = AppConstants.dataDir + "images/" + fileName;
		File destFile = new File(filename);
		// 判断文件是否存在，已存在则不写入
		if (!destFile.isFile()) {
			String dirPath = filename.substring(0, filename.lastIndexOf("/"));
			File f = new File(dirPath);
			if (!f.exists()) {
				boolean b = f.mkdirs();
				if (!b) {
					return ret;
				}
			}
			destFile.createNewFile();

			// 写入到sdcard
			FileOutputStream output = null;
			try {
				output = new FileOutputStream(destFile);
				// The quality value of 100 has no effect for lossless PNG.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (output != null) {
					output.flush();
					output.close();
				}
			}

			ret = destFile.length();
		}
		return ret;
	}

	/**
	 * 从SD卡缓存读取图片,文件不存在或内存不足时返回null
	 * 
	 * @param fileName
	 * @return Bitmap
	 */
	public static Bitmap loadBitmap(String fileName) {
		Bitmap bm = null;
		try {
			String filename = AppConstants.dataDir + "images/" + fileName;
			File newFile = new File(filename);
			if (newFile.exists()) {
				BitmapFactory.Options opt = new BitmapFactory.Options();
				// RGB_565 uses 2 bytes per pixel instead of 4, halving memory for images without
				// transparency.
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				opt.inPurgeable = true;
				opt.inInputShareable = true;
				bm = BitmapFactory.decodeFile(filename, opt);
			}

		} catch (Exception e) {
			Runtime.getRuntime().gc();
			throw sneakyThrow(new Exception());
		} catch (OutOfMemoryError e) {
			Runtime.getRuntime().gc();
		}
		return bm;
	}
	
	/**
	 * 图片缓存处理
	 */
	public static Bitmap loadCachedBitmap(String dirPath, String imageType, String imageKey) {
		Bitmap bm = null;
		try {
			BitmapFactory.Options opt;
			if (dirPath == null) {
				String sdCardDir = Environment.getExternalStorageDirectory() + "/baibaodai/privatecamera/";
				File encryptedImageFile = new File(sdCardDir + imageKey +".yt");
				if (encryptedImageFile.exists()) {
					int len = (int) encryptedImageFile.length();
					byte[] encrypted = new byte[len];
					FileInputStream fis = new FileInputStream(encryptedImageFile);
					fis.read(encrypted, 0, len);
					fis.close();

					// The first deviceId-length bytes are a header and are skipped; every
					// remaining byte is bitwise inverted to restore the image data, e.g. 0x0F
					// becomes 0xF0.
					byte[] validHdr = ScreenUtil.deviceId.getBytes();
					byte[] image = new byte[len - validHdr.length];
					for (int i = validHdr.length; i < len; i++) {
						byte curr = (byte)~encrypted[i];
						image[i - validHdr.length] = curr;
					}
					if ("thumb".equals(imageType)) {
						opt = new BitmapFactory.Options();
						// A thumbnail is decoded heavily subsampled and then scaled to exactly 190
						// by 228 pixels; the intermediate bitmap is recycled right away.
						opt.inSampleSize = 40;
						Bitmap icon = BitmapFactory.decodeByteArray(image, 0, image.length, opt);
						bm = Bitmap.createScaledBitmap(icon, 190, 228, true);
						icon.recycle();
					} else {
						opt = new BitmapFactory.Options();
						// A sample size of 4 keeps a quarter of the width and height, which is one
						// sixteenth of the pixels.
						opt.inSampleSize = 4;
						bm = BitmapFactory.decodeByteArray(image, 0, image.length, opt);
					}
				}
			} else {
				// Cache files are named by the key's decimal hashCode, which may be negative;
				// dirPath must end with a separator.
				String filename = dirPath + Integer.toString(imageKey.hashCode());
				File newFile = new File(filename);
				if (newFile.exists()) {
					opt = new BitmapFactory.Options();
					opt.inPreferredConfig = Bitmap.Config.RGB_565;
					opt.inPurgeable = true;
					opt.inInputShareable = true;
					bm = BitmapFactory.decodeFile(filename, opt);
				} else {
					Context context = AppContext.context;
					bm = ServerApi.decodeBitmap(imageKey, null);
					try {
						// The copy is saved under AppConstants.dataDir plus images/, so later
						// calls find it only when dirPath names that directory; a failed write is
						// logged and the fetched bitmap is still returned.
						ImageCache.saveBitmap(Integer.toString(imageKey.hashCode()), bm);
					} catch (IOException e) {
						FileLogger.log("图片缓存写入失败:" + Integer.toString(imageKey.hashCode()));
					}
				}
			}
		} catch (Exception e) {
			throw sneakyThrow(new Exception());
		} catch (OutOfMemoryError e) {
			Runtime.getRuntime().gc();
		}
		return bm;
	}
	
	/**
	 * 图片缓存处理
	 */
	public static Bitmap deleteCachedBitmap(String imageKey) {
		try {
			String sdCardDir = Environment.getExternalStorageDirectory() + "/baibaodai/privatecamera/";
			File encryptedImageFile = new File(sdCardDir + imageKey +".yt");
			if (encryptedImageFile.exists()) {
				encryptedImageFile.delete();
			}
		} catch (Exception e) {
			throw sneakyThrow(new Exception());
		} catch (OutOfMemoryError e) {
			Runtime.getRuntime().gc();
		}
		// Always returns null; the return value carries no data.
		return null;
	}

	/**
	 * 不声明即抛出受检异常
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
