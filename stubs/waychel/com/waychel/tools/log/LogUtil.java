/*
 * Stand-in for the outside library com.waychel.tools (not available from a registry): its log
 * helper, written from the app's calls. Lines go to Android's log under the tag "waychel".
 */
package com.waychel.tools.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "waychel";

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
