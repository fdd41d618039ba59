/*
 * Wraps an android.hardware.Camera, which is assigned to the public mCamera field, in a
 * SurfaceView. takePicture starts autofocus with a CameraAutoFocusCallback. The static savePicture
 * writes picture bytes under external storage and records them in PrivatePhotoStore. setRotation
 * sends a new value to the camera's "rotation" parameter only when the value changes.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.com.raltetec.baibaodai.config.ScreenUtil;
import cn.com.raltetec.baibaodai.model.PrivatePhoto;
import cn.com.raltetec.baibaodai.storage.PrivatePhotoStore;
import cn.com.raltetec.baibaodai.util.FileNameUtil;

/**
 *
 * 相机以及相机访问Component
 *
 */
public class CameraView extends SurfaceView {
	public Camera mCamera;

	Bitmap mPreviewBitmap;

	BitmapCallback mListener;

	/**
	 * Starts at 90, so a first setRotation(90) leaves the camera parameters untouched.
	 */
	private int mRotation = 90;

	public CameraView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	static void savePicture(CameraView view, byte[] data) {
		String header = ScreenUtil.deviceId;
		String dir = Environment.getExternalStorageDirectory() + "/baibaodai/privatecamera";
		try {
			File folder = new File(dir);
			if (!folder.exists()) {
				folder.mkdirs();
			}
			// The generated name, without the ".yt" suffix, becomes both the title and the
			// fileName of the stored record.
			String fileName = FileNameUtil.createFileName();
			File file = new File(dir + "/" + fileName + ".yt");
			// createNewFile does nothing when the file already exists; the stream below then
			// overwrites it.
			file.createNewFile();

			// The picture is stored with every byte inverted, behind the header.
			int length = data.length;
			byte[] encoded = new byte[length];
			for (int i = 0; i < length; i++) {
				// Bitwise complement of each byte, e.g. 0x00 becomes 0xFF and 0x3C becomes 0xC3;
				// applying it again restores the data.
				encoded[i] = (byte) ~data[i];
			}
			FileOutputStream stream = new FileOutputStream(file);
			// getBytes uses the platform default charset, so the header length depends on it and
			// on deviceId.
			stream.write(header.getBytes());
			stream.write(encoded);
			stream.close();

			// The record is added only after all bytes are written; an IOException prints its
			// trace and adds nothing.
			PrivatePhoto photo = new PrivatePhoto();
			photo.title = fileName;
			photo.fileName = fileName;
			new PrivatePhotoStore(view.getContext()).add(photo);
			return;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void takePicture() {
		// mCamera must be assigned before this call.
		mCamera.autoFocus(new CameraAutoFocusCallback(this));
	}

	public final void setRotation(int rotation) {
		if (mRotation != rotation) {
			Camera.Parameters params = mCamera.getParameters();
			params.set("rotation", rotation);
			mCamera.setParameters(params);
			mRotation = rotation;
		}
	}

	public final void setOnPictureListener(BitmapCallback onPictureListener) {
		mListener = onPictureListener;
	}
}
