/*
 * Binds the item_zodiac_sign layout, whose LinearLayout root also serves as the content field,
 * plus three typed children. inflate builds the tree and delegates to bind. bind casts the root
 * first, then looks up ic_sign, sign and text_date in turn, and returns a binding only when all
 * three are found.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ItemZodiacSignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView icSign;

    @NonNull
    public final TextView sign;

    @NonNull
    public final TextView textDate;

    private ItemZodiacSignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
            @NonNull ImageView icSign, @NonNull TextView sign, @NonNull TextView textDate) {
        this.rootView = rootView;
        this.content = content;
        this.icSign = icSign;
        this.sign = sign;
        this.textDate = textDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZodiacSignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZodiacSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to derive layout params; attaching is done separately by addView
        // so bind always receives the inflated root. A true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_zodiac_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZodiacSignBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting before any lookup means a root of the wrong type fails with
            // ClassCastException before any child is checked. The one cast reference later fills
            // both rootView and content.
            LinearLayout rootView2 = (LinearLayout) rootView;
            id = R.id.ic_sign;
            ImageView icSign = ViewBindings.findChildViewById(rootView, R.id.ic_sign);
            if (icSign == null) {
                break missingId;
            }

            id = R.id.sign;
            TextView sign = ViewBindings.findChildViewById(rootView, R.id.sign);
            if (sign == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, R.id.text_date);
            if (textDate == null) {
                break missingId;
            }

            // rootView2 is passed twice, so getRoot and content return the same LinearLayout.
            return new ItemZodiacSignBinding(rootView2, rootView2, icSign, sign, textDate);
        }
        // id holds the last ID tried. For example, if only text_date is missing, both earlier
        // lookups succeed and text_date is the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
