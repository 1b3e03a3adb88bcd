// Stand-in for the SNS SDK's logger.
package com.android.sns.sdk.util;

import android.util.Log;

public class SDKLog {
    public static void e(String tag, String msg) { Log.e(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void i(String tag, String msg) { Log.i(tag, msg); }
}
