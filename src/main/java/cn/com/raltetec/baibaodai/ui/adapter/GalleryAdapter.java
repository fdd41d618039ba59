/*
 * Gallery adapter over PageInfo pictures, using each picture's title as its image key. Each
 * getView builds a new MyImageView, tags it with the title and asks ImageFetcher for the bitmap. A
 * ready bitmap is shown at once; otherwise a default image shows. A GalleryImageCallback built
 * with this adapter later finds the view by its tag through the gallery field.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.image.ImageFetcher;
import cn.com.raltetec.baibaodai.model.PageInfo;
import cn.com.raltetec.baibaodai.ui.component.MyImageView;

import java.util.ArrayList;

/**
 * 照片管理类
 * 
 * 
 */
public final class GalleryAdapter extends BaseAdapter {

	/**
	 * view绑定Adapter的数据
	 */
	private ArrayList items;

	/**
	 * Context
	 */
	private Context context;
	/**
	 * Read by GalleryImageCallback to look up image views by their title tag.
	 */
	Gallery gallery;

	/**
	 * 构造器
	 * 
	 * @param context
	 *            view的context
	 * @param items
	 *            需要和该view绑定的Adapter数据
	 */
	public GalleryAdapter(Context context, ArrayList items, Gallery gallery) {
		this.context = context;
		this.gallery = gallery;
		this.items = items;
	}

	/**
	 * 获得item的个数
	 */
	public final int getCount() {
		return items.size();
	}

	/**
	 * 获得item的数据
	 */
	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * 获得item的Id
	 */
	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * 获得指定位置的可见view
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {

		// convertView is not used: every call makes a new holder and view, and only the view is
		// returned.
		GalleryHolder galleryHolder = new GalleryHolder();

		galleryHolder.image = new MyImageView(context);
		galleryHolder.image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));

		PageInfo picture = (PageInfo) items.get(position);
		galleryHolder.picture = picture;

		// The tag is set before loading so a late callback can find this view by the picture's
		// title.
		galleryHolder.image.setTag(picture.title);
		// Priority 0 is passed for every picture.
		Bitmap bitmap = ImageFetcher.getInstance().loadImageWithPriority("original", picture.title,
				new GalleryImageCallback(this), 0);

		if (bitmap != null) {
			galleryHolder.image.setImageBitmap(bitmap);
		} else {
			galleryHolder.image.setImageResource(R.drawable.gallery_default);
		}
		return galleryHolder.image;
	}

}
