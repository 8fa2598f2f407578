/*
 * Binds the item_quick_input layout, a FrameLayout root wrapping one TextView called item. bind
 * needs only that single child, so the missing-view report always names R.id.item.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ItemQuickInputBinding implements ViewBinding {
    public final TextView item;
    public final FrameLayout rootView;

    public ItemQuickInputBinding(FrameLayout rootView, TextView item) {
        this.rootView = rootView;
        this.item = item;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Calls the full overload with no parent, so the root gets no parent-derived layout params and
     * stays detached.
     */
    public static ItemQuickInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemQuickInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. Attaching happens through addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_quick_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemQuickInputBinding bind(View rootView) {
        TextView item = (TextView) ViewBindings.findChildViewById(rootView, R.id.item);
        if (item != null) {
            return new ItemQuickInputBinding((FrameLayout) rootView, item);
        }
        String resourceName = rootView.getResources().getResourceName(R.id.item);
        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
