package com.galravan.kaco;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper while background work (network, database, coroutines) goes on. */
public final class Host {

    private Host() {
    }

    /** Idles the main looper until the condition holds, or fails after thirty seconds (a loaded machine is slow). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Taps a view as a user does: a second later than the last tap (the app ignores taps closer than 0.5 s). */
    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into a field. */
    public static void type(View field, String text) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((TextView) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
