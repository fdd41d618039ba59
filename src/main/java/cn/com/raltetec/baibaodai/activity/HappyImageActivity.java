/*
 * Image gallery screen. The URL list is wrapped into PageInfo objects for PhotoGalleryAdapter, and
 * the gallery starts at the requested index. The zoom button passes the currently selected URL on
 * to the viewer.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.model.PageInfo;
import cn.com.raltetec.baibaodai.ui.adapter.PhotoGalleryAdapter;
import cn.com.raltetec.baibaodai.ui.component.MyGallery;

import java.util.ArrayList;

/**
 * The images of one item (extra "imageList") in a gallery, opened at extra "index". A tap closes
 * it; the zoom button opens the shown image in ViewImageActivity.
 */
public class HappyImageActivity extends BaseActivity {

	MyGallery gallery;

	ArrayList<String> imageList;

	/** Set as the zoom button's onClick in the layout. */
	public void zoomImage(View view) {
		Intent intent = new Intent(this, ViewImageActivity.class);
		// getSelectedItemPosition returns -1 when nothing is selected, and get(-1) would throw.
		intent.putExtra("url", imageList.get(gallery.getSelectedItemPosition()));
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.happy_image);
		// A missing extra gives null, and the loop below then throws.
		imageList = getIntent().getStringArrayListExtra("imageList");
		// PhotoGalleryAdapter loads each page's title as an image address.
		ArrayList pages = new ArrayList();
		for (String url : imageList) {
			PageInfo page = new PageInfo();
			page.title = url;
			pages.add(page);
		}
		gallery = (MyGallery) findViewById(R.id.gallery);
		gallery.setAdapter(new PhotoGalleryAdapter(this, pages, gallery));
		// The index defaults to 0 when the extra is absent.
		gallery.setSelection(getIntent().getIntExtra("index", 0));
		gallery.setOnItemClickListener(new ImageActivityItemClickListener(this));
	}
}
