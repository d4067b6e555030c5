package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad network's entry point (not served): init with the app id, then create the
 * ad client.
 */
public class TTAdSdk {
    private static String sAppId;

    public static void init(Context context, String appId) {
        sAppId = appId;
        Log.i("TTAdSdk", "init " + context.getPackageName() + " appId=" + appId);
    }

    public static TTAdNative createAdNative(Context context) {
        if (sAppId == null || sAppId.isEmpty()) {
            throw new IllegalStateException("TTAdSdk.init has not been given an app id");
        }
        return new TTAdNative(context);
    }
}
