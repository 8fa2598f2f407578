/*
 * Binds the item_relation layout, a FrameLayout root. bind walks a fixed chain of child lookups
 * and creates the binding only when every one succeeds. The shared local i is overwritten before
 * each lookup. When the chain breaks, i holds the id of the first view not found; that id's
 * resource name goes into the report, and then null is returned.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemRelationBinding implements ViewBinding {
    public final ImageFilterView a1;
    public final ImageFilterView a2;
    public final ImageView remove;
    public final FrameLayout rootView;
    public final TextView t1;
    public final TextView t2;
    public final ShapeTextView t3;

    /**
     * The constructor stores whatever it is given, null included. bind is the path that checks
     * each view exists.
     */
    public ItemRelationBinding(FrameLayout rootView, ImageFilterView a1, ImageFilterView a2, ImageView remove, TextView t1, TextView t2, ShapeTextView t3) {
        this.rootView = rootView;
        this.a1 = a1;
        this.a2 = a2;
        this.remove = remove;
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemRelationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRelationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching the view. When attachToParent is
        // true, the addView below does it and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_relation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRelationBinding bind(View rootView) {
        // The lookups run in a fixed order and stop at the first null. Because of the nesting,
        // later views are not searched once one is missing.
        int i = R.id.a1;
        ImageFilterView a1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.a1);
        if (a1 != null) {
            i = R.id.a2;
            ImageFilterView a2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.a2);
            if (a2 != null) {
                i = R.id.is1;
                TextView is1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.is1);
                if (is1 != null) {
                    i = R.id.is2;
                    TextView is2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.is2);
                    if (is2 != null) {
                        i = R.id.l1;
                        ShapeLinearLayout l1 = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, R.id.l1);
                        if (l1 != null) {
                            i = R.id.l2;
                            ShapeLinearLayout l2 = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, R.id.l2);
                            if (l2 != null) {
                                i = R.id.remove;
                                // Example: every view before remove is found but remove is
                                // missing. i was just set to R.id.remove, so the report names the
                                // remove id, and t1, t2 and t3 are never looked up.
                                ImageView remove = (ImageView) ViewBindings.findChildViewById(rootView, R.id.remove);
                                if (remove != null) {
                                    i = R.id.t1;
                                    TextView t1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.t1);
                                    if (t1 != null) {
                                        i = R.id.t2;
                                        TextView t2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.t2);
                                        if (t2 != null) {
                                            i = R.id.t3;
                                            ShapeTextView t3 = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.t3);
                                            if (t3 != null) {
                                                // Only this line builds the binding. The root is
                                                // cast to FrameLayout, so a different root type in
                                                // the layout throws ClassCastException.
                                                return new ItemRelationBinding((FrameLayout) rootView, a1, a2, remove, t1, t2, t3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
