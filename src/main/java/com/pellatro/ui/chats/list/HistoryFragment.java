/*
 * Shows the user's chat history list and, when the presenter proposes an expert, a panel with that
 * expert's avatar, call and chat buttons and suggested opening messages. The presenter is created
 * in onCreateView, attached in onViewCreated after the lists are set up, and detached in
 * onDestroyView. getHistory(0) runs on every resume, further pages load by offset as the endless
 * scroll listener asks, and results come back through the HistoryContract.View methods. Scroll
 * position is handed to the presenter on pause and returns through onRestoreListState. Hiding a
 * chat takes two dialogs, and onChatHidden then clears its notification and refreshes the unread
 * count.
 */
package com.pellatro.ui.chats.list;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.adapter.HistoryAdapter;
import com.pellatro.adapter.SuggestedMessagesAdapter;
import com.pellatro.fragment.main.MainFragment;
import com.pellatro.listeners.EndlessRecyclerOnScrollListener;
import com.pellatro.model.history.HistoryItem;
import com.pellatro.socket.model.ChatType;
import com.pellatro.socket.model.Expert;
import com.pellatro.ui.call.ProgressDialogActivity;
import com.pellatro.ui.chats.chat_details.ChatHistoryIntentFabric;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.util.ImageLoader;
import com.pellatro.util.NotificationHelper;
import com.pellatro.util.analytics.SegmentUtil;
import com.pellatro.util.decorations.SeparatorDecoration;
import com.pellatro.ui.views.CallChatButtons;

import java.util.Arrays;
import java.util.List;

