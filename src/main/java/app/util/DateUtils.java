/*
 * Formats the current time, splits a millisecond span into day, hour, minute and second parts, and
 * turns a seconds-based timestamp string into a yyyy-MM-dd date.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String now(){
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateformat.format(new Date());
    }
    public static String formatDuration(long diff) {
        long hourMillis = 86400000L / 24L;
        long minuteMillis = hourMillis / 60L;
        long secondMillis = minuteMillis / 60L;
        long diffDays = diff / 86400000L;
        long diffHours = diff % 86400000L / hourMillis;
        long diffMinutes = diff % 86400000L % hourMillis / minuteMillis;
        long diffSeconds = diff % 86400000L % hourMillis % minuteMillis / secondMillis;
        // e.g. 90,061,000 ms gives "1d 1h 1m 1s"; zero parts are skipped, and spans under one
        // second or negative spans give an empty string.
        StringBuffer sb = new StringBuffer();
        if (diffDays > 0) {
            sb.append(diffDays + "d ");
        }
        if (diffHours > 0) {
            sb.append(diffHours + "h ");
        }
        if (diffMinutes > 0) {
            sb.append(diffMinutes + "m ");
        }
        if (diffSeconds > 0) {
            sb.append(diffSeconds + "s");
        }
        return sb.toString();
    }
    public static String formatTimestamp(String rawTime) {
        String strTime = "";
        if (rawTime.equals("")) {
            strTime = "";
        } else {
            SimpleDateFormat sdQdate = new SimpleDateFormat("yyyy-MM-dd");
            // Input is in seconds, e.g. "86400" becomes 86,400,000 ms; non-numeric text throws
            // NumberFormatException.
            long numData = Long.valueOf(rawTime).longValue()*1000;
            strTime = sdQdate.format(new Date(numData));
        }
        return strTime;
    }
}
