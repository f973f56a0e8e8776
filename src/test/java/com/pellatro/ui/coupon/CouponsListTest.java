/*
 * Hosts CouponsFragment in a bare AppCompatActivity and lets it load the signed-in user's coupons
 * from the BackendServer rule. It then checks the rows, the details intent that a tap starts, and
 * the countdown text of an expiring coupon. The second test binds the list twice within half a
 * second. It then counts text changes over simulated main-looper seconds, first with the fragment
 * attached and then after removing it. So each rebind must leave exactly one refresh running, and
 * removal must stop it.
 */
package com.pellatro.ui.coupon;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.socket.model.Coupon;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.coupon.details.CouponDetailsActivity;
import com.pellatro.ui.coupon.list.CouponsFragment;
import com.pellatro.ui.views.CouponView;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * The coupons tab lists the signed-in user's coupons from the server, leaving out the expired one;
 * a tapped coupon opens its details; an expiring coupon's time left is refreshed once a second, also
 * after a rebind.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsListTest {

    /**
     * The rule wraps each test and records every request as a string that starts with the endpoint
     * name. That is how the user-coupons call is found below.
     */
    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void listsTheUsersLiveCouponsAndOpensTheTappedOne() throws Exception {
        // commitNow brings the fragment up synchronously, and the user-coupons request asserted at
        // the end must carry this token. So the token is stored first.
        new SharedPrefManager(context()).setAuthToken("token-anna");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CouponsFragment()).commitNow();

        RecyclerView list = host.findViewById(R.id.recycler_view);
        // The server answers three coupons; the third (id 9) expired in 2001.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals(View.GONE, host.findViewById(R.id.llEmptyCouponsState).getVisibility());
        // findViewHolderForAdapterPosition finds only rows that are laid out, which is why the
        // wait above also required two child views. Position 1 is expected to hold id 8.
        CouponView second = (CouponView) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(8, second.getCoupon().getId());

        second.performClick();
        // The tap is recorded as a started intent rather than launched. A missing extra would read
        // as the default 0 and fail the checks below.
        Intent started = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(CouponDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(8, started.getIntExtra("com.pellatro.extras.EXTRA_COUPON_ID", 0));
        assertEquals(201L, started.getLongExtra("com.pellatro.extras.EXTRA_ADVISOR_ID", 0));

        // The coupons load must be the first request the server saw. The message argument prints
        // every recorded request on failure.
        List<String> requests = server.requests();
        assertTrue(requests.toString(), requests.get(0).startsWith("user-coupons ")
                && requests.get(0).contains("\"auth\":\"token-anna\""));
    }

    @Test
    public void reboundExpiringCouponIsRefreshedOnceASecondWhileShown() throws Exception {
        new SharedPrefManager(context()).setAuthToken("token-anna");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CouponsFragment fragment = new CouponsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        // The coupon expires an hour from now, in seconds. Roughly 3600 s minus under a second
        // remains when the text is read, so it shows 00:59:59 or close to it, which matches the
        // 00:59: prefix.
        Coupon expiring = new Coupon();
        expiring.setId(9);
        expiring.setDateExpire(System.currentTimeMillis() / 1000 + 3600);
        // Binding the same list twice, 500 ms apart, puts the rebind inside a single one-second
        // interval. A refresh left running from the first bind would make more text changes than
        // the count below allows.
        fragment.showCoupons(List.of(expiring)); // as each answer of user-coupons binds the list again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        fragment.showCoupons(List.of(expiring));
        shadowOf(Looper.getMainLooper()).idle();

        TextView timeLeft = list.getChildAt(0).findViewById(R.id.text_expire_date);
        assertTrue(timeLeft.getText().toString(), timeLeft.getText().toString().startsWith("00:59:"));
        // A one-element array lets the anonymous watcher increment a counter, since captured
        // locals must be effectively final.
        int[] refreshes = {0};
        timeLeft.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { refreshes[0]++; }
        });
        // Three simulated seconds must produce exactly three text changes, one per second. Only
        // changes after the watcher was attached are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, refreshes[0]);

        // After removal, three more seconds must add nothing. The refresh has to stop with the
        // fragment rather than keep updating a detached row.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, refreshes[0]);
    }
}
