// Stand-in for the RongCloud IM SDK (io.rong.imlib.ipc.RongExceptionHandler), called members only.
package io.rong.imlib.ipc;

import android.content.Context;
import android.util.Log;

/**
 * Logs uncaught exceptions; the stand-in has no crash report service to send them to.
 */
public class RongExceptionHandler implements Thread.UncaughtExceptionHandler {

    public RongExceptionHandler(Context context) {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("RongExceptionHandler", "uncaught in " + thread.getName(), ex);
    }
}
