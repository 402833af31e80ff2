/*
 * start sets pressedOnce and posts a ResetFlagTask for this timer to the main looper EXIT_INTERVAL
 * (2000 ms) later; isPressedOnce reports the flag.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 两次返回键的间隔计时：start后2秒内再按一次即退出
 */
class BackPressTimer {
    static final long EXIT_INTERVAL = 2000;
    boolean pressedOnce;
    private final Handler handler = new Handler(Looper.getMainLooper());

    boolean isPressedOnce() {
        return pressedOnce;
    }

    void start() {
        pressedOnce = true;
        handler.postDelayed(new ResetFlagTask(this), EXIT_INTERVAL);
    }
}
