/*
 * Binds the check-in item layout to typed fields. inflate builds the tree from the layout resource
 * and hands it to bind. bind finds six children by ID, one after another, and creates the binding
 * only when every one exists, keeping five of them and the root. The fields match
 * ItemCheckBigBinding, but this layout does not require a left_layout child.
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
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ItemCheckBinding implements ViewBinding {
    public final ShapeView coverBg;
    public final ImageView coverIcon;
    public final TextView dayNum;
    public final TextView energy;
    public final ImageView selector;
    /**
     * Typed as ShapeConstraintLayout because bind casts the inflated root to that class. Any other
     * root type makes the cast throw ClassCastException.
     */
    public final ShapeConstraintLayout rootView;

    public ItemCheckBinding(ShapeConstraintLayout rootView, ShapeView coverBg, ImageView coverIcon, TextView dayNum, TextView energy, ImageView selector) {
        this.rootView = rootView;
        this.coverBg = coverBg;
        this.coverIcon = coverIcon;
        this.dayNum = dayNum;
        this.energy = energy;
        this.selector = selector;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attachment.
     */
    public static ItemCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCheckBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching the view itself. The conditional
        // addView does that instead, and it requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCheckBinding bind(View rootView) {
        // id always names the lookup currently being tried. That way a null result at any depth
        // leaves the failing ID ready for the message below.
        int id = R.id.cover_bg;
        ShapeView coverBg = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.cover_bg);
        if (coverBg != null) {
            id = R.id.cover_ic;
            ImageView coverIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cover_ic);
            if (coverIcon != null) {
                id = R.id.day_num;
                TextView dayNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.day_num);
                if (dayNum != null) {
                    id = R.id.energy;
                    TextView energy = (TextView) ViewBindings.findChildViewById(rootView, R.id.energy);
                    if (energy != null) {
                        id = R.id.flash;
                        // flash has to be present for bind to succeed, just like the stored
                        // children.
                        ImageView flash = (ImageView) ViewBindings.findChildViewById(rootView, R.id.flash);
                        if (flash != null) {
                            id = R.id.selector;
                            ImageView selector = (ImageView) ViewBindings.findChildViewById(rootView, R.id.selector);
                            if (selector != null) {
                                // Only reached when all six lookups found their views.
                                return new ItemCheckBinding((ShapeConstraintLayout) rootView, coverBg, coverIcon, dayNum, energy, selector);
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing ID into its resource name for the message. bind returns null if
        // ErrorReporter.fail comes back.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
