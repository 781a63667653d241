package com.welnonia.support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welnonia.app.ZJBirdApp;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Test helper: one stand-in shop server per test sandbox, with the app's server setting pointed
 * at it before the application is created, and a wait that lets the main looper run while the
 * app's network calls finish on their own threads.
 */
public final class ShopTestSupport {
    public static final ShopServer SERVER = ShopServer.start(0);

    static {
        System.setProperty(ZJBirdApp.SERVER_PROPERTY, SERVER.baseUrl());
    }

    private ShopTestSupport() {
    }

    /**
     * ButterKnife takes one click per frame and re-arms on the main looper; a test that ended right
     * after a click leaves that static guard shut for every later test, so it is opened here.
     */
    public static void enableBoundClicks() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (without moving its clock) until the condition holds, for up to 15 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
