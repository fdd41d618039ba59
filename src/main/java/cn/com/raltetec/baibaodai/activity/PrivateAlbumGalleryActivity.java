/*
 * Shows private album photos in a MyGallery view. setupContent takes the photo list from the
 * "source" extra and the start index from "position", builds a GalleryAdapter over them and
 * selects that index. Delete opens a confirmation dialog whose listeners act on the choice, and
 * back finishes with result code 1.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.adapter.GalleryAdapter;
import cn.com.raltetec.baibaodai.ui.component.MyGallery;
import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

import java.util.ArrayList;

/**
 * 私密相册--预览界面
 */
public class PrivateAlbumGalleryActivity extends BaseActivity {
	ArrayList photos;

    GalleryAdapter adapter;
    MyGallery gallery;

	@Override
	protected final void setupContent() {
		photos = (ArrayList) getIntent().getSerializableExtra("source");
		// Defaults to the first photo when no position extra is given.
		int index = getIntent().getIntExtra("position", 0);

        gallery = (MyGallery) findViewById(R.id.gallery);
        adapter = new GalleryAdapter(PrivateAlbumGalleryActivity.this, photos, gallery);
        gallery.setAdapter(adapter);
		gallery.setSelection(index);
	}

	public void delete(View v) {
		final MessageDialog dialog = new MessageDialog(this);
		dialog.setTitleText("删除提示")
				.setMessageText("确定删除此张照片？")
				.setPositiveButton("确定", new GalleryDeleteListener(this, dialog))
				.setNegativeButton("取消", new GalleryCancelListener(this, dialog)).show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private_album_gallery);
		setupContent();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			// Result code 1 is set before finish so the starting activity receives it.
			setResult(1);
			finish();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	public void toCamera(View v) {
		Intent intent = new Intent(this, PrivateAlbumCameraActivity.class);
		// CLEAR_TOP removes the activities above an existing camera screen in the task, this one
		// included, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
