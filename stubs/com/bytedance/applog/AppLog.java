package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppLog analytics SDK (not served): each call is written to the log.
 */
public class AppLog {
    static final String TAG = "AppLog";

    public static void setEnableLog(boolean enable) {
        Log.i(TAG, "setEnableLog " + enable);
    }

    public static void init(Context context, InitConfig config) {
        Log.i(TAG, "init " + context.getPackageName() + " " + config);
    }
}
