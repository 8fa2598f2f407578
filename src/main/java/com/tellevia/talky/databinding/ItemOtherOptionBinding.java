/*
 * Binds the item_other_option layout, whose root is itself a ShapeTextView, so no child lookups
 * are needed. Both inflate overloads end in bind, which only checks the root and casts it.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemOtherOptionBinding implements ViewBinding {
    public final ShapeTextView rootView;

    public ItemOtherOptionBinding(ShapeTextView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemOtherOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOtherOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. The parent only supplies layout params, and the
        // view is added by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_other_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOtherOptionBinding bind(View rootView) {
        if (rootView != null) {
            return new ItemOtherOptionBinding((ShapeTextView) rootView);
        }
        ErrorReporter.report("rootView");
        return null;
    }
}
