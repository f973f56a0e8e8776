package com.pellatro.ui.balance;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.dropin.DropInResult;
import com.adyen.checkout.dropin.service.DropInServiceResult;
import com.pellatro.R;
import com.pellatro.services.ZodiacDropInService;
import com.pellatro.stub.BackendServer;
import com.pellatro.util.pref.SharedPrefManager;

import dagger.hilt.android.EntryPointAccessors;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The top-up screen shows the balance and the server's packages; paying for one goes through
 * payments/methods to Drop-in, and once the card payment is authorised the status raises the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceTopUpTest {

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void showsBalanceAndPackagesAndACompletedPaymentRaisesTheBalance() throws Exception {
        new SharedPrefManager(context()).setAuthToken("token-anna");
        Intent intent = AddFoundsActivity.Companion.newIntent(context(), (Long) null, "test", null);
        AddFoundsActivity activity = Robolectric.buildActivity(AddFoundsActivity.class, intent).setup().get();
        // The fragment's data binding has taken the root's tag, so its views are found by id.
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        TextView tvBalance = activity.findViewById(R.id.tvBalance);
        TextView tvPayAmount = activity.findViewById(R.id.tvPayAmount);
        View btnPay = activity.findViewById(R.id.btnPay);

        waitUntil(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 4);
        waitUntil(() -> "$0.00".contentEquals(tvBalance.getText()));

        // The last package: $100 with a 15 credit bonus.
        recyclerView.measure(1080, 4000);
        recyclerView.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(3);
        assertNotNull(holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pay $100.00", tvPayAmount.getText().toString());

        btnPay.performClick();
        waitUntil(() -> {
            Intent started = shadowOf(activity).peekNextStartedActivityForResult() == null ? null
                    : shadowOf(activity).peekNextStartedActivityForResult().intent;
            return started != null && started.getComponent().getClassName().endsWith("DropInActivity");
        });
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("payments/methods ") && r.contains("\"amount\":10000")));

        // What Drop-in does with the shopper's card: its service sends the payment, then Drop-in
        // hands its result to PaymentManager.
        ZodiacDropInService service = Robolectric.setupService(ZodiacDropInService.class);
        JSONObject payment = new JSONObject("{\"paymentMethod\":{\"type\":\"scheme\",\"encryptedCardNumber\":\"test_4111111111111111\","
                + "\"encryptedExpiryMonth\":\"test_03\",\"encryptedExpiryYear\":\"test_2030\",\"encryptedSecurityCode\":\"test_737\","
                + "\"holderName\":\"Anna\"},\"amount\":{\"value\":10000,\"currency\":\"USD\"}}");
        DropInServiceResult result = service.makePaymentsCall(payment);
        assertEquals("Authorised", ((DropInServiceResult.Finished) result).getResult());
        EntryPointAccessors.fromApplication(context(), ZodiacDropInService.Dependencies.class)
                .paymentManager().onDropInResult(new DropInResult.Finished("Authorised"));

        waitUntil(() -> "$115.00".contentEquals(tvBalance.getText()));
        List<String> requests = server.requests();
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("payments/status ") && r.contains("PAY-")));
    }
}
