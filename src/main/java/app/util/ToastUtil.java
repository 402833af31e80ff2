/*
 * Shows text at once in a newly created Toast, with either short or long duration; each call
 * creates a separate Toast.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context CONTEXT, CharSequence text) {
        Toast.makeText(CONTEXT, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context CONTEXT, CharSequence text) {
        Toast.makeText(CONTEXT, text, Toast.LENGTH_LONG).show();
    }
}
