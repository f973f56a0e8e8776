/*
 * Walks a signed-in client from the launcher to the balance tab and through top-ups. The
 * BackendServer rule answers the app, and Drop-in's activity is built in-process under
 * Robolectric. balanceTab stores the token, follows the splash screen into MainActivity and
 * switches the bottom navigation to balance. It keeps the fragment and its view in fields that
 * every other helper reads, so each test calls it first. pay and payTapped select a row, tap Pay
 * and return the Drop-in intent. payByCard fills the card form and keeps tapping until a payments
 * request is recorded. The tests then check dialogs, the balance text and the recorded requests.
 */
package com.pellatro.ui.balance;

import static com.pellatro.AppTestSupport.chooseMethod;
import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.dropInEnded;
import static com.pellatro.AppTestSupport.dropInView;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.started;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.dropin.ui.DropInActivity;
import com.adyen.checkout.dropin.ui.LoadingDialogFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.pellatro.R;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.ui.payments.redirect.RedirectPaymentActivity;
import com.pellatro.ui.transactions.TransactionsActivity;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The balance tab as a signed-in client reaches it from the launcher: the server's packages, Pay
 * opening Drop-in with the server's payment methods, and what each result of Drop-in leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceTopUpTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /**
     * These three fields are set by balanceTab and replaced on each of its calls; text, pay,
     * payTapped and customRow all read tab.
     */
    private MainActivity main;
    private Fragment balanceTab;
    private View tab;

    /** The client of the token, from the launcher to the balance tab. */
    private void balanceTab(String token) throws Exception {
        // The token is stored before launch so that the splash screen starts with that client's
        // session.
        new SharedPrefManager(context()).setAuthToken(token);
        // A one-element array holds the polled intent, because the lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        Activity splash = launch();
        // getNextStartedActivity takes the next queued intent, so the loop keeps polling until the
        // splash screen has started something.
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // The bottom navigation is switched only after the drawer lists the balance item, which
        // the test takes as a sign that the signed-in menu has been built.
        waitUntil(() -> drawer.getMenu().findItem(R.id.nav_balance) != null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_main)).getMenu().performIdentifierAction(R.id.nav_balance, 0);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_container);
        Fragment[] balance = new Fragment[1];
        // Both the fragment type and a created view are required, because requireView on the next
        // lines would throw without a view.
        waitUntil(() -> (balance[0] = host.getChildFragmentManager().getPrimaryNavigationFragment()) instanceof BalanceFragment
                && balance[0].getView() != null);
        balanceTab = balance[0];
        tab = balance[0].requireView();
        // The zero balance is the baseline that the later balance checks compare against.
        waitUntil(() -> "$0.00".contentEquals(text(R.id.tvBalance)));
    }

    private CharSequence text(int id) {
        return ((TextView) tab.findViewById(id)).getText();
    }

    /** Picks the package at the position and taps Pay: the Drop-in intent the app started. */
    private Intent pay(int position) throws Exception {
        RecyclerView recyclerView = tab.findViewById(R.id.recycler_view);
        // Five rows, the last of which (position 4) customRow reads as the custom amount row.
        waitUntil(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 5);
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null; 1080 by 4000 is tall enough to lay out
        // all rows.
        recyclerView.measure(1080, 4000);
        recyclerView.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.performClick();
        // Idling the main looper lets the selection reach the Pay button before payTapped taps it.
        shadowOf(Looper.getMainLooper()).idle();
        return payTapped();
    }

    private Intent payTapped() throws Exception {
        tab.findViewById(R.id.btnPay).performClick();
        // Returns the Drop-in intent, so the caller can build DropInActivity from it or hand it to
        // dropInEnded.
        return started(DropInActivity.class);
    }

    /** Drop-in opened from its intent: the card typed into its card form and its pay button tapped. */
    private ActivityController<DropInActivity> payByCard(Intent dropInIntent) throws InterruptedException {
        ActivityController<DropInActivity> controller = Robolectric.buildActivity(DropInActivity.class, dropInIntent).setup();
        DropInActivity dropIn = controller.get();
        // The returned string lists the methods Drop-in offered, separated by semicolons, so this
        // also checks the methods the server sent.
        assertEquals("Credit Card;PayPal;", chooseMethod(dropIn, "Credit Card"));
        ((EditText) dropInView(dropIn, R.id.editText_cardNumber)).setText("4111 1111 1111 1111");
        ((EditText) dropInView(dropIn, R.id.editText_expiryDate)).setText("03/30");
        ((EditText) dropInView(dropIn, R.id.editText_securityCode)).setText("737");
        ((EditText) dropInView(dropIn, R.id.editText_cardHolder)).setText("Anna");
        // Drop-in checks and encrypts the form off the main thread as it is typed: a tap before that
        // ends only marks the form, and the shopper taps again until Drop-in shows its spinner.
        View payButton = dropInView(dropIn, R.id.payButton);
        // The count is taken before any tap, so only a payment sent during this call ends the
        // loop.
        int sent = paymentsSent();
        waitUntil(() -> {
            // The loop ends as soon as the server has recorded one more payments request than
            // before.
            if (paymentsSent() > sent) return true;
            // Taps only while no LoadingDialogFragment is present, so a payment that Drop-in is
            // already sending is not tapped again.
            if (dropIn.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingDialogFragment)) payButton.performClick();
            return false;
        });
        return controller;
    }

    private int paymentsSent() {
        // The trailing space in "payments " keeps payments/methods and payments/status requests
        // out of the count.
        return (int) server.requests().stream().filter(r -> r.startsWith("payments ")).count();
    }

    @Test
    public void topUpOverTheLimitIsRefusedBeforePaymentMethods() throws Exception {
        balanceTab("token-mia"); // $120 topped up before; the limit is $150
        RecyclerView recyclerView = tab.findViewById(R.id.recycler_view);
        waitUntil(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 5);
        tab.findViewById(R.id.btnPay).performClick(); // the preselected $50 package
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // 120 already topped up plus the 50 package is 170, above 150, so the payment is refused
        // with the limit in the message.
        assertEquals("You can top up at most $150.00 in all.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The limit check carries the preselected package price of 50.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("top-up-limit ") && r.contains("\"price\":50")));
        // No payment-methods request means Drop-in was never prepared.
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("payments/methods ")));
    }

    /** The custom amount row, laid out with the packages. */
    private View customRow() {
        // Measured and laid out on every call, so the holder at position 4 exists whenever the row
        // is read.
        RecyclerView recyclerView = tab.findViewById(R.id.recycler_view);
        recyclerView.measure(1080, 4000);
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView.findViewHolderForAdapterPosition(4).itemView;
    }

    @Test
    public void customAmountIsCheckedThenPaidLikeAPackage() throws Exception {
        balanceTab("token-anna");
        RecyclerView recyclerView = tab.findViewById(R.id.recycler_view);
        waitUntil(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 5);
        // The price field is taken once; the later reads of the error and minutes texts go through
        // customRow again.
        EditText amount = customRow().findViewById(R.id.etPrice);
        // Below the lowest package: the server's message in the row, and Pay pays nothing.
        amount.setText("5");
        waitUntil(() -> "The amount must be at least $10.00.".contentEquals(((TextView) customRow().findViewById(R.id.tvError)).getText()));
        // Tapped while the amount is refused; the request counts at the end show this tap sent
        // neither a limit check nor a methods request.
        tab.findViewById(R.id.btnPay).performClick();
        // An accepted amount: its minutes at the lowest chat fee ($1.99), and Pay pays it like a package.
        amount.setText("30");
        // 30 / 1.99 is about 15.08, which the row shows as 15 minutes.
        waitUntil(() -> "Up to 15 minutes".contentEquals(((TextView) customRow().findViewById(R.id.tvMinutes)).getText()));
        assertEquals("", ((TextView) customRow().findViewById(R.id.tvError)).getText().toString());
        assertEquals("Pay $30.00", text(R.id.tvPayAmount).toString());
        payTapped();
        // The typed "5" reached the amount-validation request as the number 5.0.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("payment-offers/validate-amount ") && r.contains("\"price\":5.0")));
        assertEquals(1, server.requests().stream().filter(r -> r.startsWith("top-up-limit ")).count());
        // One limit check and one methods request each, so only the tap with $30 got past the
        // amount check.
        assertEquals(1, server.requests().stream().filter(r -> r.startsWith("payments/methods ")).count());
        // 3000 is $30.00 times 100, the unit the methods request uses for the amount.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("payments/methods ") && r.contains("\"amount\":3000")));
    }

    @Test
    public void cardIsRefusedUntilAuthorisedThenRaisesTheBalanceAndIsListedInTransactions() throws Exception {
        balanceTab("token-anna");
        // Payments are not authorised: the stand-in refuses the card, Drop-in shows its message
        // and ends with it, and the app shows it too.
        Intent dropInIntent = pay(1);
        assertEquals("Pay $20.00", text(R.id.tvPayAmount).toString());
        ActivityController<DropInActivity> dropIn = payByCard(dropInIntent);
        Dialog[] shown = new Dialog[1];
        // Polls until the latest dialog is an AlertDialog, which is Drop-in's message, and keeps
        // it in the array for the lambda.
        waitUntil(() -> (shown[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog);
        assertEquals("The payment was refused by the card issuer.", message(shown[0]));
        ((AlertDialog) shown[0]).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dropInEnded(main, dropIn, dropInIntent);
        Dialog dropInError = shown[0];
        // The app's own dialog is a new instance, so the wait is for the latest dialog to differ
        // from Drop-in's.
        waitUntil(() -> (shown[0] = ShadowDialog.getLatestDialog()) != dropInError);
        assertEquals("The payment was refused by the card issuer.", message(shown[0]));
        shown[0].dismiss();
        // The refused card left the balance at zero.
        assertEquals("$0.00", text(R.id.tvBalance).toString());

        // Authorised: the same card pays the package, and Pay tapped again started Drop-in once.
        server.authorisePayments();
        dropInIntent = pay(1);
        dropIn = payByCard(dropInIntent);
        dropInEnded(main, dropIn, dropInIntent);
        // getNextStartedActivity takes from the queue, so null means nothing else was started
        // after the Drop-in intent that pay took.
        assertNull(shadowOf(main).getNextStartedActivity());
        waitUntil(() -> "$20.00".contentEquals(text(R.id.tvBalance)));
        // 2000 is the $20.00 package times 100.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("payments/methods ") && r.contains("\"amount\":2000")));
        // Polled until the server sees a status request that carries a reference containing PAY-.
        waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("payments/status ") && r.contains("PAY-")));

        // The payment complete dialog: all advisors goes to the home tab.
        Fragment[] complete = new Fragment[1];
        // The dialog is looked up by its tag in the balance fragment's child manager, and polled
        // until it has been added.
        waitUntil(() -> (complete[0] = balanceTab.getChildFragmentManager().findFragmentByTag("PaymentCompleteDialog")) != null);
        ((DialogFragment) complete[0]).requireDialog().findViewById(R.id.btnAllAdvisors).performClick();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_container);
        // The home destination marks that the all-advisors button navigated away from the balance
        // tab.
        waitUntil(() -> host.getNavController().getCurrentDestination().getId() == R.id.fragment_home);

        // Menu → Transactions lists the top-up first.
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_transactions, 0);
        Intent[] next = new Intent[1];
        // Earlier started activities may still be queued, so the wait takes intents off the queue
        // until the one for TransactionsActivity appears.
        waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(TransactionsActivity.class.getName()));
        TransactionsActivity transactions = Robolectric.buildActivity(TransactionsActivity.class, next[0]).setup().get();
        RecyclerView list = transactions.findViewById(R.id.recycler_view);
        // Waits for four rows, with the top-up checked at row 0.
        waitUntil(() -> list.getChildCount() == 4);
        assertEquals("Top-up", ((TextView) list.getChildAt(0).findViewById(R.id.text_source)).getText().toString());
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void redirectCancelledOnTheProviderPageLeavesTheBalance() throws Exception {
        balanceTab("token-anna");
        // A method paid on the provider's page: Drop-in hands on to the redirect screen, whose back
        // button cancels the payment.
        Intent dropInIntent = pay(0);
        // Built directly from the intent without payByCard, because this method is paid on the
        // provider's page rather than in the card form.
        ActivityController<DropInActivity> dropIn = Robolectric.buildActivity(DropInActivity.class, dropInIntent).setup();
        chooseMethod(dropIn.get(), "PayPal");
        dropInEnded(main, dropIn, dropInIntent);
        // The redirect screen is built from the intent started for RedirectPaymentActivity.
        RedirectPaymentActivity page = Robolectric.buildActivity(RedirectPaymentActivity.class, started(RedirectPaymentActivity.class)).setup().get();
        page.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(page::isFinishing);

        // A real two-second pause and then a drained main looper give any late status request time
        // to be sent before the checks.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$0.00", text(R.id.tvBalance).toString());
        // The message lists every recorded request if a status request did appear.
        assertFalse(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("payments/status ")));
        // A missing balance field on the server's user 101 counts as zero, so either form passes
        // as unchanged.
        assertEquals(0f, server.user(101).has("balance") ? server.user(101).get("balance").getAsFloat() : 0f, 0f);
    }
}
