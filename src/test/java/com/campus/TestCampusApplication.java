/*
 * Application used in every test, whose only real work is in afterTest. It cancels and stops the
 * Volley queue, stops the image loader, then keeps running the main looper so that callbacks still
 * in flight fire while the current test's app is still in place.
 */
package com.campus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/**
 * The app as each test starts it (robolectric.properties). At the end of each test its requests and
 * image loads are stopped and those on their way are let in, so that none reaches the next test.
 */
public class TestCampusApplication extends CampusApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // The queue is read into a local, and the null check covers an app that never created one.
        RequestQueue queue = requestQueue;
        if (queue != null) {
            queue.cancelAll(request -> true);
            queue.stop();
        }
        ImageLoader.getInstance().stop();
        // Pictures still on their way (Picasso) land while this test's app is up: the main looper is
        // run until it has stayed empty for longer than Picasso's 200 ms batching of finished
        // loads, for two seconds at most.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The loop ends after 6 quiet rounds in a row, about 300 ms of sleep, or after 40 rounds
        // in all. Any busy round resets quiet to 0.
        for (int round = 0, quiet = 0; quiet < 6 && round < 40; round++) {
            main.idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            quiet = main.isIdle() ? quiet + 1 : 0;
        }
    }
}
