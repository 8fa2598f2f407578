/*
 * Binds the larger check-in item layout to typed fields. inflate builds the view tree from the
 * layout resource and calls bind. bind finds seven children by ID in a fixed order and creates the
 * binding only if all are present, storing five of them plus the root. The fields match
 * ItemCheckBinding, but this class uses its own layout and also requires a left_layout child.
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

public final class ItemCheckBigBinding implements ViewBinding {
    public final ShapeView coverBg;
    public final ImageView coverIcon;
    public final TextView dayNum;
    public final TextView energy;
    public final ImageView selector;
    /**
     * bind casts the root to ShapeConstraintLayout, so the layout's root element must be that type
     * or the cast throws ClassCastException.
     */
    public final ShapeConstraintLayout rootView;

    public ItemCheckBigBinding(ShapeConstraintLayout rootView, ShapeView coverBg, ImageView coverIcon, TextView dayNum, TextView energy, ImageView selector) {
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
     * Delegates with a null parent and no attachment, so the root gets no layout params from a
     * container.
     */
    public static ItemCheckBigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCheckBigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // happens separately through addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_check_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCheckBigBinding bind(View rootView) {
        // Before each lookup, id is set to the ID being searched. If cover_bg and cover_ic are
        // found but day_num is missing, id still holds R.id.day_num when control drops to the
        // failure path.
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
                        // flash and left_layout must exist for bind to succeed, like the stored
                        // children.
                        ImageView flash = (ImageView) ViewBindings.findChildViewById(rootView, R.id.flash);
                        if (flash != null) {
                            id = R.id.left_layout;
                            ShapeConstraintLayout leftLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.left_layout);
                            if (leftLayout != null) {
                                id = R.id.selector;
                                ImageView selector = (ImageView) ViewBindings.findChildViewById(rootView, R.id.selector);
                                if (selector != null) {
                                    // Reached only after all seven lookups returned non-null
                                    // views.
                                    return new ItemCheckBigBinding((ShapeConstraintLayout) rootView, coverBg, coverIcon, dayNum, energy, selector);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the first missing ID goes into the message. If ErrorReporter.fail
        // returns, bind yields null to its callers.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
