package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;

/**
 * What Facebook's login screen (FacebookActivity's LoginFragment) hands back to the screen that
 * started it once the user signed in: the result of the request it was started with, under the key
 * LoginManager reads. In the SDK's package, as the result has no public constructor.
 */
public final class LoginScreenResult {

    private LoginScreenResult() {
    }

    public static Intent signedIn(Intent loginScreen, AccessToken token) {
        LoginClient.Request request = loginScreen.getBundleExtra(LoginFragment.REQUEST_KEY)
                .getParcelable(LoginFragment.EXTRA_REQUEST);
        Bundle result = new Bundle();
        result.putParcelable(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        return new Intent().putExtras(result);
    }
}
