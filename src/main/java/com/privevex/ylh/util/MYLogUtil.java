/*
 * Logs debug and error messages to Android's Log under the fixed tag MYSDK.
 */
package com.privevex.ylh.util;

import android.util.Log;

public class MYLogUtil {

    private static final String TAG = "MYSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
