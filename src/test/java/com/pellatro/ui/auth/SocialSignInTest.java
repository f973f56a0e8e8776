package com.pellatro.ui.auth;

import static com.pellatro.AppTestSupport.waitUntil;
import static com.pellatro.ui.auth.AuthTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.credentials.GetCredentialResponse;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.pellatro.AppTestSupport;
import com.pellatro.R;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.auth.activity.AuthActivity;
import com.pellatro.ui.auth.activity.AuthRequestData;
import com.pellatro.ui.auth.common.AuthFragment;
import com.pellatro.util.SharedPreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign in with a sign-in service: the service itself is not run here, so the test hands its answer
 * to the sign-in screen where Credential Manager hands it (AuthFragment.handleCredentialResponse).
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void googlesAnswerSignsTheUserInAndReturnsOk() throws Exception {
        AuthActivity activity = open(AuthRequestData.Companion.forResult(null));
        waitUntil(() -> activity.findViewById(R.id.btnGoogle) != null);
        AuthFragment<?> signIn = (AuthFragment<?>) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navContainer).getChildFragmentManager().getPrimaryNavigationFragment();

        signIn.handleCredentialResponse(new GetCredentialResponse(new GoogleIdTokenCredential.Builder()
                .setId("g-4711").setIdToken("google-id-token").build()));

        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String token = SharedPreferenceHelper.getAuthToken(AppTestSupport.context());
        assertNotNull(token);
        String login = server.requests().get(0);
        assertTrue(login, login.startsWith("social-login ") && login.contains("\"type\":\"google\"")
                && login.contains("\"social_id\":\"g-4711\"") && login.contains("\"token\":\"google-id-token\""));
        assertTrue(server.requests().stream().noneMatch(request -> request.startsWith("login ")));
    }
}
