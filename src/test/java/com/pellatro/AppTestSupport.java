package com.pellatro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the app as a user does and waits on the main thread for what it shows. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity of the manifest's launcher intent, created, started and resumed. */
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /**
     * Runs the main looper, delayed work included, until the condition holds (network answers
     * arrive from other threads).
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
