/*
 * Stand-in for LogUtils (com.apkfuns.logutils:library 1.7.x, not served): logs an object's text to android.util.Log.
 */
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void i(Object object) {
        Log.i(TAG, String.valueOf(object));
    }
}
