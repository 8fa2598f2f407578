/*
 * Binds the item_model_style layout: a ConstraintLayout root holding an avatar image, a selection
 * icon, a name label and a stroke shape. inflate turns the layout into views and hands the tree to
 * bind. bind finds the four children in a fixed order, stops at the first absent one, and builds
 * the holder only when all are present. The root field here is named rootView rather than root.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ItemModelStyleBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * 角色头像
     * <p>【ID命名】：avatar</p>
     */
    @NonNull
    public final ImageFilterView avatar;

    /**
     * 选中效果
     * <p>【ID命名】：ic_selector</p>
     */
    @NonNull
    public final ImageView icSelector;

    /**
     * 名称
     * <p>【ID命名】：name</p>
     */
    @NonNull
    public final TextView name;

    /**
     * 描边
     * <p>【ID命名】：stroke</p>
     */
    @NonNull
    public final ShapeView stroke;

    /**
     * Parameters run avatar, icSelector, name, stroke, the same order bind looks them up in; each
     * must be non-null.
     */
    public ItemModelStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView avatar,
            @NonNull ImageView icSelector, @NonNull TextView name, @NonNull ShapeView stroke) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.icSelector = icSelector;
        this.name = name;
        this.stroke = stroke;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static ItemModelStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemModelStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params at this point; the root is attached below
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_model_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemModelStyleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go avatar, ic_selector, name, stroke, and id is set before each one, so a layout
        // lacking only name leaves id at R.id.name when the block is exited.
        missingId: {
            id = R.id.avatar;
            ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ic_selector;
            ImageView icSelector = ViewBindings.findChildViewById(rootView, id);
            if (icSelector == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.stroke;
            ShapeView stroke = ViewBindings.findChildViewById(rootView, id);
            if (stroke == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemModelStyleBinding((ConstraintLayout) rootView, avatar, icSelector, name,
                    stroke);
        }
        // Reached only by a break; the message carries the full resource name of the first missing
        // child, and null is returned if ErrorReporter.fail returns.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
