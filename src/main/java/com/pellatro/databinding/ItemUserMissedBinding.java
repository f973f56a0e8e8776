/*
 * Binds the views of the item_user_missed layout to typed fields. The inflate overloads build the
 * view tree and hand its root to bind, which looks up each required child by ID and returns a
 * binding holding all of them, or throws a NullPointerException naming the first ID it could not
 * find. The root RelativeLayout is exposed both through getRoot and as the content field, because
 * both hold the same object. All fields are final and set once in the private constructor, so a
 * binding exists only when every required child was found.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ItemUserMissedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnRetry;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout message;

    @NonNull
    public final TextView textButton;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textTime;

    private ItemUserMissedBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRetry,
            @NonNull RelativeLayout content, @NonNull ImageView icon, @NonNull LinearLayout message,
            @NonNull TextView textButton, @NonNull TextView textMessage, @NonNull TextView textTime) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.content = content;
        this.icon = icon;
        this.message = message;
        this.textButton = textButton;
        this.textMessage = textMessage;
        this.textTime = textTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserMissedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not turned into layout
        // params; a caller that adds the root to a container later must supply params itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserMissedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so LayoutInflater can build layout params that fit its type, but
        // attaching is left false and done by addView below. That way the returned root is always
        // the inflated layout rather than the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_user_missed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserMissedBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for failures. Each step records its ID in id before
        // the lookup, so a break lets the code after the block report exactly which child was
        // missing. Lookups run in this order, so a layout lacking both icon and text_time reports
        // icon.
        missingId: {
            id = R.id.btn_retry;
            TextView btnRetry = ViewBindings.findChildViewById(rootView, R.id.btn_retry);
            if (btnRetry == null) {
                break missingId;
            }

            // The content field is the root itself, taken by a cast rather than a lookup, because
            // findChildViewById searches the root's children and never matches the root's own
            // view. A root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout content = (RelativeLayout) rootView;

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.message;
            LinearLayout message = ViewBindings.findChildViewById(rootView, R.id.message);
            if (message == null) {
                break missingId;
            }

            id = R.id.text_button;
            TextView textButton = ViewBindings.findChildViewById(rootView, R.id.text_button);
            if (textButton == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, R.id.text_message);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.text_time;
            TextView textTime = ViewBindings.findChildViewById(rootView, R.id.text_time);
            if (textTime == null) {
                break missingId;
            }

            return new ItemUserMissedBinding((RelativeLayout) rootView, btnRetry, content, icon, message, textButton,
                    textMessage, textTime);
        }
        // Reaching this point means one required lookup returned null. getResourceName turns the
        // numeric ID back into its package:type/entry name, so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
