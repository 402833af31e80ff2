/*
 * Writes debug log lines through android.util.Log, dropping null messages.
 */
package app.util;

import android.util.Log;

public class LogUtil {
    public static void logDebug(String tag, String msg) {
        if (msg != null) {
            Log.d(tag, msg);
        }
    }
}
