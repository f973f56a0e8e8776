package com.pellatro.ui.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.pellatro.AppTestSupport;
import com.pellatro.ui.auth.activity.AuthActivity;
import com.pellatro.ui.auth.activity.AuthRequestData;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The auth screen from its own intent, and waits that also run the main thread's delayed work. */
final class AuthTestSupport {

    private AuthTestSupport() {
    }

    static AuthActivity open(AuthRequestData request) {
        // The manifest's init provider of the Facebook SDK, which Robolectric doesn't start itself.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.pellatro.FacebookInitProvider");
        return Robolectric.buildActivity(AuthActivity.class,
                AuthActivity.Companion.intent(AppTestSupport.context(), request)).setup().get();
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The message of the dialog on screen, once one shows. */
    static String dialogMessage() throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
