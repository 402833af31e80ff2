// Stand-in for the RongCloud IM SDK (io.rong.imkit.RongContext), called members only.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The application context the IM SDK was initialised with.
 */
public class RongContext extends ContextWrapper {

    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        instance = new RongContext(context.getApplicationContext());
    }

    public static RongContext getInstance() {
        return instance;
    }
}
