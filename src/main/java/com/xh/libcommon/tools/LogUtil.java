/*
 * Thin wrappers writing SDK messages to android.util.Log under one tag: openLog at info level, d
 * at debug level, e at error level.
 */
package com.xh.libcommon.tools;

import android.util.Log;

/**
 * SDK日志，统一写到android.util.Log的同一个TAG下
 */
public class LogUtil {
    public static final String TAG = "XhSdk";

    public static void openLog(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
