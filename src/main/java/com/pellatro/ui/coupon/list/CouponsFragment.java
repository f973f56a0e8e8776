/*
 * Creates a CouponPresenter whenever the view is created and asks it for coupons on every resume,
 * on pull to refresh and after a coupon is added. The presenter's loading flag drives the refresh
 * spinner. Replies pass through CouponsAdapter, which drops expired coupons, and the empty state
 * is decided from what remains. The presenter is detached in onDestroyView before the binding is
 * cleared, since its callbacks touch the binding.
 */
package com.pellatro.ui.coupon.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.databinding.FragmentCouponsBinding;
import com.pellatro.databinding.ItemCouponsBinding;
import com.pellatro.socket.model.Coupon;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.ui.main.MainContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupons tab (nav destination fragment_coupons): the user's coupons from user-coupons, one
 * CouponView each (a tap opens the coupon's details), pull to refresh, and an empty state whose
 * button goes to the advisors.
 */
public class CouponsFragment extends Fragment implements CouponContract.View {

    private FragmentCouponsBinding binding;
    /**
     * Replaced each time the view is recreated. The refresh listener and onResume read this field,
     * so they use whichever presenter is current.
     */
    private CouponContract.Presenter presenter;
    private final CouponsAdapter adapter = new CouponsAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCouponsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // The lambda reads the field at refresh time, so it picks up the presenter assigned a few
        // lines below.
        binding.srlRefreshLayout.setOnRefreshListener(() -> presenter.getCoupons());
        binding.btnBrowseAdvisors.setOnClickListener(v -> {
            if (getActivity() instanceof MainContract.View) {
                ((MainContract.View) getActivity()).setNavigationItemById(R.id.nav_home);
            }
        });

        // The request tag is the class object, so every instance of this fragment shares one tag.
        presenter = new CouponPresenter(CouponsFragment.class);
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported only when hosted by MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onFragmentResumed(R.id.nav_coupons, getString(R.string.title_nav_coupons), false, true);
        }
        // Reloads each time the screen comes back into view.
        presenter.getCoupons();
    }

    @Override
    public void onDestroyView() {
        // Comes before the binding is cleared, so the presenter's attachment checks keep late
        // replies away from a null binding.
        presenter.detachView();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void showCoupons(List<Coupon> coupons) {
        adapter.setCoupons(coupons);
        // Counted after filtering, so a list holding only expired coupons shows the empty state.
        boolean empty = adapter.getItemCount() == 0;
        binding.llEmptyCouponsState.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCouponAdded(int couponId) {
        // Reloads the whole list so the coupon's new status comes from the server.
        presenter.getCoupons();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Also ends the pull-to-refresh gesture once the reply arrives.
        binding.srlRefreshLayout.setRefreshing(isLoading);
    }

    /**
     * One CouponView (item_coupons) per coupon; the view itself opens the details on a tap.
     */
    private static class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.Holder> {
        private final List<Coupon> coupons = new ArrayList<>();

        /** Expired coupons are left out, as the coupon feed does. */
        void setCoupons(List<Coupon> items) {
            // The whole list is replaced, and a null list leaves it empty.
            coupons.clear();
            if (items != null) {
                for (Coupon coupon : items) {
                    if (!coupon.isExpired()) coupons.add(coupon);
                }
            }
            // The entire list is notified because it was replaced wholesale.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemCouponsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.binding.couponView.showCoupon(coupons.get(position));
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemCouponsBinding binding;

            Holder(ItemCouponsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
