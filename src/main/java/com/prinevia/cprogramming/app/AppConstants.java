/*
 * Collects the string keys and values shared across the app: the name of the second preference
 * store and its entry keys, the network-state labels returned by SubApp.getConnection, and the
 * remote keyword names that SubApp.saveKeywords matches case-insensitively and copies into
 * preferences.
 */
package com.prinevia.cprogramming.app;

public class AppConstants {

    public final static String OBJECT = "object";
    /**
     * These three labels are the only values SubApp.getConnection returns; WIFI wins when both
     * WiFi and mobile are up.
     */
    public static final String WIFI = "wifi";
    public static final String MOBILE_DATA = "mobile_data";
    public static final String NO_NETWORK = "no_network";
    public static final String MASTER_APP_PACKAGE = "com.wallet.justwallet";
    /**
     * Names the private preference file SubApp opens as its master store. That store holds
     * favorites, policy acceptance, the code, the installed-app list and KVersion.
     */
    public final static String MASTER_PERF = "master_pref";
    public final static String KEYWORD_MASTER_INSTALLED = "keyword_is_master_installed";
    public final static String KEYWORD_CODE = "keyword_code";
    public final static String KEYWORD_IS_ACCEPTED = "is_accepted";
    public static final int REQUEST_CODE = 155;
    /**
     * Keys the JSON list of AppModel entries written by setInstalledApps; the stored value is that
     * list, not a size.
     */
    public final static String KEYWORD_PACKAGE_SIZE = "ketboard_package_size";
    /**
     * Keyword names as they arrive from the server. saveKeywords stores each value under this
     * exact spelling in the default preferences, and the SubApp getters read it from there.
     */
    public static final String KEYWORD_GOOGLE_BANNER_TOP = "KAdsGoogleTopBannerApp";
    public static final String KEYWORD_GOOGLE_BANNER_BOTTOM = "KAdsGoogleBottomBannerApp";
    public static final String KEYWORD_FB_BANNER_BOTTOM = "KAdsFBBottomBannerApp";
    public static final String KEYWORD_GOOGLE_FULLSCREEN = "KAdsGoogleInterstitial";
    public static final String KEYWORD_GOOGLE_FULLSCREEN_VIDEO = "KAdsGoogleInterstitialVideo";
    public static final String KEYWORD_FB_FULLSCREEN = "KAdsFBInterstitial";
    public static final String KEYWORD_HARD_UPDATE_VERSION = "KAnroidHardUpdate";
    public static final String KEYWORD_CURRENT_VERSION = "KAnroidCurrentVersion";
    public static final String KEYWORD_TASK_START_TIME = "KAdsTaskStartCountDownTimer";
    public static final String KEYWORD_TASK_END_TIME = "KAdsTaskEndCountDownTimer";
    public static final String KEYWORD_GOOGLE_FULLSCREEN_INTERVAL = "KAdsInterstitialIntervalInSecond";
    /**
     * When this entry has never been saved, isGoogleAds reads it as "1".
     */
    public static final String KEYWORD_IS_GOOGLE_ADS = "Isadg";

    /**
     * Unlike the other keywords, its value is saved to the master store, so clearing the default
     * store leaves it intact.
     */
    public final static String KEYWORD_VERSION = "KVersion";
    public static final String SKU_NAME = "proseo";

}
