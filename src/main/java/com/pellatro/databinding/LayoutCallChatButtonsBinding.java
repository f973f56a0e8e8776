/*
 * Binds the layout_call_chat_buttons layout: a FrameLayout root with four required descendants,
 * three ExpertsListButton views named for call, chat and private, and a LinearLayout called
 * container. inflate builds the tree and bind resolves the four descendants by ID in order. It
 * returns a binding only if every one exists; otherwise it throws with the missing ID's resource
 * name.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.ExpertsListButton;

public final class LayoutCallChatButtonsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ExpertsListButton buttonCall;

    @NonNull
    public final ExpertsListButton buttonChat;

    @NonNull
    public final ExpertsListButton buttonPrivate;

    @NonNull
    public final LinearLayout container;

    private LayoutCallChatButtonsBinding(@NonNull FrameLayout rootView, @NonNull ExpertsListButton buttonCall,
            @NonNull ExpertsListButton buttonChat, @NonNull ExpertsListButton buttonPrivate,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.buttonCall = buttonCall;
        this.buttonChat = buttonChat;
        this.buttonPrivate = buttonPrivate;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCallChatButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the FrameLayout root comes back without layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCallChatButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater create suitable layout params, and attaching is done
        // with addView so bind receives the inflated FrameLayout. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_call_chat_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCallChatButtonsBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. The first null result breaks out with id naming that
        // view, so a missing button_chat is reported even if button_private is also absent.
        missingId: {
            id = R.id.button_call;
            // The views must be instances of the app's ExpertsListButton class. A view of another
            // type under this ID fails the implicit cast with ClassCastException.
            ExpertsListButton buttonCall = ViewBindings.findChildViewById(rootView, R.id.button_call);
            if (buttonCall == null) {
                break missingId;
            }

            id = R.id.button_chat;
            ExpertsListButton buttonChat = ViewBindings.findChildViewById(rootView, R.id.button_chat);
            if (buttonChat == null) {
                break missingId;
            }

            id = R.id.button_private;
            ExpertsListButton buttonPrivate = ViewBindings.findChildViewById(rootView, R.id.button_private);
            if (buttonPrivate == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all four lookups succeed.
            return new LayoutCallChatButtonsBinding((FrameLayout) rootView, buttonCall, buttonChat, buttonPrivate,
                    container);
        }
        // Turns the numeric ID into its resource name so the failure points at the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
