/*
 * Runs the coupon flow against the BackendServer rule. A CouponView inflated in a bare host
 * activity starts CouponDetailsActivity when clicked; the details screen loads that coupon and
 * redeems it; the recorded requests are then checked in order. A second test hands CouponFeedView
 * three coupons, one already expired, and checks that only the other two reach its RecyclerView.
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
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.databinding.ActivityCouponDetailsBinding;
import com.pellatro.databinding.ItemCouponListBinding;
import com.pellatro.databinding.ItemCouponsBinding;
import com.pellatro.socket.model.Coupon;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.coupon.details.CouponDetailsActivity;
import com.pellatro.ui.views.CouponFeedView;
import com.pellatro.ui.views.CouponView;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** A tapped coupon opens its details from the server, and the coupon can be redeemed there; the feed lists coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailsTest {

    /**
     * The rule wraps each test. Its requests() list holds one string per call received, made of
     * the endpoint name, a space and the JSON body, and the assertions below read it by position.
     */
    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void tappedCouponShowsItsDetailsAndIsRedeemed() throws Exception {
        // The token has to be stored before the details screen starts, because its coupon/details
        // request is asserted to carry this auth value.
        new SharedPrefManager(context()).setAuthToken("token-anna");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The view is inflated from the list item layout through view binding. Only the id and the
        // discount are set, and id 7 is what must reach the started intent and both requests.
        CouponView couponView = ItemCouponsBinding.inflate(host.getLayoutInflater()).getRoot();
        Coupon coupon = new Coupon();
        coupon.setId(7);
        coupon.setDiscountPercent(15);
        couponView.showCoupon(coupon);

        couponView.performClick();
        // Robolectric records startActivity instead of launching anything. getNextStartedActivity
        // pops that recorded intent so it can be replayed through buildActivity.
        Intent started = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(CouponDetailsActivity.class.getName(), started.getComponent().getClassName());

        CouponDetailsActivity activity = Robolectric.buildActivity(CouponDetailsActivity.class, started).setup().get();
        ActivityCouponDetailsBinding screen = ActivityCouponDetailsBinding.bind(activity.findViewById(R.id.main));
        // The progress bar turning GONE is the sign that the details answer is bound. The
        // description and button text are only read after that.
        waitUntil(() -> screen.pbProgress.getVisibility() == View.GONE);
        assertEquals("15% off your next reading with any advisor", screen.tvDescription.getText().toString());
        assertEquals(View.GONE, screen.expertsButtons.getVisibility());
        assertEquals("Redeem", screen.btnDepositRedeem.getText().toString());

        // The label and the hidden button are polled for with waitUntil, because the redeem
        // completes asynchronously after the click.
        screen.btnDepositRedeem.performClick();
        View selected = screen.couponView.findViewById(R.id.tv_selected_for_session);
        waitUntil(() -> selected.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.btnDepositRedeem.getVisibility());

        // Requests are checked by index, so nothing else may reach the server between the details
        // load and the redeem. The first argument of assertTrue prints the whole request if the
        // check fails.
        List<String> requests = server.requests();
        assertTrue(requests.get(0), requests.get(0).startsWith("coupon/details ")
                && requests.get(0).contains("\"coupon_id\":7") && requests.get(0).contains("\"auth\":\"token-anna\""));
        assertTrue(requests.get(1), requests.get(1).startsWith("add-user-coupon ") && requests.get(1).contains("\"coupon_id\":7"));
    }

    @Test
    public void feedDropsExpiredCouponsAndListsTheRest() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CouponFeedView feed = ItemCouponListBinding.inflate(host.getLayoutInflater()).getRoot();
        host.setContentView(feed);
        // dateExpire is in seconds, so now/1000 − 60 is one minute in the past. The other two
        // coupons are given no expiry.
        Coupon expired = new Coupon();
        expired.setId(1);
        expired.setDateExpire(System.currentTimeMillis() / 1000 - 60);
        Coupon first = new Coupon();
        first.setId(7);
        Coupon second = new Coupon();
        second.setId(8);

        feed.setCoupons(Arrays.asList(expired, first, second));
        // Idling drains any main-looper work queued by setCoupons before the list is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = feed.findViewById(R.id.recycler_view_coupons);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Three coupons go in and two rows come out: the expired id 1 is dropped. The current
        // coupon is id 7, the first of the rest in the order given.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(7, feed.getCurrentCouponEntity().getId());
    }
}
