package com.pellatro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.dropin.ui.DropInActivity;
import com.google.gson.JsonObject;
import com.pellatro.stub.BackendServer;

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
        return launched().get();
    }

    /** launch()'s controller, for a test that takes the launcher's activity through the rest of its life. */
    public static ActivityController<? extends Activity> launched() throws ClassNotFoundException {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        return controller.setup();
    }

    /**
     * Runs the main looper, delayed work included, until the condition holds (network answers
     * arrive from other threads).
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        waitUntil(Duration.ofSeconds(10), condition);
    }

    private static void waitUntil(Duration timeout, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + timeout.toMillis();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The next screen the app started, whatever its type. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next started screen of this type (others the app starts meanwhile are passed over). */
    public static Intent started(Class<?> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf((Application) context()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The shown view of Drop-in's dialogs (its list of payment methods, a method's form) with this id. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T dropInView(DropInActivity dropIn, int id) throws InterruptedException {
        View[] found = new View[1];
        waitUntil(() -> dropIn.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && (found[0] = f.getView().findViewById(id)) != null && found[0].isShown()));
        return (T) found[0];
    }

    /** Drop-in's list of payment methods: taps the one of that name, and gives the names it shows. */
    public static String chooseMethod(DropInActivity dropIn, String name) throws InterruptedException {
        RecyclerView methods = dropInView(dropIn, R.id.recyclerView_paymentMethods);
        methods.measure(1080, 2000);
        methods.layout(0, 0, 1080, 2000);
        StringBuilder shown = new StringBuilder();
        View chosen = null;
        for (int i = 0; i < methods.getChildCount(); i++) {
            TextView text = methods.getChildAt(i).findViewById(R.id.textView_text);
            if (text == null) continue;
            shown.append(text.getText()).append(';');
            if (name.contentEquals(text.getText())) chosen = methods.getChildAt(i);
        }
        if (chosen == null) throw new AssertionError(name + " not in " + shown);
        chosen.performClick();
        return shown.toString();
    }

    /**
     * Drop-in, once it finished: its result handed back to the screen that started it, and the
     * screen closed (which lets go of Drop-in's service).
     */
    public static void dropInEnded(Activity starter, ActivityController<DropInActivity> dropIn, Intent dropInIntent) throws InterruptedException {
        waitUntil(dropIn.get()::isFinishing);
        shadowOf(starter).receiveResult(dropInIntent, shadowOf(dropIn.get()).getResultCode(), shadowOf(dropIn.get()).getResultIntent());
        dropIn.pause().stop().destroy();
    }

    /**
     * The INTERNET permission, granted before the app starts, as at install (Robolectric grants none
     * by itself). The test class is annotated @LazyApplication(LazyLoad.ON), so that the app is made
     * at its first use, after this.
     */
    public static void grantInternetAsAtInstall() {
        shadowOf(new ContextWrapper(ActivityThread.currentActivityThread().getSystemContext()))
                .grantPermissions(Manifest.permission.INTERNET);
    }

    /** The first analytics event of this name that Segment's client uploaded (every 30 s, or at 20 events). */
    public static JsonObject uploadedEvent(BackendServer server, String name) throws Exception {
        JsonObject[] found = new JsonObject[1];
        waitUntil(Duration.ofSeconds(45), () -> (found[0] = server.analyticsEvents().stream()
                .filter(e -> e.has("event") && name.equals(e.get("event").getAsString())).findFirst().orElse(null)) != null);
        return found[0];
    }
}
