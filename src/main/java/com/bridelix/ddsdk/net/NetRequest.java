/*
 * Holds the server endpoint URLs, each built once at class load from one of two base hosts. The
 * hosts can be overridden through the ddsdk.host and ddsdk.zkkHost system properties.
 */
package com.bridelix.ddsdk.net;

public class NetRequest {
    // ----------------------------- fields -----------------------------

    private static final String host = System.getProperty("ddsdk.host", "https://appsdk.sdkhost.example/android/4.1");

    /**
     * Ad-request endpoints, one per ad format; splashVideo is the one posted to by
     * DdSdkSplashVideoModel.post.
     */
    public static final String splash = host + "/OpenScreenImg.php";
    public static final String splashVideo = host + "/OpenScreenVideo.php";
    public static final String interVideo = host + "/InsertionScreenVideo.php";
    public static final String rewardVideo = host + "/IncentiveVideo.php";
    public static final String flow = host + "/InformationStreamImg.php";
    public static final String flowVideo = host + "/InformationStreamVideo.php";
    public static final String banner = host + "/InsertionScreenImg.php";

    private static final String zkkHost = System.getProperty("ddsdk.zkkHost", "https://zkk.sdkhost.example");

    /**
     * Counting endpoints, built on the second host rather than the ad host.
     */
    public static final String zkkCountNew = zkkHost + "/count_new.php";
    public static final String zkkCountAlive = zkkHost + "/count_alive.php";
    public static final String zkkCountStay = zkkHost + "/count_stay.php";
    public static final String zkkCountOpen = zkkHost + "/count_open.php";
}
