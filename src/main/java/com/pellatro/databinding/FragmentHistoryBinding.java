/*
 * Binds the history screen layout to typed fields: a ConstraintLayout root and twelve child views,
 * including two RecyclerViews and the project view classes CallChatButtons and
 * CustomSwipeRefreshLayout. The inflate overloads build the view tree from the layout resource and
 * pass it to bind. bind resolves each child by id in a fixed order and throws with the resource
 * name of the first one missing. Only bind calls the private constructor, so every field of a
 * returned instance refers to a found view. Callers then work through these fields and show
 * getRoot.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pellatro.R;
import com.pellatro.ui.views.CallChatButtons;
import com.pellatro.ui.views.CustomSwipeRefreshLayout;

public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAllow;

    @NonNull
    public final CallChatButtons callChatButtons;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final NestedScrollView noChatsLayout;

    @NonNull
    public final LinearLayoutCompat notificationPermissionLayout;

    @NonNull
    public final CircularProgressIndicator pbLoader;

    @NonNull
    public final RecyclerView recyclerViewHistory;

    @NonNull
    public final RecyclerView recyclerViewSuggestedMessages;

    @NonNull
    public final CustomSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvNoHistory;

    @NonNull
    public final TextView tvPsychicOnline;

    @NonNull
    public final TextView tvStatus;

    /**
     * Assigns the views bind located; no null checks happen here.
     */
    private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonAllow, @NonNull CallChatButtons callChatButtons,
            @NonNull ImageView ivAvatar, @NonNull NestedScrollView noChatsLayout,
            @NonNull LinearLayoutCompat notificationPermissionLayout,
            @NonNull CircularProgressIndicator pbLoader,
            @NonNull RecyclerView recyclerViewHistory,
            @NonNull RecyclerView recyclerViewSuggestedMessages,
            @NonNull CustomSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoHistory,
            @NonNull TextView tvPsychicOnline, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.buttonAllow = buttonAllow;
        this.callChatButtons = callChatButtons;
        this.ivAvatar = ivAvatar;
        this.noChatsLayout = noChatsLayout;
        this.notificationPermissionLayout = notificationPermissionLayout;
        this.pbLoader = pbLoader;
        this.recyclerViewHistory = recyclerViewHistory;
        this.recyclerViewSuggestedMessages = recyclerViewSuggestedMessages;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoHistory = tvNoHistory;
        this.tvPsychicOnline = tvPsychicOnline;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach set to false, leaving the caller to add the returned
        // root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps the parent's
        // layout params while making sure bind always receives the layout's own root, not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        // When this flag is true, parent must not be null, as addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id before searching, so a break leaves id naming the view that
        // failed. The search stops at the first missing view in field order: if button_allow and
        // tv_status were both absent, the message would name only button_allow.
        missingId: {
            id = R.id.button_allow;
            Button buttonAllow = ViewBindings.findChildViewById(rootView, id);
            if (buttonAllow == null) {
                break missingId;
            }

            id = R.id.call_chat_buttons;
            // The lookup's result is cast to CallChatButtons on assignment, so a view of another
            // class under this id throws ClassCastException rather than breaking out of the block.
            CallChatButtons callChatButtons = ViewBindings.findChildViewById(rootView, id);
            if (callChatButtons == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.no_chats_layout;
            NestedScrollView noChatsLayout = ViewBindings.findChildViewById(rootView, id);
            if (noChatsLayout == null) {
                break missingId;
            }

            id = R.id.notification_permission_layout;
            LinearLayoutCompat notificationPermissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (notificationPermissionLayout == null) {
                break missingId;
            }

            id = R.id.pbLoader;
            CircularProgressIndicator pbLoader = ViewBindings.findChildViewById(rootView, id);
            if (pbLoader == null) {
                break missingId;
            }

            id = R.id.recycler_view_history;
            RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHistory == null) {
                break missingId;
            }

            id = R.id.recycler_view_suggested_messages;
            // The two RecyclerView fields share a type but are found by distinct ids, so swapping
            // those ids in the layout would bind each list to the other's field without any error.
            RecyclerView recyclerViewSuggestedMessages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSuggestedMessages == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            CustomSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_no_history;
            TextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvNoHistory == null) {
                break missingId;
            }

            id = R.id.tv_psychic_online;
            TextView tvPsychicOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvPsychicOnline == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Runs only after all twelve lookups returned views; the cast requires rootView to be
            // the layout's ConstraintLayout root and throws ClassCastException otherwise.
            return new FragmentHistoryBinding((ConstraintLayout) rootView, buttonAllow,
                    callChatButtons, ivAvatar, noChatsLayout, notificationPermissionLayout,
                    pbLoader, recyclerViewHistory, recyclerViewSuggestedMessages, swipeRefreshLayout,
                    tvNoHistory, tvPsychicOnline, tvStatus);
        }
        // Converts the id to its resource name, e.g. "com.pellatro:id/tv_status", for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
