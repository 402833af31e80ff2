/*
 * Implements press-back-twice-to-exit: the first press shows a toast and starts the shared
 * BackPressTimer, and a press while pressedOnce is still set clears AppConstants.SIGNATURE_MD5_KEY
 * and shuts the app down.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import app.config.AppConstants;

import com.campus.ActivityStack;

public class BackPressExit {
    private static BackPressTimer backPressState = new BackPressTimer();

    public static void handleBackPress(Context CONTEXT) {
        if (backPressState.isPressedOnce()) {
            // Finishes tracked activities through ActivityStack when any exist, otherwise kills
            // the process directly.
            if (ActivityStack.getInstance().getActivities() != null) {
                if (ActivityStack.getInstance().getActivities().size() != 0) {
                    AppConstants.SIGNATURE_MD5_KEY = "";
                    ActivityStack.getInstance().exitApp();
                } else {
                    AppConstants.SIGNATURE_MD5_KEY = "";
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            } else {
                AppConstants.SIGNATURE_MD5_KEY = "";
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } else {
            Toast.makeText(CONTEXT, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            backPressState.start();
        }
    }
}
