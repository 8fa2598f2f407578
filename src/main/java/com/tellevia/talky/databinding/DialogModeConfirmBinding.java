/*
 * Binds the dialog_mode_confirm layout, exposing its ShapeConstraintLayout root and the left and
 * right buttons. bind requires six children, close, contentLL, contentTxt, icon, left and right,
 * checked in that order, and stores only left and right; the rest must exist but are reached only
 * through the root. The first absent view is reported by resource name and bind returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;

import unnamed.ErrorReporter;

public final class DialogModeConfirmBinding implements ViewBinding {
    /**
     * Filled from the view passed to bind, cast to ShapeConstraintLayout; a root of another type
     * throws ClassCastException.
     */
    public final ShapeConstraintLayout root;
    public final ShapeButton left;
    public final ShapeButton right;

    public DialogModeConfirmBinding(ShapeConstraintLayout root, ShapeButton left, ShapeButton right) {
        this.root = root;
        this.left = left;
        this.right = right;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogModeConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogModeConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_mode_confirm, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static DialogModeConfirmBinding bind(View rootView) {
        // Each id is written to the shared id variable just before its lookup, so if contentLL is
        // missing the message names contentLL, not close.
        int id = R.id.close;
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (close != null) {
            id = R.id.contentLL;
            ShapeConstraintLayout contentLL = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLL != null) {
                id = R.id.contentTxt;
                TextView contentTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (contentTxt != null) {
                    id = R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = R.id.left;
                        ShapeButton left = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
                        if (left != null) {
                            id = R.id.right;
                            ShapeButton right = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
                            if (right != null) {
                                return new DialogModeConfirmBinding((ShapeConstraintLayout)rootView, left, right);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the id through the root's resources; the message goes to
        // ErrorReporter.report and the caller gets null.
        String str = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(str);
        return null;
    }
}
