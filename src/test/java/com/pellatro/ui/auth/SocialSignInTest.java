/*
 * Checks a guest's social sign-in that starts from the main screen's drawer. signInFromTheDrawer
 * builds MainActivity, SignInActivity and the auth screen in the order the app starts them. It
 * keeps MainActivity in a field, because assertSignedIn later reads that same screen's drawer.
 * Each test hands the auth screen one provider answer, then passes assertSignedIn the type, id,
 * token and name it expects. assertSignedIn waits for the OK result, finds the social-login
 * request, waits for the app state to become user type 2 and waits for the name in the drawer
 * header.
 */
package com.pellatro.ui.auth;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.nextStarted;
import static com.pellatro.AppTestSupport.waitUntil;
import static com.pellatro.ui.auth.AuthTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.credentials.GetCredentialResponse;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginScreenResult;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.android.material.navigation.NavigationView;
import com.pellatro.R;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.auth.activity.AuthActivity;
import com.pellatro.ui.auth.common.AuthFragment;
import com.pellatro.ui.authorization.autologin.SplashActivity;
import com.pellatro.ui.authorization.login.SignInActivity;
import com.pellatro.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;

import dagger.hilt.android.EntryPointAccessors;

/**
 * A guest signs in with a sign-in service from the main screen's drawer. The services are not run
 * here: their answer is handed where the SDK hands it. Facebook's comes back from the login screen
 * (FacebookActivity) that the Facebook button starts, as that screen's result. Robolectric's
 * credential service gives the Google button's request (AuthFragment.start) no answer, so Credential
 * Manager's answer goes to AuthFragment.handleCredentialResponse, where that request hands it on.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /**
     * Set by signInFromTheDrawer and read by drawerHeader, so every test must call
     * signInFromTheDrawer before assertSignedIn.
     */
    private MainActivity main;

    @Test
    public void googlesAnswerSignsInANewAccountNamedAsInItsIdToken() throws Exception {
        AuthActivity auth = signInFromTheDrawer();
        // The ID token's claims; sub matches the credential id set below, and name is the text the
        // drawer must show at the end.
        String claims = "{\"sub\":\"g-4711\",\"name\":\"Gina\",\"email\":\"gina@example.com\"}";
        // Builds a three-part, dot-separated token: the claims, JSON encoded as URL-safe Base64
        // without padding, sit between fixed first and last parts.
        String idToken = "eyJhbGciOiJSUzI1NiJ9." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".c2lnbmF0dXJl";
        // Calls handleCredentialResponse directly on the sign-in fragment, in place of the answer
        // Credential Manager would deliver.
        signInScreen(auth).handleCredentialResponse(new GetCredentialResponse(new GoogleIdTokenCredential.Builder()
                .setId("g-4711").setIdToken(idToken).build()));

        // The token the server must receive is the whole ID token string, and the social id is the
        // credential's id.
        assertSignedIn(auth, "google", "g-4711", idToken, "Gina");
    }

    @Test
    public void facebooksLoginScreenSignsInTheLinkedAccount() throws Exception {
        AuthActivity auth = signInFromTheDrawer();
        // The Facebook button starts the SDK's login screen for a result, and the recorded intent
        // is taken off the queue next.
        auth.findViewById(R.id.btnFacebook).performClick();
        ShadowActivity.IntentForResult login = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());

        Set<String> granted = Set.of("public_profile", "email");
        // Builds an access token whose user id, fb-4711, is what the server must receive as
        // social_id; the granted set holds the two permissions.
        AccessToken token = new AccessToken("facebook-token", FacebookSdk.getApplicationId(), "fb-4711",
                granted, null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        // Delivers the login screen's OK result to the auth screen under the same intent, as the
        // SDK's activity result would arrive.
        shadowOf(auth).receiveResult(login.intent, Activity.RESULT_OK, LoginScreenResult.signedIn(login.intent, token));

        // The token itself carries no name, so the expected drawer name must come from the
        // server's answer for that social id.
        assertSignedIn(auth, "facebook", "fb-4711", "facebook-token", "Ben");
    }

    /** The guest's main screen from the launcher, and the sign-in screen that its drawer's "Sign in" opens. */
    private AuthActivity signInFromTheDrawer() throws Exception {
        // nextStarted takes the intent the launcher screen started, and MainActivity is built from
        // it with no session stored, so the app runs as a guest.
        main = Robolectric.buildActivity(MainActivity.class, nextStarted(launch())).setup().get();
        drawerHeader().findViewById(R.id.text_sign_in).performClick();
        // The drawer's sign-in link starts SignInActivity, which in turn starts the auth screen
        // for a result; both are built from the queued intents.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, nextStarted(main)).setup().get();
        AuthActivity auth = open(shadowOf(signIn).getNextStartedActivityForResult().intent);
        // The Facebook button's presence marks that the auth screen's sign-in fragment is shown.
        waitUntil(() -> auth.findViewById(R.id.btnFacebook) != null);
        return auth;
    }

    private View drawerHeader() {
        // Header view 0 of the navigation drawer holds both the sign-in link and the name text
        // that the tests read.
        return ((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0);
    }

    private static AuthFragment<?> signInScreen(AuthActivity activity) {
        // The auth screen hosts a navigation container in navContainer; the child manager's
        // primary navigation fragment is the screen currently shown.
        return (AuthFragment<?>) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navContainer).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The screen returned OK after social-login, the app holds a client's session and the drawer shows the name. */
    private void assertSignedIn(AuthActivity auth, String type, String id, String token, String name) throws Exception {
        waitUntil(auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // findFirst().get() fails the test if no social-login request was recorded.
        String login = server.requests().stream().filter(r -> r.startsWith("social-login ")).findFirst().get();
        assertTrue(login, login.contains("\"type\":\"" + type + "\"") && login.contains("\"social_id\":\"" + id + "\"")
                && login.contains("\"token\":\"" + token + "\""));
        // Takes the app's own StateHolder through the Hilt entry point, so the check sees the
        // state the screens share.
        StateHolder state = EntryPointAccessors.fromApplication(context(), SplashActivity.Dependencies.class).stateHolder();
        // Polled rather than read once, because the state can change after the auth screen has
        // finished.
        waitUntil(() -> state.getApp().getValue().getUserType() == 2); // a client
        TextView drawerName = drawerHeader().findViewById(R.id.text_name);
        // contentEquals compares the CharSequence from getText as it is, without first making it a
        // String.
        waitUntil(() -> name.contentEquals(drawerName.getText()));
    }
}
