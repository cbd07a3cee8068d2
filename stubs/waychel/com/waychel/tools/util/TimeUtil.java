/*
 * Stand-in for the outside library com.waychel.tools (not available from a registry): its time
 * formatter, written from the app's calls.
 */
package com.waychel.tools.util;

import android.content.Context;
import android.text.format.DateFormat;

public class TimeUtil {

    /**
     * The date and time of millis in the device's own format.
     */
    public static String formatTime(Context context, long millis) {
        return DateFormat.getDateFormat(context).format(millis) + " "
                + DateFormat.getTimeFormat(context).format(millis);
    }
}
