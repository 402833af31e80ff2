/*
 * Formats millisecond timestamps with a Locale.CHINA pattern and reports a file's last-modified
 * day as yyyy-MM-dd.
 */
package app.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String formatDate(long date, String format){
        // A new SimpleDateFormat per call shares no formatter state between threads; an invalid
        // pattern throws IllegalArgumentException.
        SimpleDateFormat format_date = new SimpleDateFormat(format, Locale.CHINA);
        return format_date.format(new Date(date));
    }
    public static String formatDateDefault(long date){
        String format =  "yyyy-MM-dd";
        return formatDate(date,format);
    }

    public static String formatFileDate(String date){

        File f = null;
        String dateDefault = "1970-01-01";
        f = new File(date);
        String dateFormat = "";
        // A path that does not exist yields the fixed "1970-01-01" instead.
        if (f.exists()){
            long timestamp = f.lastModified();
            dateFormat = formatDateDefault(timestamp);
            return dateFormat;
        }
        return dateDefault;

    }

}
