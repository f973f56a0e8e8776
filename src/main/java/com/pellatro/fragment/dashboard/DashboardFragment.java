/*
 * Loads the advisor's own expert profile each time the tab resumes, fills the dashboard views from
 * it and keeps the whole response in profile for the status toggle and the editor. Status and
 * price changes go to the REST service and, on success, reload the profile so the screen shows
 * what the server reports. Every request is tagged with requestTag and cancelled by that tag in
 * onDestroyView before binding is set to null, since the callbacks write to binding.
 */
package com.pellatro.fragment.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.activity.edit_profile.EditProfileActivity;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.databinding.FragmentTouchDashboardBinding;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.ChangeStatusRequest;
import com.pellatro.model.ChangeStatusResponse;
import com.pellatro.model.ExpertProfileRequest;
import com.pellatro.model.ExpertProfileResponse;
import com.pellatro.model.PriceRequest;
import com.pellatro.model.PriceSettingsResponse;
import com.pellatro.socket.model.Expert;
import com.pellatro.ui.dashboard.prices.PricesAdapter;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.util.ImageLoader;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.pref.SharedPrefManager;

import java.util.ArrayList;

/**
 * The advisor's start tab: their profile as clients see it (expert/profile of their own id), the
 * status control (a tap sends force-status: online, or offline when online), the chat and call
 * prices with their choice, and the way into the profile editor.
 */
public class DashboardFragment extends Fragment {

