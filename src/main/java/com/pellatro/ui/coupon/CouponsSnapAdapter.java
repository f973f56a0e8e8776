/*
 * Binds each coupon in the owner's list to a pager item's CouponView, handing every page the same
 * expiry callback and click source. Taps are reported back to the owner as adapter positions,
 * which are read at the moment of the tap.
 */
package com.pellatro.ui.coupon;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.databinding.ItemCouponPagerBinding;
import com.pellatro.socket.model.Coupon;
import com.pellatro.ui.views.CouponView;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupons of a CouponFeedView's snapping list, one CouponView a page. A tap on a page asks the
 * feed to scroll to it; each coupon's expiry goes to the feed's CouponListener.
 */
public class CouponsSnapAdapter extends RecyclerView.Adapter<CouponsSnapAdapter.CouponHolder> {

    public interface CouponsAdapterListener {
        void onCouponClicked(int position);
    }

    private final CouponsAdapterListener listener;
    private final CouponView.CouponListener couponListener;
    private List<Coupon> coupons = new ArrayList<>();
    /**
     * Handed to each CouponView at bind time only, so a new value reaches pages already on screen
     * only when they are bound again.
     */
    private String clickSource;

    public CouponsSnapAdapter(CouponsAdapterListener listener, CouponView.CouponListener couponListener) {
        this.listener = listener;
        this.couponListener = couponListener;
    }

    public void setClickSource(String clickSource) {
        this.clickSource = clickSource;
    }

    /** Keeps the caller's list; the caller notifies the change. */
    public void setCoupons(List<Coupon> coupons) {
        // getItemCount reads this list's size directly, so changing it without a notify call
        // leaves RecyclerView working from a stale count.
        this.coupons = coupons;
    }

    @NonNull
    @Override
    public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponHolder(ItemCouponPagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponHolder holder, int position) {
        CouponView couponView = holder.binding.couponView;
        // Set on every bind because holders are recycled across positions and may still carry
        // another page's settings.
        couponView.setCallback(couponListener);
        couponView.setClickSource(clickSource);
        couponView.showCoupon(coupons.get(position));
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    class CouponHolder extends RecyclerView.ViewHolder {

        final ItemCouponPagerBinding binding;

        CouponHolder(ItemCouponPagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                // Read when the tap happens rather than captured at bind time. NO_POSITION means
                // the holder is no longer bound to an item, for example while it is being removed,
                // and the tap is then dropped.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onCouponClicked(position);
                }
            });
        }
    }
}
