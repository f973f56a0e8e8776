/*
 * Binds the item_user_union_question layout to typed fields. The inflate overloads build the tree
 * from that layout and pass its root to bind, which resolves eight required children by ID.
 * Lookups go in a fixed order and stop at the first absent view, so a binding is returned only
 * when all eight are present; otherwise a NullPointerException names the missing ID. Every field
 * except rootView comes from a child lookup, and the root is cast to LinearLayout only at
 * construction.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ItemUserUnionQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final CardView layoutContainer;

    @NonNull
    public final TextView textBrand;

    @NonNull
    public final TextView textExpires;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textQuestion;

    @NonNull
    public final TextView textQuestionsCount;

    @NonNull
    public final TextView textUserInfo;

    private ItemUserUnionQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAvatar,
            @NonNull CardView layoutContainer, @NonNull TextView textBrand, @NonNull TextView textExpires,
            @NonNull TextView textName, @NonNull TextView textQuestion, @NonNull TextView textQuestionsCount,
            @NonNull TextView textUserInfo) {
        this.rootView = rootView;
        this.imageAvatar = imageAvatar;
        this.layoutContainer = layoutContainer;
        this.textBrand = textBrand;
        this.textExpires = textExpires;
        this.textName = textName;
        this.textQuestion = textQuestion;
        this.textQuestionsCount = textQuestionsCount;
        this.textUserInfo = textUserInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserUnionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes yield no layout params; whoever adds it to
        // a container must provide them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserUnionQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets LayoutInflater build parent-appropriate layout params, while
        // attaching through addView keeps the inflated root, not the parent, as the value handed
        // to bind. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_user_union_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserUnionQuestionBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress. Breaking out of the block therefore
        // leaves the offending ID in id for the message below. For example, if text_expires is
        // absent, the block exits after three successful lookups and text_expires is reported.
        missingId: {
            id = R.id.image_avatar;
            ImageView imageAvatar = ViewBindings.findChildViewById(rootView, R.id.image_avatar);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.layout_container;
            // findChildViewById returns whatever type the assignment asks for. If the view under
            // this ID is not a CardView, this line throws ClassCastException instead of taking the
            // missing-ID path.
            CardView layoutContainer = ViewBindings.findChildViewById(rootView, R.id.layout_container);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.text_brand;
            TextView textBrand = ViewBindings.findChildViewById(rootView, R.id.text_brand);
            if (textBrand == null) {
                break missingId;
            }

            id = R.id.text_expires;
            TextView textExpires = ViewBindings.findChildViewById(rootView, R.id.text_expires);
            if (textExpires == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, R.id.text_name);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_question;
            TextView textQuestion = ViewBindings.findChildViewById(rootView, R.id.text_question);
            if (textQuestion == null) {
                break missingId;
            }

            id = R.id.text_questions_count;
            TextView textQuestionsCount = ViewBindings.findChildViewById(rootView, R.id.text_questions_count);
            if (textQuestionsCount == null) {
                break missingId;
            }

            id = R.id.text_user_info;
            TextView textUserInfo = ViewBindings.findChildViewById(rootView, R.id.text_user_info);
            if (textUserInfo == null) {
                break missingId;
            }

            // The root is cast only after all eight children are found. A root of another
            // ViewGroup type that still contains every child therefore fails here with
            // ClassCastException.
            return new ItemUserUnionQuestionBinding((LinearLayout) rootView, imageAvatar, layoutContainer, textBrand,
                    textExpires, textName, textQuestion, textQuestionsCount, textUserInfo);
        }
        // The numeric ID is resolved to its resource name so the message identifies the absent
        // view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
