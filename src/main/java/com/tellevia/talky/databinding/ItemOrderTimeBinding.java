/*
 * Wraps the item_order_time layout, whose root is itself a ShapeTextView with no bound children.
 * The root field is therefore the whole item. inflate builds it and passes it to bind, which
 * checks only that a view was given.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemOrderTimeBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final ShapeTextView root;

    /**
     * The stored root is both the item's container and its text view.
     */
    public ItemOrderTimeBinding(@NonNull ShapeTextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    public static ItemOrderTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent set the root's layout params; it is added to
        // parent below only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderTimeBinding bind(View rootView) {
        if (rootView != null) {
            // No lookups are needed; the cast throws ClassCastException unless the layout's root
            // is a ShapeTextView.
            return new ItemOrderTimeBinding((ShapeTextView) rootView);
        }
        // A null rootView ends here, and null is returned if ErrorReporter.fail returns.
        ErrorReporter.fail("rootView");
        return null;
    }
}
