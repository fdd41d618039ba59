/*
 * PrivatePhotoStore stores only fileName from this; title is not recorded.
 */
package cn.com.raltetec.baibaodai.model;

/**
 * A photo taken by the private camera. fileName is the name of its file in the private camera
 * folder, without the ".yt" ending.
 */
public final class PrivatePhoto {

    public String title;

    public String fileName;

}
