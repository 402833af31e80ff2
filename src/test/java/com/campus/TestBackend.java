package com.campus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.campus.model.UserInfo;
import com.google.gson.JsonObject;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once on loopback, points the app at it, signs a user in, and waits for replies. */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * Call in each test class's @BeforeClass, before the app first reads app.config.ApiEndpoints.
     * Every class starts from the data.json seed; the signature sessions stay, and so the app's key.
     */
    public static synchronized BackendServer start() {
        if (server != null) {
            server.store.reset();
        } else {
            try {
                server = new BackendServer(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            server.start();
            System.setProperty("campus.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** A stand-in user of a test's own: a copy of user 2 with this id and phone. */
    public static JsonObject addUser(String id, String phone) {
        JsonObject user = server.store.first("users", "id", "2").deepCopy();
        user.addProperty("id", id);
        user.addProperty("phone", phone);
        server.store.table("users").add(user);
        return user;
    }

    /** What the app's start leaves: the user (none for null) at school 9001, and a request-signature key. */
    public static UserInfo signIn(String userId) {
        UserInfo user = null;
        if (userId != null) {
            user = new UserInfo();
            user.id = userId;
        }
        CampusApplication.getInstance().setCurrentUser(user);
        CampusApplication.saveString("user_id", userId == null ? "" : userId);
        CampusApplication.saveString("mschool_id", "9001");
        signingKey();
        return user;
    }

    /** Without a key, a first request draws code 300, on which the app fetches the key and cookie, as at its start. */
    public static void signingKey() {
        if (AppConstants.SIGNATURE_MD5_KEY.isEmpty()) {
            CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.consumerUserInfoUrl, r -> { }, e -> { }, new HashMap<String, String>()));
            waitFor(() -> !AppConstants.SIGNATURE_MD5_KEY.isEmpty());
        }
    }

    /** Starts the manifest's launcher as the system does, waits until it opens the next screen and closes, and returns that screen's intent. */
    public static Intent launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity first;
        try {
            first = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(first).getNextStartedActivity()) != null);
        assertTrue(first.isFinishing());
        return next[0];
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until every request the app has sent is answered and its reply handled, as a user sees before tapping. */
    public static void waitForReplies() {
        waitForReplies(CampusApplication.requestQueue);
    }

    /** The same for a screen that sends its requests on a queue of its own. */
    public static void waitForReplies(RequestQueue queue) {
        waitFor(() -> {
            int[] open = {0};
            queue.cancelAll(request -> {
                open[0]++;
                return false;
            });
            return open[0] == 0;
        });
    }

    /** The text a screen shows in the view with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the screen's field with this id. */
    public static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Lets the main looper run some frames, then checks that a view with this id is shown with a size and draws art or a word, so a user can see and tap it. */
    public static void assertShown(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        if (!shown(activity.getWindow().getDecorView(), id)) {
            throw new AssertionError(activity.getResources().getResourceEntryName(id) + " is not shown with a size and art or a word");
        }
    }

    private static boolean shown(View view, int id) {
        if (view.getId() == id && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && (view.getBackground() != null
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null))) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shown(((ViewGroup) view).getChildAt(i), id)) {
                return true;
            }
        }
        return false;
    }
}
