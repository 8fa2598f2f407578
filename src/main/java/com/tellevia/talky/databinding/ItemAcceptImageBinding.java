/*
 * Binds the item_accept_image layout: a LinearLayout root holding an avatar, a photo with a
 * BlurView, a constraint Group, name and price texts, and an unlock button. inflate inflates the
 * layout, may attach it, and hands the root to bind. bind resolves its ids in a fixed order and
 * builds the binding only when all are found. Otherwise it reports the first missing id and
 * returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeTextView;

import eightbitlab.com.blurview.BlurView;

import unnamed.ErrorReporter;

public final class ItemAcceptImageBinding implements ViewBinding {
    /**
     * Root passed to bind and cast there to LinearLayout.
     */
    public final LinearLayout rootView;

    public final ImageFilterView avatar;

    public final BlurView blurView;

    /**
     * A ConstraintLayout Group, which lets code change the visibility of all its referenced views
     * through one object.
     */
    public final Group lockGroup;

    public final TextView name;

    /**
     * A ShapeConstraintLayout child found by R.id.parent; it is unrelated to the parent ViewGroup
     * argument of inflate.
     */
    public final ShapeConstraintLayout parent;

    public final ImageView photo;

    public final TextView price;

    public final ShapeTextView unlock;

    /**
     * Stores the given views unchecked; bind is what guarantees each one is non-null.
     */
    public ItemAcceptImageBinding(LinearLayout rootView, ImageFilterView avatar,
            BlurView blurView, Group lockGroup, TextView name,
            ShapeConstraintLayout parent, ImageView photo, TextView price,
            ShapeTextView unlock) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.blurView = blurView;
        this.lockGroup = lockGroup;
        this.name = name;
        this.parent = parent;
        this.photo = photo;
        this.price = price;
        this.unlock = unlock;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemAcceptImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAcceptImageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Here parent is the method argument, not the field of the same name. It supplies
        // LayoutParams, while attaching is done separately so that bind receives the item root.
        View root = inflater.inflate(R.layout.item_accept_image, parent, false);
        // A true flag needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAcceptImageBinding bind(View rootView) {
        int id;
        // Lookups stop at the first null. For example, with lockGroup absent, id holds
        // R.id.lockGroup, and name, parent and the later ids are never searched.
        missingId:
        {
            id = R.id.avatar;
            ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.lockGroup;
            Group lockGroup = ViewBindings.findChildViewById(rootView, id);
            if (lockGroup == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.parent;
            ShapeConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.unlock;
            ShapeTextView unlock = ViewBindings.findChildViewById(rootView, id);
            if (unlock == null) {
                break missingId;
            }

            id = R.id.unlock_icon;
            ImageView unlockIcon = ViewBindings.findChildViewById(rootView, id);
            if (unlockIcon == null) {
                break missingId;
            }

            // The cast requires the item root to be a LinearLayout.
            return new ItemAcceptImageBinding((LinearLayout) rootView, avatar, blurView, lockGroup,
                    name, parent, photo, price, unlock);
        }
        // The message is the fixed prefix plus the full resource name of id; null is returned
        // after the report call returns, so callers must handle it.
        String missingId =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(missingId);

        return null;
    }
}
