/*
 * Pairs a gallery image view with the PageInfo it shows; GalleryAdapter fills one per getView
 * call.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.widget.ImageView;

import cn.com.raltetec.baibaodai.model.PageInfo;

/**
 * 管理照片数据的类
 * 
 * 
 */
public final class GalleryHolder {
	public ImageView image;
	public PageInfo picture;
}
