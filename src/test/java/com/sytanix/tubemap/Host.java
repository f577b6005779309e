package com.sytanix.tubemap;

import java.util.function.BooleanSupplier;

import localserver.ApiServer;

import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the device and the network give the app, for the start command and the tests: the local
 * replacement server (set as tubemap.api) and a device without a geocoding backend, so the app
 * uses its web geocoding.
 */
public final class Host {
    private Host() {
    }

    public static String start() {
        ShadowGeocoder.setIsPresent(false);
        return ApiServer.start();
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }

    /** Lets the main thread and the network threads finish their work. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
