/*
 * Gallery adapter over PageInfo pictures keyed by title, loading drawables through ImageLoader.
 * Each getView builds a new MyImageView, tags it with the title and requests the drawable with a
 * new ImageTask. A ready drawable shows at once; otherwise a default image shows until
 * PhotoDrawableCallback finds the view by its tag in the gallery.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.image.ImageLoader;
import cn.com.raltetec.baibaodai.image.ImageTask;
import cn.com.raltetec.baibaodai.model.PageInfo;
import cn.com.raltetec.baibaodai.ui.component.MyImageView;

import java.util.ArrayList;

/**
 * Photo
 * 
 * 
 */
public final class PhotoGalleryAdapter extends BaseAdapter {

	/**
	 * view绑定Adapter的数据
	 */
	private ArrayList items;

	/**
	 * Context
	 */
	private Context context;
	/**
	 * Searched by PhotoDrawableCallback for the view tagged with a loaded title.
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
	public PhotoGalleryAdapter(Context context, ArrayList items, Gallery gallery) {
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

		// convertView is not used: a new holder and view are made on every call, and only the view
		// is returned.
		PhotoHolder galleryHolder = new PhotoHolder();

		galleryHolder.image = new MyImageView(context);
		galleryHolder.image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
		// Lets the view fit its bounds to the drawable's aspect ratio.
		galleryHolder.image.setAdjustViewBounds(true);

		PageInfo picture = (PageInfo) items.get(position);
		galleryHolder.picture = picture;

		// Set before loading so the callback can match this view.
		galleryHolder.image.setTag(picture.title);

		ImageTask task = new ImageTask();
		// Position 0 is passed for every picture.
		Drawable drawable = ImageLoader.getInstance().loadDrawable(task, 0, picture.title, galleryHolder.image, new PhotoDrawableCallback(this));

		if (drawable != null) {
			galleryHolder.image.setImageDrawable(drawable);
		} else {
			galleryHolder.image.setImageResource(R.drawable.gallery_default);
		}
		return galleryHolder.image;
	}

}
