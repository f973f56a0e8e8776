/*
 * Shows the non-expired coupons either as one CouponView or as a horizontal, snapping
 * RecyclerView. It tells a CouponFeedListener when the list becomes empty or is scrolled.
 * setCoupons filters the input, and updateCouponsView picks the mode: an empty list hides the
 * view, a single coupon fills couponView, and more coupons go to CouponsSnapAdapter and are
 * scrolled to the applied one. Expiry callbacks from either mode remove the coupon and make the
 * same choice again, so the view can move from list to single to hidden. The snap helper decides
 * both which coupon counts as current and how far scrollToPosition moves.
 */
package com.pellatro.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.pellatro.R;
import com.pellatro.socket.model.Coupon;
import com.pellatro.ui.coupon.CouponsSnapAdapter;
import com.pellatro.ui.coupon.CustomLinearSnapHelper;
import com.pellatro.util.DpPxConvertor;
import com.pellatro.util.SnapScrollListener;
import com.pellatro.util.decorations.SideSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CouponFeedView extends LinearLayout
        implements CouponsSnapAdapter.CouponsAdapterListener, CouponView.CouponListener,
        SnapScrollListener.OnSnapScrollChanged {

    private RecyclerView recyclerView;
    private CouponView couponView;

    private SnapHelper snapHelper;
    private RecyclerView.LayoutManager layoutManager;

    private CouponsSnapAdapter adapter;

    private List<Coupon> coupons = new ArrayList<>();

    private CouponFeedListener listener;

    private String clickSource;

    public CouponFeedView(Context context) {
        super(context);
        init();
    }

    public CouponFeedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CouponFeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public CouponFeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void hide() {
        setVisibility(GONE);
    }

    /**
     * Every constructor ends here, so the views and the recycler exist before any public method
     * runs.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_coupon_feed, this, true);
        findViews();
        setupRecycler();
    }

    private void findViews() {
        recyclerView = findViewById(R.id.recycler_view_coupons);
        couponView = findViewById(R.id.coupon_view);

        // The max width is capped only on configurations where portrait_only is false.
        if (allowsLandscape()) {
            couponView.setMaxWidth((int) getResources().getDimension(R.dimen.coupon_width));
        }
    }

    private void setupRecycler() {
        adapter = new CouponsSnapAdapter(this, this);

        snapHelper = new CustomLinearSnapHelper();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        snapHelper.attachToRecyclerView(recyclerView);
        // The 5 dp side spacing separates items. The scroll listener reports snap changes back
        // through onSnapPositionChanged.
        recyclerView.addItemDecoration(new SideSpacesItemDecoration(DpPxConvertor.dpToPx(getContext(), 5)));

        recyclerView.addOnScrollListener(new SnapScrollListener(this));
    }

    /**
     * Returns the index of the first applied coupon, or 0 if none is applied. For [A, B applied,
     * C] it returns 1.
     */
    private int getAppliedCoupon() {
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).isApplied()) {
                return i;
            }
        }

        return 0;
    }

    private boolean allowsLandscape() {
        return !getResources().getBoolean(R.bool.portrait_only);
    }

    private void scrollByOffset(int[] offset) {
        recyclerView.scrollBy(offset[0], offset[1]);
    }

    private void refreshCoupons() {
        // The scroll comes after the data refresh because scrollToPosition looks up laid-out item
        // views by position.
        adapter.notifyDataSetChanged();
        scrollToPosition(getAppliedCoupon());

        showCouponList();
    }

    private void updateCouponsView() {

        if (!coupons.isEmpty()) {
            // With exactly one coupon the callback is set, so the single view's expiry also
            // reaches onCouponExpired.
            if (coupons.size() == 1) {
                showSingleCoupon();
                couponView.setCallback(this);
                couponView.showCoupon(coupons.get(0));
                couponView.setClickSource(clickSource);
            } else {
                adapter.setClickSource(clickSource);
                adapter.setCoupons(coupons);
                // post runs refreshCoupons on the UI thread after the current work, which gives
                // the RecyclerView a chance to bind the new items before the scroll.
                couponView.post(this::refreshCoupons);
            }
        } else {
            hide();
            // The listener hears about the empty list only after the view has been hidden.
            if (listener != null) listener.onCouponListEmpty();
        }
    }

    private void showCouponList() {

        setVisibility(View.VISIBLE);

        couponView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showSingleCoupon() {
        setVisibility(View.VISIBLE);

        couponView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Clears the data and refreshes the adapter but leaves the view's visibility unchanged.
     */
    public void clearCoupons() {
        coupons.clear();

        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Returns the internal list itself, so changes the caller makes change what this view holds.
     */
    public List<Coupon> getCoupons() {
        return coupons;
    }

    public Coupon getCurrentCouponEntity() {

        Coupon currentCoupon = null;
        if (!coupons.isEmpty()) {
            if (coupons.size() > 1) {
                // NO_POSITION (-1) and any index past the end both fall back to the first coupon.
                // With three coupons and no snapped view, the result is coupons[0]. The method
                // returns null only when there are no coupons.
                int position = findSnappedPosition(recyclerView);

                if (position < coupons.size()) {
                    currentCoupon = coupons.get(position == -1 ? 0 : position);
                } else {
                    currentCoupon = coupons.get(0);
                }
            } else {
                currentCoupon = coupons.get(0);
            }
        }

        return currentCoupon;
    }

    @Override
    public int getSnapPosition() {
        return findSnappedPosition(recyclerView);
    }

    public boolean hasCoupons() {
        return !coupons.isEmpty();
    }

    public void hideLoading() {
        findViewById(R.id.layout_loading).setVisibility(GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Setting the same adapter again makes the RecyclerView drop its current item views and
        // bind them afresh for the new configuration.
        if (recyclerView.getAdapter() != null) {
            recyclerView.setAdapter(recyclerView.getAdapter());
        }
    }

    @Override
    public void onCouponClicked(int position) {
        scrollToPosition(position);
    }

    @Override
    public void onCouponExpired(Coupon coupon) {
        // Removal matches with the coupon's equals. updateCouponsView then picks the mode again;
        // for example, going from two coupons to one switches to the single view.
        coupons.remove(coupon);
        updateCouponsView();
    }

    @Override
    public void onSnapPositionChanged(int position) {
        if (listener != null) listener.onCouponsListScrolled();
    }

    public void scrollToPosition(int position) {

        // An item that is laid out is moved by the snap helper's remaining distance, posted so it
        // runs after layout, and nothing moves when that distance is zero. An item that is not
        // laid out is brought in with a plain scrollToPosition jump, with no snap offset computed.
        View view = layoutManager.findViewByPosition(position);

        if (view != null) {
            int[] offset = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
            if (offset != null && (offset[0] != 0 || offset[1] != 0)) {
                recyclerView.post(() -> scrollByOffset(offset));
            }
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * The parameter shadows the field. The method returns -1 when there is no layout manager or no
     * snapped view.
     */
    private int findSnappedPosition(RecyclerView recyclerView) {

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return RecyclerView.NO_POSITION;

        View snapView = snapHelper.findSnapView(layoutManager);

        if (snapView == null) return RecyclerView.NO_POSITION;
        return layoutManager.getPosition(snapView);
    }

    public void setClickSource(String clickSource) {
        this.clickSource = clickSource;
    }

    /**
     * Expired coupons are left out of a new list, so later changes to the caller's list do not
     * reach this view.
     */
    public void setCoupons(List<Coupon> coupons) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon coupon : coupons) {
            if (!coupon.isExpired()) list.add(coupon);
        }

        this.coupons = list;
        updateCouponsView();
    }

    /**
     * Only coupons with no advisor id (null or 0) get expertId; coupons already tied to an advisor
     * keep their own id.
     */
    public void setCurrentScreenExpertId(Long expertId) {
        if (!coupons.isEmpty()) {
            for (Coupon coupon : coupons) {
                if (coupon.getAdvisorId() == null || coupon.getAdvisorId() == 0) {
                    coupon.setAdvisorId(expertId);
                }
            }
        }
    }

    /**
     * Marks every current coupon. Coupons passed in later through setCoupons are not marked.
     */
    public void setIsFromChatHistoryCoupons() {
        if (coupons != null && !coupons.isEmpty()) {
            for (Coupon coupon : coupons) {
                coupon.setFromChatHistory(true);
            }
        }
    }

    public void setListener(CouponFeedListener listener) {
        this.listener = listener;
    }

    /**
     * After the toast, the error is reported to the listener as an empty list.
     */
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        if (listener != null) listener.onCouponListEmpty();
    }

    /**
     * The loading layer is toggled on its own and does not change which coupon mode is shown.
     */
    public void showLoading() {
        findViewById(R.id.layout_loading).setVisibility(VISIBLE);
    }

    public interface CouponFeedListener {

        void onCouponListEmpty();

        void onCouponsListScrolled();
    }
}
