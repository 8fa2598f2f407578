/*
 * Binds the item_role_info_moment_card layout, a ShapeFrameLayout root with a close ImageView and
 * an ImageFilterView called image. inflate creates the tree and passes its root to bind. bind
 * looks up close and then image, and reports the first id it cannot find.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeFrameLayout;

import unnamed.ErrorReporter;

public final class ItemRoleInfoMomentCardBinding implements ViewBinding {
    public final ImageView close;
    public final ImageFilterView image;
    public final ShapeFrameLayout rootView;

    /**
     * Unlike the other bindings here, this constructor takes the root last; keep the order close,
     * image, rootView when calling it directly.
     */
    public ItemRoleInfoMomentCardBinding(ImageView close, ImageFilterView image, ShapeFrameLayout rootView) {
        this.rootView = rootView;
        this.close = close;
        this.image = image;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemRoleInfoMomentCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRoleInfoMomentCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_role_info_moment_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRoleInfoMomentCardBinding bind(View rootView) {
        // i is reset before each lookup so the report can name the view that was missing. With
        // close absent, image is never searched.
        int i = R.id.close;
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
        if (close != null) {
            i = R.id.image;
            ImageFilterView image = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                // The root is cast to ShapeFrameLayout and passed third, to match the constructor.
                return new ItemRoleInfoMomentCardBinding(close, image, (ShapeFrameLayout) rootView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
