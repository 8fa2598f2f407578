/*
 * Gives typed access to the back button, confirm button, list and title bar of the guest screen
 * layout. inflate builds the tree from R.layout.activity_guest and hands its root to bind. bind
 * requires four IDs in order and returns a binding only when all of them are found; otherwise it
 * reports the first missing ID's name and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;

import unnamed.ErrorReporter;

public final class ActivityGuestBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ShapeButton confirm;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final FrameLayout titleBar;

    public ActivityGuestBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull ShapeButton confirm, @NonNull RecyclerView list, @NonNull FrameLayout titleBar) {
        this.rootView = rootView;
        this.back = back;
        this.confirm = confirm;
        this.list = list;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent supplies the layout params and then receives the root,
     * so parent must be non-null in that case.
     */
    @NonNull
    public static ActivityGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_guest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuestBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks here and leaves id naming the missing view; the constructor runs
        // only after all four lookups succeed.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.confirm;
            ShapeButton confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.titleBar;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a layout whose top element has another type
            // throws ClassCastException.
            return new ActivityGuestBinding((LinearLayout) rootView, back, confirm, list, titleBar);
        }
        // Resolves the failed ID to its resource name so that the report text names the view
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
