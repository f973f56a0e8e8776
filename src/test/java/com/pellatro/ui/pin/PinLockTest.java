package com.pellatro.ui.pin;

import static com.pellatro.AppTestSupport.context;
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

/** A PIN set in the settings locks the app when it comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /** Taps the digits on the screen's PinView keypad. */
    private static void type(Activity activity, String pin) {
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
        settings.findViewById(R.id.layout_pin).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PinSettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PinSettingsActivity.class, intent).setup();
    }

    @Test
    public void pinLocksTheAppComingBackUntilTheRightPinAndIsRemoved() {
        new SharedPrefManager(context()).loginSync(101, 2, "anna@example.com", "Anna", "token-anna", 5, true, false);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();

        ActivityController<PinSettingsActivity> setPin = pinSettings(settings);
        type(setPin.get(), "1234");
        assertTrue(setPin.get().isFinishing());
        setPin.pause().stop().destroy();

        // The app goes to the background and comes back: the lock screen opens.
        controller.pause().stop().start().resume();
        Intent lock = shadowOf(settings).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        ActivityController<LockActivity> lockController = Robolectric.buildActivity(LockActivity.class, lock).setup();
        LockActivity lockScreen = lockController.get();
        type(lockScreen, "1111");
        assertFalse(lockScreen.isFinishing());
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        type(lockScreen, "1234");
        assertTrue(lockScreen.isFinishing());
        lockController.pause().stop().destroy();

        // Removed, the PIN locks nothing.
        ActivityController<PinSettingsActivity> removePin = pinSettings(settings);
        ViewGroup form = (ViewGroup) ((ViewGroup) removePin.get().findViewById(android.R.id.content)).getChildAt(0);
        Button remove = (Button) form.getChildAt(form.getChildCount() - 1);
        assertEquals("Remove PIN", remove.getText().toString());
        remove.performClick();
        assertTrue(removePin.get().isFinishing());
        removePin.pause().stop().destroy();
        controller.pause().stop().start().resume();
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
