package com.vellalia.sdk;

import android.app.Application;
import android.os.SystemClock;
import android.util.Log;

/**
 * The install-tracking session: started once per launch for the tracking app key and channel,
 * ended on exit with its length.
 */
public class TrackingUtil {
    private static final String TAG = "Tracking";
    private static String sAppKey;
    private static long sStartTime;

    public static void initTrackingSDK(Application application, String appKey, String channel) {
        sAppKey = appKey;
        sStartTime = SystemClock.elapsedRealtime();
        Log.i(TAG, "session start: " + application.getPackageName() + " appKey=" + appKey + " channel=" + channel);
    }

    /**
     * Ends the running session; does nothing when none runs.
     */
    public static void exitSDK() {
        if (sAppKey != null) {
            Log.i(TAG, "session end: appKey=" + sAppKey + " " + (SystemClock.elapsedRealtime() - sStartTime) + " ms");
            sAppKey = null;
        }
    }
}
