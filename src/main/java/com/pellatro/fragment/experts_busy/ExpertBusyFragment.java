/*
 * Shows a horizontal list of experts, either a list passed in through the arguments or pages
 * fetched from an ExpertListContract presenter, with a close button that is reported to the host
 * activity. onResume restarts at page 0 and either requests the first page or shows the passed
 * list. showExperts receives each page, switches between the list and a no-advisors message, and
 * counts pages. A scroll listener asks for the next page when the last item shows, holding the
 * loading flag until hideLoading. Taps on an expert open its profile screen with the click source
 * carried along.
 */
package com.pellatro.fragment.experts_busy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.ui.expert.profile.AdvisorDetailsActivity;
import com.pellatro.util.DpPxConvertor;
import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.decorations.SideSpacesItemDecoration;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class ExpertBusyFragment extends BaseInjectFragment implements ExpertListContract.View, View.OnClickListener, ExpertUnreachableAdapter.ExpertListener {
    @Inject
    AnalyticsV2 analyticsV2;
    private RecyclerView expertsList;
    private Button closeButton;
    private View noAdvisorsText, chooseAdvisorText;

    /**
     * Created and attached in onCreateView and detached in onDestroyView, so each new view gets
     * its own presenter.
     */
    private ExpertListContract.Presenter presenter;
    /**
     * Null when no list was passed in; the fragment then pages from the presenter instead.
     */
    private ArrayList experts;
    private ExpertUnreachableAdapter adapter;
    private ExpertBusyFragmentListener listener;
    /**
     * Count of pages shown since the last onResume; scroll requests use page * pageSize as the
     * item offset.
     */
    private int page;
    /**
     * Set when a scroll triggers a request and cleared by hideLoading, so a burst of scroll events
     * asks for one page.
     */
    private boolean loading;
    private static final Integer pageSize = 10;

    public static ExpertBusyFragment newInstance(ArrayList<Expert> experts, String source) {
        ExpertBusyFragment fragment = new ExpertBusyFragment();
        Bundle args = new Bundle();

        args.putSerializable("ARG_EXPERTS", experts);
        args.putString("extras.add.balance.EXTRA_CLICK_SOURCE", source);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes creation through newInstance; without arguments getArguments() is null and this
        // line throws.
        experts = (ArrayList) getArguments().getSerializable("ARG_EXPERTS");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new ExpertListPresenter(ExpertBusyFragment.class);
        presenter.attachView(this);
        return inflater.inflate(R.layout.fragment_expert_busy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        bindViews(view);
        setupList();
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 0 makes the next showExperts clear the adapter, so a resume replaces the
        // rows instead of adding them a second time.
        page = 0;
        if (experts == null) {
            requestExperts(page);
        } else {
            showExperts(experts, null);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement ExpertBusyFragmentListener makes this cast
        // throw.
        if (context instanceof Activity) listener = (ExpertBusyFragmentListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onCloseClick();
    }

    private void bindViews(View v) {
        expertsList = v.findViewById(R.id.list_experts);
        closeButton = v.findViewById(R.id.button_close);
        noAdvisorsText = v.findViewById(R.id.text_no_available_advisors);
        chooseAdvisorText = v.findViewById(R.id.text_choose_advisor);
    }

    private void setupList() {
        LinearLayoutManager layout = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        expertsList.setLayoutManager(layout);
        expertsList.addItemDecoration(new SideSpacesItemDecoration(DpPxConvertor.dpToPx(10)));
        expertsList.setHasFixedSize(true);
        expertsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisible = layout.findLastVisibleItemPosition();

                // Load the next page once the last item is visible, unless experts were passed in
                if (!loading && lastVisible + 1 == layout.getItemCount() && experts == null) {
                    loading = true;
                    // Example: after the first page page is 1, so this asks from offset 10; after
                    // the second page, from offset 20.
                    requestExperts(page * pageSize);
                }
            }
        });
        // The click source is read once here for the adapter; onOpenProfile reads it again from
        // the arguments.
        String source = getArguments() != null ? getArguments().getString("extras.add.balance.EXTRA_CLICK_SOURCE", "") : "";
        adapter = new ExpertUnreachableAdapter(getContext(), this::onOpenProfile, source, analyticsV2);
        expertsList.setAdapter(adapter);
    }

    @Override
    public void onOpenProfile(Context context, long id) {
        // The context argument is not used; starting from the application context needs
        // FLAG_ACTIVITY_NEW_TASK, and CLEAR_TOP removes activities above an existing profile
        // screen in that task.
        Intent intent = new Intent(ZodiacApplication.get(), AdvisorDetailsActivity.class);
        intent.putExtra("extras.add.balance.EXTRA_CLICK_SOURCE", getArguments() != null ?
                getArguments().getString("extras.add.balance.EXTRA_CLICK_SOURCE", "") : "");
        intent.putExtra("expert_id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ZodiacApplication.get().startActivity(intent);
    }

    private void requestExperts(int offset) {
        // The offset fills the page parameter of the seven-argument getExperts, with an empty
        // filter map, an empty query and null reviews.
        presenter.getExperts(pageSize, -1, new HashMap<>(), "", null, offset, 1);
    }

    @Override
    public void showExperts(List<Expert> experts, Coupon coupon) {
        // An empty first page means nothing to show: the list and its heading hide, the
        // no-advisors message shows and the button gets the plain close label. An empty later page
        // takes the else branch, adds nothing and still advances page.
        if (page == 0 && experts.size() == 0) {
            expertsList.setVisibility(View.GONE);
            chooseAdvisorText.setVisibility(View.GONE);
            noAdvisorsText.setVisibility(View.VISIBLE);
            closeButton.setText(R.string.close);
        } else {
            // Views are switched only when the list is not already visible, as after an empty
            // first page.
            if (expertsList.getVisibility() != View.VISIBLE) {
                expertsList.setVisibility(View.VISIBLE);
                chooseAdvisorText.setVisibility(View.VISIBLE);
                noAdvisorsText.setVisibility(View.GONE);
                closeButton.setText(R.string.text_close_expert_list);
            }
            // The first page replaces the adapter contents, later pages are appended to them.
            if (page == 0) adapter.clearItems();
            adapter.setExperts(experts);
            page++;
        }
    }

    @Override
    public void showCount(int count) {

    }

    @Override
    public void hideLoading() {
        loading = false;
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    public interface ExpertBusyFragmentListener {
        void onCloseClick();
    }
}
