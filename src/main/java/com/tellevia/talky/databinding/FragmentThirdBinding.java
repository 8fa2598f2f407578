/*
 * Binds the views of the fragment_third layout, including a CreateQuickLayout input area, into
 * final fields. inflate turns the layout into a root, may attach it to a parent, and hands it to
 * bind, which resolves nine child ids in a fixed order. A binding is built only when every id is
 * found; otherwise the first missing one is reported and null is returned. The root must be a
 * LinearLayout for the final cast to succeed.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.CreateQuickLayout;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeEditText;

import unnamed.ErrorReporter;

public final class FragmentThirdBinding implements ViewBinding {
    /**
     * Layout root given to bind and returned by getRoot.
     */
    public final LinearLayout rootView;

    public final LinearLayout action;

    public final FrameLayout actionContainer;

    public final ShapeButton back;

    public final ShapeEditText content;

    public final TextView nameCount;

    public final ShapeButton next;

    public final ShapeButton preview;

    public final CreateQuickLayout quickInput;

    public final Space space;

    /**
     * Stores each view as given; the fields are guaranteed non-null only when the instance comes
     * from bind.
     */
    public FragmentThirdBinding(LinearLayout rootView, LinearLayout action,
            FrameLayout actionContainer, ShapeButton back,
            ShapeEditText content, TextView nameCount, ShapeButton next,
            ShapeButton preview, CreateQuickLayout quickInput,
            Space space) {
        this.rootView = rootView;
        this.action = action;
        this.actionContainer = actionContainer;
        this.back = back;
        this.content = content;
        this.nameCount = nameCount;
        this.next = next;
        this.preview = preview;
        this.quickInput = quickInput;
        this.space = space;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, leaving the root without parent-derived
     * LayoutParams.
     */
    public static FragmentThirdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentThirdBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching yields the layout root itself, which is
        // what bind needs; attaching inside this call would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_third, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentThirdBinding bind(View rootView) {
        // Tracks the current lookup's id, so the message after the block names the child that
        // failed.
        int id;
        missingId:
        {
            id = R.id.action;
            LinearLayout action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.action_container;
            FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.back;
            ShapeButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.content;
            // The assignment to a ShapeEditText local means the layout must declare content with
            // that view type, or the lookup throws ClassCastException instead of breaking out;
            // quick_input likewise must be a CreateQuickLayout.
            ShapeEditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.name_count;
            TextView nameCount = ViewBindings.findChildViewById(rootView, id);
            if (nameCount == null) {
                break missingId;
            }

            id = R.id.next;
            ShapeButton next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.preview;
            ShapeButton preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.quick_input;
            CreateQuickLayout quickInput = ViewBindings.findChildViewById(rootView, id);
            if (quickInput == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed.
            return new FragmentThirdBinding((LinearLayout) rootView, action, actionContainer, back,
                    content, nameCount, next, preview, quickInput, space);
        }
        // For instance, with content missing the lookups stop at the fourth id, after back and the
        // earlier views were found, and the message names content.
        String missingId =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(missingId);

        return null;
    }
}
