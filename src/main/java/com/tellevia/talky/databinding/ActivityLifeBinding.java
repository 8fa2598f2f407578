/*
 * Binds the back and buy buttons, the list, the price button and the title image of the life
 * screen layout. inflate builds the tree from R.layout.activity_life and passes its root to bind.
 * bind checks six IDs in order and returns a binding only if all are found; otherwise it reports
 * the first missing ID's name and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;

import unnamed.ErrorReporter;

public final class ActivityLifeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView buy;

    /**
     * Bound from R.id.lifes.
     */
    @NonNull
    public final RecyclerView lifes;

    @NonNull
    public final ShapeButton price;

    /**
     * title is an ImageView in this layout, not a TextView, so it shows an image rather than text.
     */
    @NonNull
    public final ImageView title;

    public ActivityLifeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ImageView buy, @NonNull RecyclerView lifes, @NonNull ShapeButton price,
            @NonNull ImageView title) {
        this.rootView = rootView;
        this.back = back;
        this.buy = buy;
        this.lifes = lifes;
        this.price = price;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLifeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_life, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLifeBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null breaks out here and leaves id naming that view, so
        // later lookups never run.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.buy;
            ImageView buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.lifes;
            RecyclerView lifes = ViewBindings.findChildViewById(rootView, id);
            if (lifes == null) {
                break missingId;
            }

            id = R.id.price;
            ShapeButton price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // t1 must be present for bind to succeed, even though it is kept only in a local and
            // gets no field.
            id = R.id.t1;
            TextView t1 = ViewBindings.findChildViewById(rootView, id);
            if (t1 == null) {
                break missingId;
            }

            id = R.id.title;
            ImageView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a layout with another top element type throws
            // ClassCastException here.
            return new ActivityLifeBinding((ConstraintLayout) rootView, back, buy, lifes, price, title);
        }
        // If t1 is the only view missing, this reports t1's name even though no field depends on
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
