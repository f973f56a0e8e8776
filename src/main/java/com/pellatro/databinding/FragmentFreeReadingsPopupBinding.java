/*
 * Gives typed access to the free-readings popup layout: a RelativeLayout root and thirteen named
 * child views, each held in a final field. Both inflate overloads turn the layout resource into a
 * view tree and hand it to bind. bind looks up every required child by id and, if one is absent,
 * throws an exception naming the first id it cannot find. Because the constructor is private and
 * bind calls it only after all lookups succeed, a returned instance never holds a null view.
 * Callers read views through the public fields and put the tree on screen via getRoot.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;

public final class FragmentFreeReadingsPopupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnClose;

    @NonNull
    public final MaterialButton buttonFacebookInvite;

    @NonNull
    public final MaterialButton buttonShareCode;

    @NonNull
    public final TextView copyInviteLink;

    @NonNull
    public final LinearLayout frClose;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout promoCodeContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textFreeReadings;

    @NonNull
    public final TextView textFreeReadingsTitle;

    @NonNull
    public final AppCompatEditText textPromoCode;

    @NonNull
    public final TextView textShare;

    @NonNull
    public final TextView textView;

    /**
     * Only stores references and checks nothing itself, so the non-null guarantee depends on bind
     * having found each view first.
     */
    private FragmentFreeReadingsPopupBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout btnClose, @NonNull MaterialButton buttonFacebookInvite,
            @NonNull MaterialButton buttonShareCode, @NonNull TextView copyInviteLink,
            @NonNull LinearLayout frClose, @NonNull ImageView imageView,
            @NonNull LinearLayout promoCodeContainer, @NonNull ScrollView scrollView,
            @NonNull TextView textFreeReadings, @NonNull TextView textFreeReadingsTitle,
            @NonNull AppCompatEditText textPromoCode, @NonNull TextView textShare,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.buttonFacebookInvite = buttonFacebookInvite;
        this.buttonShareCode = buttonShareCode;
        this.copyInviteLink = copyInviteLink;
        this.frClose = frClose;
        this.imageView = imageView;
        this.promoCodeContainer = promoCodeContainer;
        this.scrollView = scrollView;
        this.textFreeReadings = textFreeReadings;
        this.textFreeReadingsTitle = textFreeReadingsTitle;
        this.textPromoCode = textPromoCode;
        this.textShare = textShare;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFreeReadingsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent with no attaching: the root gets no layout params from a
        // container, and the caller must add it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFreeReadingsPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that container
        // without adding the view; attaching happens below, so both cases reach bind the same way.
        View root = inflater.inflate(R.layout.fragment_free_readings_popup, parent, false);
        // A true attachToParent with a null parent throws NullPointerException on the addView
        // call, so the flag needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFreeReadingsPopupBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out of this labeled block leaves
        // id set to the view that was not found. Lookups run in field order and stop at the first
        // miss: if both btn_close and text_share are absent, only btn_close is reported.
        missingId: {
            id = R.id.btn_close;
            // Searches the views under rootView and returns null when none has this id. The result
            // is cast to the declared type on assignment, so a view of another class with the same
            // id throws ClassCastException instead.
            LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.button_facebook_invite;
            MaterialButton buttonFacebookInvite = ViewBindings.findChildViewById(rootView, id);
            if (buttonFacebookInvite == null) {
                break missingId;
            }

            id = R.id.button_share_code;
            MaterialButton buttonShareCode = ViewBindings.findChildViewById(rootView, id);
            if (buttonShareCode == null) {
                break missingId;
            }

            id = R.id.copy_invite_link;
            TextView copyInviteLink = ViewBindings.findChildViewById(rootView, id);
            if (copyInviteLink == null) {
                break missingId;
            }

            id = R.id.fr_close;
            LinearLayout frClose = ViewBindings.findChildViewById(rootView, id);
            if (frClose == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.promo_code_container;
            LinearLayout promoCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeContainer == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text_free_readings;
            TextView textFreeReadings = ViewBindings.findChildViewById(rootView, id);
            if (textFreeReadings == null) {
                break missingId;
            }

            id = R.id.text_free_readings_title;
            TextView textFreeReadingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textFreeReadingsTitle == null) {
                break missingId;
            }

            id = R.id.text_promo_code;
            AppCompatEditText textPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (textPromoCode == null) {
                break missingId;
            }

            id = R.id.text_share;
            TextView textShare = ViewBindings.findChildViewById(rootView, id);
            if (textShare == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast assumes rootView is the
            // layout's RelativeLayout root and throws ClassCastException for any other view.
            return new FragmentFreeReadingsPopupBinding((RelativeLayout) rootView, btnClose,
                    buttonFacebookInvite, buttonShareCode, copyInviteLink, frClose, imageView,
                    promoCodeContainer, scrollView, textFreeReadings, textFreeReadingsTitle,
                    textPromoCode, textShare, textView);
        }
        // Turns the numeric id into its full resource name, e.g. "com.pellatro:id/btn_close",
        // so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
