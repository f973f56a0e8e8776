package com.pellatro.ui.auth;

import static com.pellatro.AppTestSupport.waitUntil;
import static com.pellatro.ui.auth.AuthTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.credentials.GetCredentialResponse;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;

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
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.Set;

/**
 * Sign in with a sign-in service: the service itself is not run here, so the test hands its answer
 * to the sign-in screen where the service hands it: Credential Manager's to
 * AuthFragment.handleCredentialResponse, Facebook's to the callback of the screen's Facebook button.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void googlesAnswerSignsTheUserInAndReturnsOk() throws Exception {
        AuthActivity activity = open(AuthRequestData.Companion.forResult(null));
        waitUntil(() -> activity.findViewById(R.id.btnGoogle) != null);

        signInScreen(activity).handleCredentialResponse(new GetCredentialResponse(new GoogleIdTokenCredential.Builder()
                .setId("g-4711").setIdToken("google-id-token").build()));

        assertSignedInBy(activity, "google", "g-4711", "google-id-token");
    }

    /**
     * Facebook's answer goes to the callback the sign-in screen registered with its button
     * (setupFacebook). The SDK's own hand-over (LoginManager.onActivityResult) first requests the
     * user's profile from Facebook's servers, which the app does not read, so the test hands it on there.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void facebooksAnswerSignsTheUserInAndReturnsOk() throws Exception {
        AuthActivity activity = open(AuthRequestData.Companion.forResult(null));
        waitUntil(() -> activity.findViewById(R.id.btnFacebook) != null);
        CallbackManager manager = ReflectionHelpers.callInstanceMethod(signInScreen(activity), "getCallback");
        Map<Integer, Object> registered = ReflectionHelpers.getField(manager, "callbacks");
        FacebookCallback<LoginResult> callback = ReflectionHelpers.getField(
                registered.get(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()), "val$callback");

        Set<String> granted = Set.of("public_profile", "email");
        callback.onSuccess(new LoginResult(new AccessToken("facebook-token", FacebookSdk.getApplicationId(), "fb-4711",
                granted, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null), granted, Set.of()));

        assertSignedInBy(activity, "facebook", "fb-4711", "facebook-token");
    }

    private static AuthFragment<?> signInScreen(AuthActivity activity) {
        return (AuthFragment<?>) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navContainer).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void assertSignedInBy(AuthActivity activity, String type, String id, String token) throws Exception {
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(SharedPreferenceHelper.getAuthToken(AppTestSupport.context()));
        String login = server.requests().get(0);
        assertTrue(login, login.startsWith("social-login ") && login.contains("\"type\":\"" + type + "\"")
                && login.contains("\"social_id\":\"" + id + "\"") && login.contains("\"token\":\"" + token + "\""));
        assertTrue(server.requests().stream().noneMatch(request -> request.startsWith("login ")));
    }
}
