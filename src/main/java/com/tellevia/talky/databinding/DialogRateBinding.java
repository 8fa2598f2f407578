/*
 * Wraps the rate dialog layout so callers reach its close image, confirm button, five rating
 * images and tip text as typed fields instead of looking them up again. Callers either inflate the
 * layout through an inflate overload or pass an already inflated root to bind. Both paths end in
 * bind, which checks every required child before building the object. The binding holds view
 * references and keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;

import unnamed.ErrorReporter;

/**
 * Every field is assigned once in the constructor and is final, so one instance stays tied to the
 * view tree it was built from.
 */
public final class DialogRateBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ShapeButton confirmButton;

    /**
     * The five rating images are stored as separate fields, rate1Image to rate5Image, and bind
     * fills each from the id with the same number.
     */
    @NonNull
    public final ImageView rate1Image;

    @NonNull
    public final ImageView rate2Image;

    @NonNull
    public final ImageView rate3Image;

    @NonNull
    public final ImageView rate4Image;

    @NonNull
    public final ImageView rate5Image;

    @NonNull
    public final TextView tipText;

    /**
     * Takes views that bind has already found and runs no checks of its own. A direct caller must
     * pass views from one inflated tree.
     */
    public DialogRateBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView closeImage,
                              @NonNull ShapeButton confirmButton, @NonNull ImageView rate1Image,
                              @NonNull ImageView rate2Image, @NonNull ImageView rate3Image,
                              @NonNull ImageView rate4Image, @NonNull ImageView rate5Image,
                              @NonNull TextView tipText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.confirmButton = confirmButton;
        this.rate1Image = rate1Image;
        this.rate2Image = rate2Image;
        this.rate3Image = rate3Image;
        this.rate4Image = rate4Image;
        this.rate5Image = rate5Image;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent, so the root gets no layout params from a container
     * until it is added somewhere.
     */
    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the new tree; parent, when given, only
        // supplies layout params. Attaching happens on the next line.
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateBinding bind(@NonNull View rootView) {
        // Looks up each required child view; a missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labelled block to the reporting code. Reaching the
        // return at its end means all twelve lookups succeeded.
        missingId: {
            // The bind fails if bubble is absent, yet bubble is not passed to the constructor; s1,
            // s2 and top_icon below are handled the same way.
            id = R.id.bubble;
            ImageView bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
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

            id = R.id.rate1;
            ImageView rate1 = ViewBindings.findChildViewById(rootView, id);
            if (rate1 == null) {
                break missingId;
            }

            id = R.id.rate2;
            ImageView rate2 = ViewBindings.findChildViewById(rootView, id);
            if (rate2 == null) {
                break missingId;
            }

            id = R.id.rate3;
            ImageView rate3 = ViewBindings.findChildViewById(rootView, id);
            if (rate3 == null) {
                break missingId;
            }

            id = R.id.rate4;
            ImageView rate4 = ViewBindings.findChildViewById(rootView, id);
            if (rate4 == null) {
                break missingId;
            }

            id = R.id.rate5;
            ImageView rate5 = ViewBindings.findChildViewById(rootView, id);
            if (rate5 == null) {
                break missingId;
            }

            id = R.id.s1;
            Space s1 = ViewBindings.findChildViewById(rootView, id);
            if (s1 == null) {
                break missingId;
            }

            id = R.id.s2;
            Space s2 = ViewBindings.findChildViewById(rootView, id);
            if (s2 == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.top_icon;
            ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
            if (topIcon == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ShapeConstraintLayout; any other root
            // type throws ClassCastException here.
            return new DialogRateBinding((ShapeConstraintLayout) rootView, close, confirm, rate1, rate2,
                    rate3, rate4, rate5, tip);
        }
        // id still holds the last id tried, which is the first missing one in lookup order. For
        // example, if rate3 is absent, bubble through rate2 were found, and the reported name ends
        // in id/rate3.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
