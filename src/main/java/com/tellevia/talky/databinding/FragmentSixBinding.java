/*
 * Binds the views of the fragment_six layout, whose root is a FrameLayout, into final fields for
 * direct access. inflate creates the root from the layout, may add it to a parent, and passes it
 * to bind; bind can also be called on a root inflated elsewhere. bind resolves nine child ids in a
 * fixed order and returns a binding only when all are found. Otherwise it reports the first
 * missing one and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class FragmentSixBinding implements ViewBinding {
    /**
     * Root view passed to bind and returned by getRoot; bind casts it to FrameLayout.
     */
    public final FrameLayout rootView;

    public final LinearLayout action;

    public final FrameLayout actionContainer;

    public final ShapeTextView ai;

    public final ShapeButton back;

    public final ShapeTextView genTask;

    public final ShapeTextView locale;

    public final ShapeButton next;

    public final RecyclerView photos;

    public final ShapeButton preview;

    /**
     * Assigns the views without checking them; bind is what ensures none is null.
     */
    public FragmentSixBinding(FrameLayout rootView, LinearLayout action,
            FrameLayout actionContainer, ShapeTextView ai,
            ShapeButton back, ShapeTextView genTask,
            ShapeTextView locale, ShapeButton next,
            RecyclerView photos, ShapeButton preview) {
        this.rootView = rootView;
        this.action = action;
        this.actionContainer = actionContainer;
        this.ai = ai;
        this.back = back;
        this.genTask = genTask;
        this.locale = locale;
        this.next = next;
        this.photos = photos;
        this.preview = preview;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attach.
     */
    public static FragmentSixBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSixBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build LayoutParams; attaching happens on the next lines,
        // so bind gets the layout root and not the parent.
        View root = inflater.inflate(R.layout.fragment_six, parent, false);
        // Requires parent to be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSixBinding bind(View rootView) {
        // Keeps the id being looked up, so the failure path after the block can name it.
        int id;
        missingId:
        {
            id = R.id.action;
            // Each lookup that returns null breaks out of the labelled block, skipping the
            // remaining lookups and the constructor call.
            LinearLayout action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.action_container;
            FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.ai;
            ShapeTextView ai = ViewBindings.findChildViewById(rootView, id);
            if (ai == null) {
                break missingId;
            }

            id = R.id.back;
            ShapeButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.genTask;
            ShapeTextView genTask = ViewBindings.findChildViewById(rootView, id);
            if (genTask == null) {
                break missingId;
            }

            id = R.id.locale;
            ShapeTextView locale = ViewBindings.findChildViewById(rootView, id);
            if (locale == null) {
                break missingId;
            }

            id = R.id.next;
            ShapeButton next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.photos;
            RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
            if (photos == null) {
                break missingId;
            }

            id = R.id.preview;
            ShapeButton preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            return new FragmentSixBinding((FrameLayout) rootView, action, actionContainer, ai,
                    back, genTask, locale, next, photos, preview);
        }
        // For example, if photos is absent, id still holds R.id.photos and the report carries its
        // full resource name.
        String missingId =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(missingId);

        // A null result tells callers that the layout lacked a required child.
        return null;
    }
}
