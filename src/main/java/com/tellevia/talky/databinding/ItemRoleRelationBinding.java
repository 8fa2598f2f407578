/*
 * Binds the item_role_relation layout, whose root is a ShapeLinearLayout with three required
 * children. inflate produces the views and hands the root to bind. bind searches for the children
 * in the order a2, a2_enable, t2 and builds the binding only if all are present.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ItemRoleRelationBinding implements ViewBinding {
    public final ImageFilterView a2;
    public final ShapeView a2Enable;
    public final ShapeLinearLayout rootView;
    public final ShapeTextView t2;

    public ItemRoleRelationBinding(ShapeLinearLayout rootView, ImageFilterView a2, ShapeView a2Enable, ShapeTextView t2) {
        this.rootView = rootView;
        this.a2 = a2;
        this.a2Enable = a2Enable;
        this.t2 = t2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemRoleRelationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRoleRelationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does. A non-null parent is therefore
        // required whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_role_relation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRoleRelationBinding bind(View rootView) {
        // i tracks the id being searched, so on failure it points at the first missing child.
        int i = R.id.a2;
        ImageFilterView a2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.a2);
        if (a2 != null) {
            // Example: a2 is found but a2_enable is not, so i is R.id.a2_enable here and the
            // report names that id.
            i = R.id.a2_enable;
            ShapeView a2Enable = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.a2_enable);
            if (a2Enable != null) {
                i = R.id.t2;
                ShapeTextView t2 = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.t2);
                if (t2 != null) {
                    return new ItemRoleRelationBinding((ShapeLinearLayout) rootView, a2, a2Enable, t2);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        // If ErrorReporter.report returns, the caller receives null rather than a partial binding.
        return null;
    }
}
