/*
 * Binds the back button, content text, image and invite button of the invite layout. inflate
 * builds the tree from R.layout.activity_invite and passes the root to bind. bind requires six IDs
 * in order but stores only four; t2 and title must exist too. The first missing ID is reported
 * through ErrorReporter and null is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;

import unnamed.ErrorReporter;

public final class ActivityInviteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ShapeButton invite;

    public ActivityInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull TextView content, @NonNull ImageView image, @NonNull ShapeButton invite) {
        this.rootView = rootView;
        this.back = back;
        this.content = content;
        this.image = image;
        this.invite = invite;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying parent while deferring the attach gives the root layout params suited to that
        // parent before it is optionally added.
        View root = inflater.inflate(R.layout.activity_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup jumps past the return to the error report, with id naming the view that
        // was absent.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.invite;
            ShapeButton invite = ViewBindings.findChildViewById(rootView, id);
            if (invite == null) {
                break missingId;
            }

            // t2 and title are required for bind to succeed, yet each is kept only in a local and
            // has no field.
            id = R.id.t2;
            TextView t2 = ViewBindings.findChildViewById(rootView, id);
            if (t2 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; another type throws ClassCastException.
            return new ActivityInviteBinding((ConstraintLayout) rootView, back, content, image, invite);
        }
        // Turns the failed int ID into its resource name for the report message.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
