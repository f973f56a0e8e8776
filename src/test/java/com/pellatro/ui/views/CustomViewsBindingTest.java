/*
 * Inflates two generated binding classes with an AppCompatActivity's inflater and checks the
 * custom views inside them. The advisor details binding must expose its included toolbar and the
 * call and chat buttons. The expert card's CallChatButtons is given three Expert objects in turn
 * through triggerLogicButtonSetup, and the visibility and enabled state are asserted after each
 * call. The test then changes the layout type and the status text.
 */
package com.pellatro.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pellatro.R;
import com.pellatro.databinding.ActivityAdvisorDetailsBinding;
import com.pellatro.databinding.ItemAdvisorsExpertBinding;
import com.pellatro.socket.model.Expert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Layouts inflate through their binding classes, and the custom views in them do their jobs. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsBindingTest {

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // An AppCompat activity's inflater is used so that the AppCompat widgets and theme
        // attributes in the layouts resolve.
        inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
    }

    /**
     * Builds an Expert with the given status and flags; the fees are fixed because no assert reads
     * them.
     */
    private static Expert expert(int status, int haveCall, int haveChat, int havePrivate) {
        Expert expert = new Expert();
        expert.setStatus(status);
        expert.setHaveCall(haveCall);
        expert.setHaveChat(haveChat);
        expert.setHavePrivate(havePrivate);
        expert.setFeeCall(2.99f);
        expert.setFeeChat(1.99f);
        return expert;
    }

    @Test
    public void advisorDetailsInflatesWithItsIncludedToolbar() {
        ActivityAdvisorDetailsBinding binding = ActivityAdvisorDetailsBinding.inflate(inflater);
        assertTrue(binding.toolbar.getRoot() instanceof androidx.appcompat.widget.Toolbar);
        assertNotNull(binding.callChatButtons.buttonCall);
    }

    @Test
    public void expertCardShowsTheButtonsAndStatusOfTheExpert() {
        ItemAdvisorsExpertBinding card = ItemAdvisorsExpertBinding.inflate(inflater);
        CallChatButtons buttons = card.ccbButtons;

        // Online with call and chat, no private messages: call and chat enabled, private hidden.
        buttons.triggerLogicButtonSetup(expert(1, 1, 1, 0), null);
        assertEquals(View.VISIBLE, buttons.buttonCall.getVisibility());
        assertEquals(View.VISIBLE, buttons.buttonChat.getVisibility());
        assertEquals(View.GONE, buttons.buttonMessage.getVisibility());
        // Enabled state is read from the button's inner content view, not from the button itself.
        assertTrue(buttons.buttonCall.findViewById(R.id.content).isEnabled());

        // Busy with chat only: chat shown but disabled, call hidden.
        buttons.triggerLogicButtonSetup(expert(2, 0, 1, 0), null);
        assertEquals(View.GONE, buttons.buttonCall.getVisibility());
        assertFalse(buttons.buttonChat.findViewById(R.id.content).isEnabled());

        // Status 3 with private messages: only the message button remains.
        buttons.triggerLogicButtonSetup(expert(3, 1, 1, 1), null);
        assertEquals(View.GONE, buttons.buttonCall.getVisibility());
        assertEquals(View.GONE, buttons.buttonChat.getVisibility());
        assertEquals(View.VISIBLE, buttons.buttonMessage.getVisibility());

        buttons.changeType(CallChatButtons.ButtonType.TYPE_OLD);
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) buttons.findViewById(R.id.container)).getOrientation());

        // changeStatus takes a string resource id; R.string.busy resolves to "Busy" under the
        // default test locale.
        card.tvStatus.changeStatus(R.string.busy);
        assertEquals("Busy", card.tvStatus.getText().toString());
    }
}
