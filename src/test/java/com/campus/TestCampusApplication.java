package com.campus;

import com.android.volley.RequestQueue;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app as each test starts it (robolectric.properties). At the end of each test its requests and
 * image loads are stopped, so that no late reply or image reaches the main looper of the next test.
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
        RequestQueue queue = requestQueue;
        if (queue != null) {
            queue.cancelAll(request -> true);
            queue.stop();
        }
        ImageLoader.getInstance().stop();
    }
}
