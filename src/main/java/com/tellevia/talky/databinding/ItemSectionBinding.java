/*
 * Binds the item_section layout, whose root is a plain TextView with no children to look up; bind
 * just checks for a root and casts it.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ItemSectionBinding implements ViewBinding {
    public final TextView rootView;

    public ItemSectionBinding(TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * getRoot narrows its return type to TextView, so callers can set text on the root without a
     * cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final TextView getRoot() {
        return this.rootView;
    }

    public static ItemSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSectionBinding bind(View rootView) {
        if (rootView != null) {
            return new ItemSectionBinding((TextView) rootView);
        }
        // With a null root, bind reports the problem and, if the reporter returns, yields null.
        ErrorReporter.report("rootView");
        return null;
    }
}
