/*
 * Binds the design color swatch item layout to typed fields. inflate turns the layout resource
 * into a view tree and passes it to bind. bind requires color and then stroke, and keeps both with
 * the root. If either is missing, it reports that ID through ErrorReporter.fail.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ItemDesignColorBinding implements ViewBinding {
    public final ShapeView color;
    public final ShapeFrameLayout stroke;
    /**
     * bind casts the root to FrameLayout, so the layout's root element must be a FrameLayout or
     * the cast throws ClassCastException.
     */
    public final FrameLayout rootView;

    public ItemDesignColorBinding(FrameLayout rootView, ShapeView color, ShapeFrameLayout stroke) {
        this.rootView = rootView;
        this.color = color;
        this.stroke = stroke;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attachment.
     */
    public static ItemDesignColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDesignColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, the inflater only derives layout params from parent. addView attaches when
        // requested, and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_design_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDesignColorBinding bind(View rootView) {
        // id follows each lookup. A missing color reports R.id.color, while a missing stroke
        // reports R.id.stroke.
        int id = R.id.color;
        ShapeView color = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.color);
        if (color != null) {
            id = R.id.stroke;
            ShapeFrameLayout stroke = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, R.id.stroke);
            if (stroke != null) {
                // Built only when both views were found.
                return new ItemDesignColorBinding((FrameLayout) rootView, color, stroke);
            }
        }
        // bind returns null to its callers if ErrorReporter.fail comes back.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
