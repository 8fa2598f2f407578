/*
 * Binds the item_other_selected layout: a ShapeConstraintLayout root holding a content TextView
 * and a delete ImageView. inflate creates the views and passes the root to bind. bind looks up
 * both children in order, and if one is absent it reports the first one it cannot find and then
 * returns null.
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

import unnamed.ErrorReporter;

public final class ItemOtherSelectedBinding implements ViewBinding {
    public final TextView content;
    public final ImageView delete;
    public final ShapeConstraintLayout rootView;

    public ItemOtherSelectedBinding(ShapeConstraintLayout rootView, TextView content, ImageView delete) {
        this.rootView = rootView;
        this.content = content;
        this.delete = delete;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemOtherSelectedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOtherSelectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_other_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOtherSelectedBinding bind(View rootView) {
        // i always holds the id of the lookup in progress, so after a failed lookup it names the
        // missing view. If content is absent, delete is never searched and i stays R.id.content.
        int i = R.id.content;
        TextView content = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
        if (content != null) {
            i = R.id.delete;
            ImageView delete = (ImageView) ViewBindings.findChildViewById(rootView, R.id.delete);
            if (delete != null) {
                return new ItemOtherSelectedBinding((ShapeConstraintLayout) rootView, content, delete);
            }
        }
        // Example: content is found but delete is missing, which leaves i at R.id.delete, so the
        // report names the delete id.
        String resourceName = rootView.getResources().getResourceName(i);
        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
