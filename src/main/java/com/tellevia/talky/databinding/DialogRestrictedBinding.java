/*
 * Wraps the restricted dialog layout, exposing its close image, confirm button and policy text
 * over a ConstraintLayout root. The inflate overloads create the tree and hand its root to bind,
 * which requires seven children in a fixed order. Only three of those children, plus the root, are
 * stored.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;

import unnamed.ErrorReporter;

/**
 * All fields are final and set once in the constructor, so each instance belongs to one view tree.
 */
public final class DialogRestrictedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ShapeButton confirmButton;

    @NonNull
    public final TextView policyText;

    /**
     * Unlike the other bindings, the root is the third parameter here: close image, policy text,
     * root, then confirm button. Direct callers must follow this order; the two View-typed
     * arguments are different classes, so a swap would not compile.
     */
    public DialogRestrictedBinding(@NonNull ImageView closeImage, @NonNull TextView policyText,
                                    @NonNull ConstraintLayout rootView, @NonNull ShapeButton confirmButton) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.confirmButton = confirmButton;
        this.policyText = policyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument overload calls this with a null parent and false, so its result is a
     * detached tree.
     */
    @NonNull
    public static DialogRestrictedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, even when a parent is given; parent only supplies layout
        // params until addView runs below.
        View root = inflater.inflate(R.layout.dialog_restricted, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRestrictedBinding bind(@NonNull View rootView) {
        // Looks up each required child view; a missing one is reported by its resource name.
        int id;
        // Any failed lookup breaks to the reporting code after the block, skipping the constructor
        // call.
        missingId: {
            // anchor_top, bottom, icon and title are all required, but only close, policy and
            // confirm are passed on.
            id = R.id.anchor_top;
            Space anchorTop = ViewBindings.findChildViewById(rootView, id);
            if (anchorTop == null) {
                break missingId;
            }

            id = R.id.bottom;
            Space bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirm;
            ShapeButton confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.policy;
            TextView policy = ViewBindings.findChildViewById(rootView, id);
            if (policy == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogRestrictedBinding(close, policy, (ConstraintLayout) rootView, confirm);
        }
        // id still holds the first id that failed. For example, if policy is absent, anchor_top
        // through icon were all found, and the reported name ends in id/policy.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
