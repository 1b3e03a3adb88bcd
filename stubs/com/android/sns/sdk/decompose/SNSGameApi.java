// Stand-in for the SNS SDK: logs calls.
package com.android.sns.sdk.decompose;

import android.util.Log;

public class SNSGameApi {
    public static DecomposeTouchListener touchListenerUpdater;

    private static void trace(String call) { Log.i("SNSGameApi", call); }

    public static void setTouchListenerUpdater(DecomposeTouchListener updater) { touchListenerUpdater = updater; }
    public static void initSNSSDK() { trace("initSNSSDK"); }
    public static void showPoster(String id) { trace("showPoster " + id); }
    public static void closePoster(String id) { trace("closePoster " + id); }
    public static void showAd(String id) { trace("showAd " + id); }
    public static void showBanner(String id) { trace("showBanner " + id); }
    public static void show50sInterstitial() { trace("show50sInterstitial"); }
    public static void show50sRewardVideo() { trace("show50sRewardVideo"); }
    public static void login() { trace("login"); }
    public static void showAgeIcon() { trace("showAgeIcon"); }
    public static void dismissAgeIcon() { trace("dismissAgeIcon"); }
    public static void exit() { trace("exit"); }
}
