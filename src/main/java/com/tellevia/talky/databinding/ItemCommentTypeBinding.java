/*
 * Binds the comment-type item layout to typed fields. inflate builds the tree from the layout
 * resource and calls bind. bind looks up two children, ic_selector then type. It builds the
 * binding only if both exist, and otherwise reports the first missing ID through
 * ErrorReporter.fail.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemCommentTypeBinding implements ViewBinding {
    public final ImageView icSelector;
    public final ShapeTextView type;
    /**
     * bind casts the inflated root to ShapeFrameLayout, so the layout's root element must be that
     * type.
     */
    public final ShapeFrameLayout rootView;

    public ItemCommentTypeBinding(ShapeFrameLayout rootView, ImageView icSelector, ShapeTextView type) {
        this.rootView = rootView;
        this.icSelector = icSelector;
        this.type = type;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static ItemCommentTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCommentTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false defers attachment to the addView below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_comment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCommentTypeBinding bind(View rootView) {
        // If ic_selector is missing, id still holds its ID. If only type is missing, id has
        // already moved to R.id.type, so the message always names the child that failed.
        int id = R.id.ic_selector;
        ImageView icSelector = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_selector);
        if (icSelector != null) {
            id = R.id.type;
            ShapeTextView type = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.type);
            if (type != null) {
                // Reached only when both lookups succeeded.
                return new ItemCommentTypeBinding((ShapeFrameLayout) rootView, icSelector, type);
            }
        }
        // Builds the message from the failing ID's resource name. bind returns null if
        // ErrorReporter.fail comes back.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