public class HistoryFragment extends MainFragment implements
        HistoryContract.View, HistoryAdapter.HistoryItemListener, SuggestedMessagesAdapter.SuggestedItemListener, CallChatButtons.OnButtonsClickListener {

    /**
     * Created anew in onCreateView, attached to this view in onViewCreated and detached in
     * onDestroyView.
     */
    private HistoryContract.Presenter presenter;
    private RecyclerView recyclerView;
    private TextView noHistoryText;
    private NestedScrollView noChatsLayout;
    private SwipeRefreshLayout swipeRefresh;
    private CallChatButtons callChatButtons;
    private ImageView avatarView;
    private RecyclerView suggestedRecycler;
    private TextView onlineText;
    private HistoryAdapter historyAdapter;
    /**
     * Set by showProposedExpert; the call, chat, private and suggestion handlers do nothing while
     * it is null.
     */
    private Expert proposedExpert;
    /**
     * Computed once in onCreate, before setupLists passes it to the separator decoration.
     */
    private float separatorInset;

    private SuggestedMessagesAdapter suggestedAdapter;

    private static final String SCREEN = "chat list";

    /**
     * Second step of hiding: Yes dismisses and asks the presenter to hide the chat, No cancels and
     * changes nothing.
     */
    private void showConfirmHideDialog(Integer chatId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage(R.string.text_confirm_chat_hide)
                .setPositiveButton(R.string.yes, (dialog, id) -> onHideConfirmed(chatId, dialog, id))
                .setNegativeButton(R.string.no, (dialog, id) -> dialog.cancel());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void onHideConfirmed(Integer chatId, DialogInterface dialog, int id) {
        dialog.dismiss();
        presenter.hideChat(chatId);
    }

    /**
     * Any exception while building the confirmation dialog is caught, and the one-button dialog is
     * dismissed either way.
     */
    private void onHideButtonClicked(Integer chatId, Dialog dialog, View v) {
        try {
            showConfirmHideDialog(chatId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    /**
     * Skipped when the list or its layout manager is gone, so nothing is saved then.
     */
    private void saveScrollState() {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            presenter.saveListState(recyclerView.getLayoutManager().onSaveInstanceState());
        }
    }

    /**
     * Needs recyclerView and suggestedRecycler from onViewCreated; the endless scroll listener
     * casts the layout manager, so the history list must use a LinearLayoutManager.
     */
    private void setupLists() {
        historyAdapter = new HistoryAdapter(getContext(), this);
        recyclerView.setAdapter(historyAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SeparatorDecoration(ZodiacApplication.get(),
                ContextCompat.getColor(ZodiacApplication.get(), R.color.grey_divider),
                1f, new float[]{separatorInset, 0, 0, 0}));
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(
                (LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page, int offset, RecyclerView view) {
                // Later pages are requested at the offset the scroll listener computes; the first
                // page comes from getHistory().
                presenter.getHistory(offset);
            }
        });
        // Suggestion texts come from the suggested_messages string array; a tap on one arrives in
        // onItemClicked(String).
        suggestedAdapter = new SuggestedMessagesAdapter(this, Arrays.asList(getResources().getStringArray(R.array.suggested_messages)));
        suggestedRecycler.setAdapter(suggestedAdapter);
    }

    /**
     * First step of hiding: a dialog with no title and a single hide button, which leads to the
     * confirmation.
     */
    private void showHideChatDialog(Integer chatId) {
        final Dialog dialog = new Dialog(getLifecycleActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.button_hide_chat);
        Button button = dialog.findViewById(R.id.hide_chat);
        button.setOnClickListener(v -> onHideButtonClicked(chatId, dialog, v));
        dialog.show();
    }

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    /**
     * Loads from offset 0 only while the fragment is added, so a call after it is detached does
     * nothing.
     */
    public void getHistory() {
        if (isAdded()) {
            presenter.getHistory(0);
        }
    }

    @Override
    public void hideLoading() {
        // The swipe layout is enabled only while loading and switched off again here, so it cannot
        // be pulled to refresh between loads.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setEnabled(false);
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onButtonCallChatClicked(ChatType type, View view) {
        // A TEXT type opens the chat through ChatHistoryIntentFabric; any other type starts
        // ProgressDialogActivity with the same expert extras.
        if (proposedExpert != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_EXPERT_ID", proposedExpert.getId());
            bundle.putString("EXTRA_CHAT_TYPE", type.text());
            bundle.putString("EXTRA_EXPERT_NAME", proposedExpert.getName());
            bundle.putString("EXTRA_EXPERT_AVATAR", proposedExpert.getAvatarUrl());
            bundle.putFloat("EXTRA_EXPERT_FEE_CHAT", proposedExpert.getFeeChat());
            if (type == ChatType.TEXT) {
                ChatHistoryIntentFabric.startCallOrChat(requireContext(), SCREEN, SCREEN, proposedExpert.getId(), proposedExpert.getName(), bundle, type);
            } else {
                ProgressDialogActivity.start(requireContext(), bundle);
            }
        }
    }

    @Override
    public void onButtonPrivateClicked(View view) {
        if (proposedExpert != null) {
            ChatHistoryIntentFabric.start(requireContext(), SCREEN, proposedExpert.getId(), proposedExpert.getName());
        }
    }

    @Override
    public void onChatHidden(int id) {
        // Clears the chat's notification, then has the host refresh its unread count; this assumes
        // the host is a MainActivity.
        NotificationHelper.cancelNotification(id);
        ((MainActivity) getLifecycleActivity()).getUnreadChats();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a margin of 16 and an avatar width of 48, the inset is 16 × 2 + 48 = 80, so
        // separators start after both margins and the avatar width.
        Resources r = ZodiacApplication.get().getResources();
        separatorInset = r.getDimension(R.dimen.activity_horizontal_margin) *
                2 + r.getDimension(R.dimen.avatar_width_normal);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Made here rather than in onCreate, so each new view gets a fresh presenter;
        // onViewCreated attaches it.
        presenter = new HistoryPresenter(HistoryFragment.class, new HistoryRepository());
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in onViewCreated.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onHideChatClicked(HistoryItem item) {
        showHideChatDialog(item.getId());
    }

    @Override
    public void onItemClicked(HistoryItem item) {
        // Opens the conversation by the item's user id and name, not by the chat id that hiding
        // uses.
        long expertUserId = item.getUserId();
        ChatHistoryIntentFabric.start(getContext(), SCREEN, expertUserId,
                item.getName());
    }

    @Override
    public void onPause() {
        // Handed to the presenter before pausing, so onRestoreListState can put the scroll
        // position back later.
        saveScrollState();
        super.onPause();
    }

    @Override
    public void onRestoreListState(Parcelable savedState) {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(savedState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity header is updated only when the host is a MainActivity; the list then
        // reloads from offset 0 on each resume.
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).onFragmentResumed(R.id.nav_chat_and_calls, getString(R.string.chats), false, true);
        }
        getHistory();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // All views are looked up before setupLists and attachView, since setupLists needs both
        // recyclers.
        recyclerView = view.findViewById(R.id.recycler_view_history);
        noHistoryText = view.findViewById(R.id.tv_no_history);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        callChatButtons = view.findViewById(R.id.call_chat_buttons);
        avatarView = view.findViewById(R.id.iv_avatar);
        suggestedRecycler = view.findViewById(R.id.recycler_view_suggested_messages);
        onlineText = view.findViewById(R.id.tv_psychic_online);
        noChatsLayout = view.findViewById(R.id.no_chats_layout);
        setupLists();
        presenter.attachView(this);
        SegmentUtil.INSTANCE.trackScreen("Chat List Fragment");
    }

    @Override
    public void setHistoryItems(List<HistoryItem> items) {
        historyAdapter.setHistoryItems(items);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHideNoHistoryMessage(boolean show) {
        // true shows only the no-history text, false shows only the list; the proposed expert
        // panel is hidden in both cases.
        noHistoryText.setVisibility(show ? View.VISIBLE : View.GONE);
        noChatsLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setEnabled(true);
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showProposedExpert(Expert proposedExpert) {
        // Stored for the call, chat and suggestion handlers; the panel replaces both the list and
        // the no-history text.
        this.proposedExpert = proposedExpert;
        noChatsLayout.setVisibility(View.VISIBLE);
        noHistoryText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        onlineText.setText(getResources().getString(R.string.psychic_is_online, proposedExpert.getName()));
        ImageLoader.loadImage(avatarView, proposedExpert.getAvatarUrl());
        // The buttons are set up for this expert before the click listener is attached.
        callChatButtons.triggerLogicButtonSetup(proposedExpert, null);
        suggestedRecycler.setHasFixedSize(true);
        callChatButtons.setOnButtonsClickedListener(this);
    }

    @Override
    public void showRecyclerViewHistory(boolean show) {
        // Hides the proposed expert panel and shows or hides the list; the no-history text is left
        // as it was.
        noChatsLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(String item) {
        // Uses the same extras as a text chat from onButtonCallChatClicked, and passes the tapped
        // suggestion text as the last argument.
        if (proposedExpert != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_EXPERT_ID", proposedExpert.getId());
            bundle.putString("EXTRA_CHAT_TYPE", ChatType.TEXT.text());
            bundle.putString("EXTRA_EXPERT_NAME", proposedExpert.getName());
            bundle.putString("EXTRA_EXPERT_AVATAR", proposedExpert.getAvatarUrl());
            bundle.putFloat("EXTRA_EXPERT_FEE_CHAT", proposedExpert.getFeeChat());
            ChatHistoryIntentFabric.startCallOrChat(requireContext(), SCREEN, SCREEN, proposedExpert.getId(), proposedExpert.getName(), bundle, ChatType.TEXT, item);
        }
    }
}
