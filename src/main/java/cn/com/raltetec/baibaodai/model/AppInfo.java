/*
 * A serializable bag of public fields for one grid entry: display data, download counters and an
 * image source. It has no behavior, so every rule about these values lives in the code that fills
 * and reads them.
 */
package cn.com.raltetec.baibaodai.model;

import java.io.Serializable;

/**
 * 网址导航或本地应用的一项, 存于 AppDatabase 的网页表和本地表
 * 
 */
public final class AppInfo implements Serializable {

	/**
	 * Fixed, so serialized copies stay readable across builds while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/** 显示名称, 也是在本地表中查找的键 */
	public String title;

	/** 图标地址或文件名, 也作为图片视图的 tag */
	public String icon;

	public String url;

	/** 1 网址, 3 添加按钮 */
	public int type;

	public int viewType;

	/** 可删除的项在编辑模式下显示删除按钮 */
	public boolean canDelete;

	public String parentName;

	public String firstSpell;

	public String gridBackground;

	public String packageName;

	public String nodeId;

	public int fileLength;

	public int downloadedLength;

	public int progress;

	public int state;

	public String description;

	/** 本地图片路径, 为 null 时从网络加载 */
	public String localPath;
}
