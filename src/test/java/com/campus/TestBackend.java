package com.campus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once on loopback, points the app at it, and waits for replies. */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    /** Call before the app first reads app.config.ApiEndpoints (e.g. in a @BeforeClass or static block). */
    public static synchronized BackendServer start() {
        if (server == null) {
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
}
