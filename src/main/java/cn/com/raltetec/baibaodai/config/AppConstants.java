/*
 * Holds process-wide settings as mutable public static fields: server and image URL prefixes,
 * device and version strings, storage paths, proxy settings, user identity, and the logging and
 * statistics switches. It also hands out message codes: at class initialisation each request code
 * takes the next value of codeCounter, and handlers such as CommentSubmitHandler compare
 * Message.what against them. The short strings at the end are section codes.
 */
package cn.com.raltetec.baibaodai.config;

import cn.com.raltetec.baibaodai.util.DateUtil;

/**
 * 存放程序运行期间使用到的静态变量
 * 
 */
public final class AppConstants {

    /**
     * app的名称
     */
    public static String appName = "acmeapp";

    /**
     * 服务器地址
     */
    public static String serverUrl = "http://server.example/";
    
    /**
     * 屏幕尺寸
     */
    public static String screenSize = "android-480-800";
    
    public static boolean flagM = true;
    
    public static boolean flagN = true;
    
    public static boolean flagO = true;

    /**
     * 平台名称
     */
    public static String platform = "android";
    
    public static String extraParam = "";
    
    public static boolean flagR = true;
    
    public static boolean flagS = false;
    
    public static boolean flagT = false;

    /**
     * Image url
     */
    public static String imageUrlPrefix = "http://server.example/imagedownload?url=";
    
    public static String userId = "";
    
    public static String userName = "";

    /**
     * Captured once when the class initialises and not refreshed afterwards, so it keeps the
     * first-load time until something assigns it.
     */
    public static String requestTime = DateUtil.getTimestamp();

    /**
     * Stays 0 until some code records an update time.
     */
    public static long lastUpdateTime = 0l;
    
    public static boolean flagZ = false;

    public static String versionSuffix = " Beta2.3";

    public static String versionName = "android-1.1.1";
    
    public static boolean flagC = false;
    
    public static boolean flagD = false;
    
    public static String defaultCount = "0";

    
    /**
     * 数据目录
     */
    public static String dataDir = "/sdcard/data/baibaodai/";
    
    /**
     * 公用文件夹
     */
    public static String tempDir = "/sdcard/tiantian/";
    
    public static String extraHeader = "";
    
    /**
     * Null means no URL is pending.
     */
    public static String pendingUrl = null;

    public static boolean flagJ = false;
    
    public static String buildTime = "20091123115225";
    
    public static String databaseName = "wcDatabase";
    
    public static String placeholderNumber = "00000000000";
    
    public static boolean flagN2 = false;
    
    public static String apnName = "cmwap";
    
    public static String proxyHost = "";
    
    public static String proxyPort = "";

    /**
     * FileLogger writes its log files only while this is true.
     */
    public static boolean logEnabled = false;

    /**
     * true sends each usage event at once; false keeps it in StatDatabase for a batch upload.
     */
    public static boolean uploadStatsImmediately = false;

    // 依次分配的消息编号
    public static int codeCounter = 1;
    
    /**
     * Static fields initialise in textual order, so initialId is 1, requestCode1 is 2, and each
     * later code is one more, up to 23 for commentListRequest.
     */
    public static final int initialId = codeCounter++;
    
    /**
     * Codes depend only on field order, so inserting a field between two codes renumbers every
     * code after it, and afterwards codeCounter is left at 24.
     */
    public static int requestCode1 = codeCounter++;
    
    public static int requestCode2 = codeCounter++;

    public static int requestCode3 = codeCounter++;

    public static int columnRequest = codeCounter++;

    public static int usefulNumbersRequest = codeCounter++;

    public static int websiteAddRequest = codeCounter++;

    public static int websiteTypeRequest = codeCounter++;

    public static int requestCode8 = codeCounter++;

    public static int yaoqianRequest = codeCounter++;

    public static int versionRequest = codeCounter++;

    public static int feedbackRequest = codeCounter++;

    public static int requestCode12 = codeCounter++;

    public static int happyListRequest = codeCounter++;

    public static int collectionRequest = codeCounter++;

    public static int requestCode15 = codeCounter++;
    
    /**
     * Evaluates to 17; APNChangeReceiver dispatches it when a network comes up.
     */
    public static int statBatchUploadRequest = codeCounter++;
    
    public static int statUploadRequest = codeCounter++;
    
    public static int happySortRequest = codeCounter++;
    
    public static int diggRequest = codeCounter++;
    
    public static int pollRequest = codeCounter++;
    
    /**
     * Evaluates to 22, the what value CommentSubmitHandler matches.
     */
    public static int commentSubmitRequest = codeCounter++;
    
    public static int commentListRequest = codeCounter++;
    
    public static String baibaodaiSection = "xdd";
    public static String jokeSection = "qsyk";
    public static String flashlightSection = "sdt";
    public static String usefulNumbersSection = "cydh";
    public static String navigationSection = "wzdh";
    public static String fakeCallSection = "xnld";
    public static String luckyDaySection = "hdjr";
    public static String waveSignSection = "yq";
    public static String photoPrivacySection = "smxj";
}
