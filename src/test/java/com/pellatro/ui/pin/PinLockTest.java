/*
 * Tests the PIN lock end to end under Robolectric against the BackendServer rule. A signed-in
 * session is written straight into preferences, and the PIN is set through the settings screen.
 * The test then checks three cases through the intents the activities start: the launch from the
 * launcher, the return to the foreground, and the removal of the PIN. Every activity lifecycle is
 * stepped by hand with ActivityController, so the order of pause, stop, restart and resume calls
 * decides when the app sees itself leave or come back to the foreground.
 */
package com.pellatro.ui.pin;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launched;
import static com.pellatro.AppTestSupport.nextStarted;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pellatro.R;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.ui.pin.lockscreen.LockActivity;
import com.pellatro.ui.pin.pinsettings.PinSettingsActivity;
import com.pellatro.ui.settings.SettingsActivity;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A PIN set in the settings holds the app, from the launcher or back in the foreground, until it is entered. */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /** Taps the digits on the screen's PinView keypad. */
    private static void type(Activity activity, String pin) {
        // For each digit in order, clicks every TextView child of the keypad group whose text
        // equals that digit. A digit with no matching key is skipped without failing, so a bad PIN
        // string types fewer digits instead of throwing.
        ViewGroup keys = activity.findViewById(R.id.viewGroupPin);
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                if (keys.getChildAt(i) instanceof TextView && ((TextView) keys.getChildAt(i)).getText().toString().equals(String.valueOf(digit))) {
                    keys.getChildAt(i).performClick();
                }
            }
        }
    }

    /** The PIN row's screen, opened from the settings. */
    private static ActivityController<PinSettingsActivity> pinSettings(SettingsActivity settings) {
        // Under Robolectric the click only queues an intent. The screen is then built from that
        // same intent, so it gets whatever extras the settings screen put in it.
        settings.findViewById(R.id.layout_pin).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PinSettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PinSettingsActivity.class, intent).setup();
    }

    @Test
    public void pinHoldsTheAppUntilTheRightPinAndIsRemoved() throws Exception {
        // Stores a signed-in session in preferences so that every screen below runs as a signed-in
        // user.
        new SharedPrefManager(context()).loginSync(101, 2, "anna@example.com", "Anna", "token-anna", 5, true, false);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        ActivityController<PinSettingsActivity> setPin = pinSettings(settings.get());
        // Four digits on the set-PIN screen are enough to store the PIN and finish the screen, as
        // the next assertion checks.
        type(setPin.get(), "1234");
        assertTrue(setPin.get().isFinishing());
        // Both settings screens are torn down before the launch, so only the splash and the
        // screens it starts are live.
        setPin.pause().stop().destroy();
        settings.pause().stop().destroy();

        // From the launcher the lock comes first (the newest start is read first); the main screen
        // the splash then opens brings it back in front (the main screen stops) until the right PIN.
        ActivityController<? extends Activity> splash = launched();
        // The splash starts its intents before it finishes, so both queued intents can be read
        // once it is finishing.
        waitUntil(splash.get()::isFinishing);
        Intent mainIntent = nextStarted(splash.get());
        Intent lock = nextStarted(splash.get());
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        // The lock is set up and then paused before the main screen is built, so it sits behind
        // main until main brings it forward.
        ActivityController<LockActivity> lockScreen = Robolectric.buildActivity(LockActivity.class, lock).setup();
        splash.pause().stop();
        lockScreen.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        splash.destroy();
        // Building main while a lock exists makes main start the lock again.
        // Intent.FLAG_ACTIVITY_REORDER_TO_FRONT brings the existing lock instance forward instead
        // of stacking a second one.
        Intent again = nextStarted(main.get());
        assertEquals(LockActivity.class.getName(), again.getComponent().getClassName());
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        // Main stops and the lock resumes, the same order Android uses when the reordered lock
        // comes to the front.
        main.pause().stop();
        lockScreen.resume();
        // A wrong PIN leaves the lock open and shows a toast; the right PIN then finishes the
        // lock.
        type(lockScreen.get(), "1111");
        assertFalse(lockScreen.get().isFinishing());
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        type(lockScreen.get(), "1234");
        assertTrue(lockScreen.get().isFinishing());
        lockScreen.pause();
        // Main comes back only after the lock finishes. Main starting nothing on this return shows
        // that the unlocked state holds.
        main.restart().resume();
        lockScreen.stop().destroy();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertFalse(main.get().isFinishing());

        // Back in the foreground the lock comes first again; removed, the PIN locks nothing.
        main.pause().stop().restart();
        Intent relock = nextStarted(main.get());
        assertEquals(LockActivity.class.getName(), relock.getComponent().getClassName());
        lockScreen = Robolectric.buildActivity(LockActivity.class, relock).setup();
        type(lockScreen.get(), "1234");
        lockScreen.pause().stop().destroy();
        main.resume();
        // Settings is set up before main is destroyed, so an activity stays started throughout the
        // switch.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        main.pause().stop().destroy();
        ActivityController<PinSettingsActivity> removePin = pinSettings(settings.get());
        // Remove is taken as the last child of the content root's first view, so this depends on
        // the form's layout order. The text check that follows catches a wrong view.
        ViewGroup form = (ViewGroup) ((ViewGroup) removePin.get().findViewById(android.R.id.content)).getChildAt(0);
        Button remove = (Button) form.getChildAt(form.getChildCount() - 1);
        assertEquals("Remove PIN", remove.getText().toString());
        remove.performClick();
        assertTrue(removePin.get().isFinishing());
        removePin.pause().stop().destroy();
        // Stop and then restart is a round trip through the background; with the PIN removed,
        // settings starts nothing.
        settings.pause().stop().restart().resume();
        assertNull(shadowOf(settings.get()).getNextStartedActivity());
    }
}
