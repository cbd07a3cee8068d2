/*
 * Turns epoch milliseconds into a "yyyy-MM-dd HH:mm" string in the default time zone.
 */
package ibuger.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for the lists.
 */
public class DateUtils {

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
