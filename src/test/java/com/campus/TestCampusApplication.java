package com.campus;

import com.android.volley.RequestQueue;

/**
 * The app as each test starts it (robolectric.properties). Requests of the previous test's queue
 * are cancelled first, so their late replies reach no listener of this test.
 */
public class TestCampusApplication extends CampusApplication {
    @Override
    public void onCreate() {
        RequestQueue previous = requestQueue;
        if (previous != null) {
            previous.cancelAll(request -> true);
            previous.stop();
        }
        super.onCreate();
    }
}
