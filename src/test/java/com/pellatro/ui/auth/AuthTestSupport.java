package com.pellatro.ui.auth;

import static com.pellatro.AppTestSupport.waitUntil;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.pellatro.AppTestSupport;
import com.pellatro.ui.auth.activity.AuthActivity;
import com.pellatro.ui.auth.activity.AuthRequestData;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The auth screen from its own intent, and what it shows. */
public final class AuthTestSupport {

    private AuthTestSupport() {
    }

    static AuthActivity open(AuthRequestData request) {
        return open(AuthActivity.Companion.intent(AppTestSupport.context(), request));
    }

    /** The auth screen from an intent the app built. */
    public static AuthActivity open(Intent intent) {
        // The manifest's init provider of the Facebook SDK, which Robolectric doesn't start itself.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.pellatro.FacebookInitProvider");
        return Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
    }

    /** The message of the dialog on screen, once one shows. */
    static String dialogMessage() throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
