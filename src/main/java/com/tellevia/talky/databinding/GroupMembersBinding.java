/*
 * Binds the three child views of the group_members item layout, an avatar image and two shape
 * views, under a FrameLayout root. inflate creates the root, may attach it, and calls bind. bind
 * finds avatar, selector and shadow in that order and builds the binding only if all three exist;
 * otherwise it reports the first missing id and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class GroupMembersBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageFilterView avatar;

    public final ShapeView selector;

    public final ShapeView shadow;

    public GroupMembersBinding(FrameLayout rootView, ImageFilterView avatar,
            ShapeView selector, ShapeView shadow) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.selector = selector;
        this.shadow = shadow;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GroupMembersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GroupMembersBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent to get LayoutParams but attaches separately, so bind gets
        // the item root; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.group_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GroupMembersBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block with id naming that view; for example, a
        // missing selector reports its resource name, and shadow is never looked up.
        missingId:
        {
            id = R.id.avatar;
            ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.selector;
            ShapeView selector = ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }

            id = R.id.shadow;
            ShapeView shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            // The cast assumes the item root is a FrameLayout.
            return new GroupMembersBinding((FrameLayout) rootView, avatar, selector, shadow);
        }
        String missingId =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(missingId);

        return null;
    }
}
