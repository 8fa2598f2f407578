/*
 * Binds the item_popular layout, a LinearLayout root with a ShapeTextView num and a TextView text.
 * inflate builds the views and hands the root to bind. bind finds num, then text, and builds the
 * binding only when both exist.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemPopularBinding implements ViewBinding {
    public final ShapeTextView num;
    public final LinearLayout rootView;
    public final TextView text;

    public ItemPopularBinding(LinearLayout rootView, ShapeTextView num, TextView text) {
        this.rootView = rootView;
        this.num = num;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemPopularBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPopularBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent, if given, only shapes the
        // layout params before the manual addView.
        View root = inflater.inflate(R.layout.item_popular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPopularBinding bind(View rootView) {
        int i = R.id.num;
        ShapeTextView num = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.num);
        if (num != null) {
            i = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
            if (text != null) {
                // The root is cast, not looked up, so the layout's top element has to be a
                // LinearLayout or a ClassCastException is thrown.
                return new ItemPopularBinding((LinearLayout) rootView, num, text);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        // If ErrorReporter.report returns, bind yields null.
        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
