/*
 * Keeps the screen width, height, density and device id in static fields and derives pixel sizes
 * from them.
 */
package cn.com.raltetec.baibaodai.config;

/**
 * 存放程序运行期间使用到的静态变量
 */
public final class ScreenUtil {

    /**
     * 屏幕宽度
     */
    public static int screenWidth;

    /**
     * 屏幕高度
     */
    public static int screenHeight;

    /**
     * 屏幕密度
     */
    public static float density;

    public static String deviceId = null;
    
    /**
     * On screens denser than 1.0 and wider than 320 px, it divides by density, so with density
     * 1.5, scale(90) returns 60. Otherwise d comes back unchanged.
     */
    public static int scale(int d) {
        if (ScreenUtil.density > 1.0 && ScreenUtil.screenWidth > 320) {
            return (int) (d / ScreenUtil.density);
        }
        return d;
    }
    
    /**
     * Uses the same condition: density 2.0 gives 12, otherwise 6.
     */
    public static int getPadding() {
        if (ScreenUtil.density > 1.0 && ScreenUtil.screenWidth > 320) {
            return (int) (6 * ScreenUtil.density);
        } else {
            return 6;
        }
        
    }
}
