/*
 * Binds the item_order_type layout, a FrameLayout root holding one ShapeTextView named type.
 * inflate builds the views and hands them to bind. bind finds that one child and builds the
 * holder, or reports the missing id by name.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemOrderTypeBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final FrameLayout root;

    /**
     * 订单类型
     * <p>【ID命名】：type</p>
     */
    @NonNull
    public final ShapeTextView type;

    public ItemOrderTypeBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView type) {
        this.root = rootView;
        this.type = type;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here; the root is attached below only if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderTypeBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the only id the failure path can report is R.id.type.
        missingId: {
            id = R.id.type;
            ShapeTextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemOrderTypeBinding((FrameLayout) rootView, type);
        }
        // ErrorReporter.fail gets the missing id's full resource name; null follows only if it
        // returns.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
