// Stand-in for the RongCloud IM SDK (io.rong.imkit.RongIMClientWrapper), called members only.
package io.rong.imkit;

public class RongIMClientWrapper {

    /** The stand-in posts no notifications, so there are none to clear. */
    public static void clearNotifications() {
    }
}
