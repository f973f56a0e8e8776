/*
 * Binds the layout_call_end layout: a LinearLayout root with two Buttons, btn_close and send, and
 * an EditText, et_review. inflate builds the tree and passes it to bind. bind resolves the three
 * children in order and either returns a binding holding them or throws a NullPointerException
 * naming the first absent ID.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class LayoutCallEndBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final EditText etReview;

    @NonNull
    public final Button send;

    private LayoutCallEndBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull EditText etReview,
            @NonNull Button send) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.etReview = etReview;
        this.send = send;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCallEndBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCallEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes the layout params, while addView attaches the root so that bind always
        // gets the inflated LinearLayout. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_call_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCallEndBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID before the lookup, so a break leaves the missing ID in id. For
        // example, an absent et_review stops the block after btn_close was found.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.et_review;
            EditText etReview = ViewBindings.findChildViewById(rootView, R.id.et_review);
            if (etReview == null) {
                break missingId;
            }

            id = R.id.send;
            Button send = ViewBindings.findChildViewById(rootView, R.id.send);
            if (send == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only once all three children exist.
            return new LayoutCallEndBinding((LinearLayout) rootView, btnClose, etReview, send);
        }
        // Resolves the recorded ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