    /**
     * One tag per fragment instance groups all its in-flight calls so that a single cancel covers
     * them.
     */
    private final Object requestTag = new Object();
    private FragmentTouchDashboardBinding binding;
    /**
     * Null until the first load answers; changeStatus and editProfile return early while it is
     * null, so taps before then are dropped.
     */
    private BaseResponse<ExpertProfileResponse> profile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTouchDashboardBinding.inflate(inflater, container, false);
        binding.textStatus.setOnClickListener(v -> changeStatus());
        binding.layoutProfile.setOnClickListener(v -> editProfile());
        binding.tvChatsChange.setOnClickListener(v -> choosePrice("chat"));
        binding.tvCallsChange.setOnClickListener(v -> choosePrice("call"));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a MainActivity host is told about the tab; in any other host this step is skipped.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onFragmentResumed(R.id.nav_dashboard, getString(R.string.title_nav_dashboard), false, false);
        }
        // Reloading on every resume means that returning to the tab, for example from the profile
        // editor, shows the profile as the server now has it.
        loadProfile();
    }

    @Override
    public void onDestroyView() {
        // Cancels every call tagged with requestTag before binding is cleared, since the callbacks
        // above write to binding.
        CancelableCallback.cancel(requestTag);
        binding = null;
        super.onDestroyView();
    }

    private void loadProfile() {
        // The advisor id is the user id stored in SharedPrefManager, so the dashboard shows that
        // user's own profile.
        long advisorId = new SharedPrefManager(requireContext()).getUserId();
        ZodiacApplication.get().getRestService().getExpertProfile(new ExpertProfileRequest(advisorId))
                .enqueue(new CancelableCallback<BaseResponse<ExpertProfileResponse>>(requestTag) {
                    @Override
                    public void onResponse(BaseResponse<ExpertProfileResponse> response) {
                        // Saved before drawing, so the status toggle and the editor work from the
                        // latest response.
                        profile = response;
                        showProfile(response.getResult().getDetails());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }
                });
    }

    private void showProfile(Expert expert) {
        binding.textName.setText(expert.getName());
        ImageLoader.loadImage(binding.imageAvatar, expert.getAvatarUrl());
        binding.textStatus.setText(statusText(expert.getStatus()));
        binding.textSpecializing.setText(expert.getShortDescription());
        // A null rating is drawn as zero stars.
        binding.ratingBar.setRating(expert.getRating() != null ? expert.getRating() : 0f);
        binding.textReviewsCount.setText(String.valueOf(expert.getReviewsCount()));
        binding.swChats.setChecked(expert.isHaveChat());
        binding.swCalls.setChecked(expert.isHaveCall());
        // Both prices use the same format string, filled with the fee as its only argument.
        binding.tvChatsPrice.setText(getString(R.string.holder_expert_price_dialog, expert.getFeeChat()));
        binding.tvCallsPrice.setText(getString(R.string.holder_expert_price_dialog, expert.getFeeCall()));
    }

    /**
     * Any status that is neither AVAILABLE nor BUSY, OFFLINE included, shows as offline; the
     * result is a string resource id, not text.
     */
    private int statusText(int status) {
        if (status == Expert.AVAILABLE) return R.string.free;
        if (status == Expert.BUSY) return R.string.busy;
        return R.string.offline;
    }

    private void changeStatus() {
        if (profile == null) return;
        // Works from the last loaded status: AVAILABLE sends OFFLINE, while BUSY and OFFLINE both
        // send AVAILABLE, so a tap from a busy advisor asks to go available.
        int status = profile.getResult().getDetails().getStatus() == Expert.AVAILABLE ? Expert.OFFLINE : Expert.AVAILABLE;
        ZodiacApplication.get().getRestService().forceStatus(new ChangeStatusRequest(status))
                .enqueue(new CancelableCallback<BaseResponse<ChangeStatusResponse>>(requestTag) {
                    @Override
                    public void onResponse(BaseResponse<ChangeStatusResponse> response) {
                        // The new status is not set locally; the reload shows whatever status the
                        // server returns.
                        loadProfile();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }
                });
    }

    /**
     * The prices offered for the service type (price-settings), the current one marked; the one
     * saved is sent to price-settings and shows on the dashboard.
     */
    private void choosePrice(String type) {
        // The null price is what separates this lookup from the save in savePrice, which sends the
        // same request with a price.
        ZodiacApplication.get().getRestService().priceSettings(new PriceRequest(type, null))
                .enqueue(new CancelableCallback<BaseResponse<PriceSettingsResponse>>(requestTag) {
                    @Override
                    public void onResponse(BaseResponse<PriceSettingsResponse> response) {
                        // The dialog is built only once the prices arrive; if the request fails,
                        // no dialog opens and the error is toasted instead.
                        PricesAdapter adapter = new PricesAdapter(requireContext());
                        for (Float price : response.getResult().getPrices()) adapter.add(price);
                        adapter.setSelectedItem(response.getResult().getPrice());
                        View view = getLayoutInflater().inflate(R.layout.dialog_price, null);
                        RecyclerView list = view.findViewById(R.id.recycler_view_service_prices);
                        list.setLayoutManager(new LinearLayoutManager(requireContext()));
                        list.setAdapter(adapter);
                        new AlertDialog.Builder(requireContext())
                                .setView(view)
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.action_save, (dialog, which) -> {
                                    // Save sends nothing when the adapter reports -1, meaning no
                                    // row is chosen; Cancel just closes the dialog.
                                    if (adapter.getSelectedItem() != -1) savePrice(type, adapter.getSelectedPrice());
                                })
                                .show();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }
                });
    }

    private void savePrice(String type, float price) {
        ZodiacApplication.get().getRestService().priceSettings(new PriceRequest(type, price))
                .enqueue(new CancelableCallback<BaseResponse<PriceSettingsResponse>>(requestTag) {
                    @Override
                    public void onResponse(BaseResponse<PriceSettingsResponse> response) {
                        // Only a successful save triggers the reload, which brings the new fee
                        // into the price text.
                        loadProfile();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }
                });
    }

    /**
     * The profile editor, with what it shows before it loads the rest: the name, the avatars and
     * the advisor's languages.
     */
    private void editProfile() {
        // Opens nothing until a profile has loaded, since every extra but the brand id comes from
        // it.
        if (profile == null) return;
        Expert expert = profile.getResult().getDetails();
        Intent intent = new Intent(requireContext(), EditProfileActivity.class);
        intent.putExtra("expert.name", expert.getName());
        intent.putExtra("expert.avatar", expert.getAvatarUrl());
        intent.putExtra("expert.avatar.approval", expert.getAvatarApprovalUrl());
        // Copied into a fresh ArrayList so the extra is a list even when the response has no
        // locales, in which case it is empty.
        intent.putExtra("com.pellatro.extras.EXTRA_LOCALES",
                new ArrayList<>(profile.getLocales() != null ? profile.getLocales() : new ArrayList<>()));
        intent.putExtra("com.pellatro.extras.EXTRA_DEFAULT_LOCALE", expert.getLanguage());
        // The brand id comes from preferences, not from the profile.
        intent.putExtra("com.pellatro.extras.EXTRA_BRAND_ID", SharedPreferenceHelper.getBrandId(requireContext()));
        startActivity(intent);
    }

    private void showError(Throwable throwable) {
        // Every failed request in this fragment ends here, as a short toast of the exception's
        // message.
        Toast.makeText(requireContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
