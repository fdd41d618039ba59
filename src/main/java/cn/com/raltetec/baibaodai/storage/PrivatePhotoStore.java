/*
 * Saves a photo's record through PrivateAlbumDatabase. add copies the file name into a PageInfo
 * title and stamps its link with the current timestamp. Each call builds a new database helper,
 * and the photo's title is never stored.
 */
package cn.com.raltetec.baibaodai.storage;

import android.content.Context;

import cn.com.raltetec.baibaodai.database.PrivateAlbumDatabase;
import cn.com.raltetec.baibaodai.model.PageInfo;
import cn.com.raltetec.baibaodai.model.PrivatePhoto;
import cn.com.raltetec.baibaodai.util.DateUtil;

/**
 * 私密相册照片存储: records each photo in the PrivateAlbum table, where the photos screen lists it
 * and the gallery deletes it. The row's name is the file name, which ImageCache reads as the key.
 */
public final class PrivatePhotoStore {

	private final Context context;

	public PrivatePhotoStore(Context context) {
		this.context = context;
	}

	public void add(PrivatePhoto photo) {
		PageInfo item = new PageInfo();
		item.title = photo.fileName;
		// The link field carries the time the record was added.
		item.link = DateUtil.getTimestamp();
		new PrivateAlbumDatabase(context).insertAlbum(item);
	}
}
