/*
 * Exercises a top-up in which the chosen Drop-in method is paid on the provider's page. The test
 * buys a package in AddFoundsActivity and lets Drop-in return a PayPal choice. It builds the
 * RedirectPaymentActivity started from the redirect, fetches over HTTP the page its WebView
 * loaded, and replays the page's pellatro deep link into the WebView's client. It then checks that
 * the screen hides the page, shows progress and finishes, and that the balance and the status
 * request follow.
 */
package com.pellatro.ui.payments;

import static com.pellatro.AppTestSupport.chooseMethod;
import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.dropInEnded;
import static com.pellatro.AppTestSupport.started;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.dropin.ui.DropInActivity;
import com.pellatro.R;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.balance.AddFoundsActivity;
import com.pellatro.ui.payments.redirect.RedirectPaymentActivity;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A payment method paid on the provider's page: the redirect PaymentManager emits opens
 * RedirectPaymentActivity on that page, and the page's return deep link (type=Complete) finishes
 * the payment, whose status then raises the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class RedirectPaymentTest {

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void redirectOpensTheProviderPageAndItsDeepLinkFinishesThePayment() throws Exception {
        // Set before paying so the backend authorises the payment.
        server.authorisePayments();
        new SharedPrefManager(context()).setAuthToken("token-anna");
        // The top-up opens without an advisor id.
        Intent intent = AddFoundsActivity.Companion.newIntent(context(), (Long) null, "test", null);
        AddFoundsActivity activity = Robolectric.buildActivity(AddFoundsActivity.class, intent).setup().get();
        TextView tvBalance = activity.findViewById(R.id.tvBalance);
        // The starting balance is $0.00, the base for the $55.00 checked at the end.
        waitUntil(() -> "$0.00".contentEquals(tvBalance.getText()));

        // Pay, and in Drop-in a method paid on the provider's page: the backend answers with a
        // redirect action, which PaymentManager emits.
        RecyclerView packages = activity.findViewById(R.id.recycler_view);
        // Pay is pressed only once all five packages are listed.
        waitUntil(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 5);
        activity.findViewById(R.id.btnPay).performClick(); // the preselected $50 package
        Intent dropInIntent = started(DropInActivity.class);
        ActivityController<DropInActivity> dropIn = Robolectric.buildActivity(DropInActivity.class, dropInIntent).setup();
        chooseMethod(dropIn.get(), "PayPal");
        // Drop-in's end is handed back to the top-up screen, which then starts
        // RedirectPaymentActivity from the redirect action.
        dropInEnded(activity, dropIn, dropInIntent);

        RedirectPaymentActivity redirect = Robolectric.buildActivity(RedirectPaymentActivity.class, started(RedirectPaymentActivity.class)).setup().get();
        WebView webView = redirect.findViewById(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a failure shows what was loaded; the
        // payment id in it begins with PAY-.
        assertTrue(url, url.startsWith("http://127.0.0.1:8089/payments/redirect/PAY-"));

        // The provider's page sends the browser on to the app's deep link.
        Matcher deepLink = Pattern.compile("href=\"(pellatro://[^\"]+)\"").matcher(get(url));
        // The first pellatro href on the page is taken as the return link.
        assertTrue(deepLink.find());
        // The WebView does not follow links under Robolectric, so the client's visited-history
        // callback is fired by hand with the deep link.
        shadowOf(webView).getWebViewClient().doUpdateVisitedHistory(webView, deepLink.group(1), false);

        // Handling the link hides the page and shows progress until the payment is settled.
        assertFalse(webView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, redirect.findViewById(R.id.progress).getVisibility());
        waitUntil(redirect::isFinishing);
        // The balance reaches $55.00, and a payments/status call naming the PAY- id has been
        // recorded.
        waitUntil(() -> "$55.00".contentEquals(tvBalance.getText()));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("payments/status ") && r.contains("PAY-")));
    }

    /**
     * A plain HTTP GET whose body is read whole as UTF-8; the connection is disconnected even when
     * reading fails.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
