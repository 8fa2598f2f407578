/*
 * Binds the item_scenario layout, a FrameLayout root holding a ShapeButton, an ExpandTextView and
 * a ShapeConstraintLayout exposed as parent. inflate builds the tree and calls bind. bind finds
 * button, expandTextView and parent in that order and reports the first one missing.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.ExpandTextView;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;

import unnamed.ErrorReporter;

public final class ItemScenarioBinding implements ViewBinding {
    public final ShapeButton button;
    public final ExpandTextView expandTextView;
    /**
     * This field is a child view from the layout. It is not the ViewGroup passed to inflate, which
     * shares the name parent.
     */
    public final ShapeConstraintLayout parent;
    public final FrameLayout rootView;

    public ItemScenarioBinding(FrameLayout rootView, ShapeButton button, ExpandTextView expandTextView, ShapeConstraintLayout parent) {
        this.rootView = rootView;
        this.button = button;
        this.expandTextView = expandTextView;
        this.parent = parent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemScenarioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemScenarioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does when asked, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_scenario, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemScenarioBinding bind(View rootView) {
        // i follows the lookup in progress. Example: button is found but expandTextView is
        // missing, which leaves i at R.id.expandTextView, and the report then names that id.
        int i = R.id.button;
        ShapeButton button = (ShapeButton) ViewBindings.findChildViewById(rootView, R.id.button);
        if (button != null) {
            i = R.id.expandTextView;
            ExpandTextView expandTextView = (ExpandTextView) ViewBindings.findChildViewById(rootView, R.id.expandTextView);
            if (expandTextView != null) {
                i = R.id.parent;
                ShapeConstraintLayout parent = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.parent);
                if (parent != null) {
                    // Reached only when all three lookups succeed. The root cast requires a
                    // FrameLayout at the top of the layout.
                    return new ItemScenarioBinding((FrameLayout) rootView, button, expandTextView, parent);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
