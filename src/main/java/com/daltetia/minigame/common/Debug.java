package com.daltetia.minigame.common;

import android.util.Log;

/**
 * Log helper named after Unity's Debug class, so bridge code reads like the game's C# side.
 */
public class Debug {
    public static final String TAG = "Unity";

    public static void Log(String message) {
        Log.d(TAG, message);
    }
}
