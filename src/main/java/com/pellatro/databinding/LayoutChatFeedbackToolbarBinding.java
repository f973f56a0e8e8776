/*
 * Binds the layout_chat_feedback_toolbar layout, whose root is a Toolbar exposed both by getRoot
 * and by the toolbar field. bind looks up an ImageView and two TextViews among the root's
 * descendants, then casts the root. A layout missing a child therefore throws a
 * NullPointerException naming that child before the root's type is ever checked.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class LayoutChatFeedbackToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView feedbackBackButton;

    @NonNull
    public final TextView textBalance;

    @NonNull
    public final TextView textName;

    @NonNull
    public final Toolbar toolbar;

    private LayoutChatFeedbackToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView feedbackBackButton,
            @NonNull TextView textBalance, @NonNull TextView textName, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.feedbackBackButton = feedbackBackButton;
        this.textBalance = textBalance;
        this.textName = textName;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChatFeedbackToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the Toolbar root is returned with no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChatFeedbackToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; addView performs the attach, so bind gets
        // the Toolbar rather than the parent. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_chat_feedback_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChatFeedbackToolbarBinding bind(@NonNull View rootView) {
        int id;
        // id names the lookup currently running, so breaking out reports the first of
        // feedback_back_button, text_balance and text_name that is missing.
        missingId: {
            id = R.id.feedback_back_button;
            ImageView feedbackBackButton = ViewBindings.findChildViewById(rootView, R.id.feedback_back_button);
            if (feedbackBackButton == null) {
                break missingId;
            }

            id = R.id.text_balance;
            TextView textBalance = ViewBindings.findChildViewById(rootView, R.id.text_balance);
            if (textBalance == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, R.id.text_name);
            if (textName == null) {
                break missingId;
            }

            // The toolbar field is the root itself, because child lookups never match the root
            // view. A root that is not a Toolbar throws ClassCastException here.
            Toolbar toolbar = (Toolbar) rootView;

            // rootView and toolbar receive the same object, so getRoot and toolbar are
            // interchangeable.
            return new LayoutChatFeedbackToolbarBinding((Toolbar) rootView, feedbackBackButton, textBalance, textName,
                    toolbar);
        }
        // getResourceName turns the stored numeric ID into the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
