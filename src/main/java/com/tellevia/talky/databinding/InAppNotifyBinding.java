/*
 * Binds the in_app_notify layout, a LinearLayout root holding one TextView and one ImageView. bind
 * finds text, then view, and builds the binding only if both exist; inflate creates the root, may
 * attach it, and calls bind.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class InAppNotifyBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView text;

    public final ImageView view;

    public InAppNotifyBinding(LinearLayout rootView, TextView text,
            ImageView view) {
        this.rootView = rootView;
        this.text = text;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static InAppNotifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InAppNotifyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attaching is done explicitly below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.in_app_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InAppNotifyBinding bind(View rootView) {
        int id;
        // If text is missing, the block exits before view is checked, so the report names text
        // alone.
        missingId:
        {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.view;
            ImageView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new InAppNotifyBinding((LinearLayout) rootView, text, view);
        }
        // The message is the fixed prefix followed by the full resource name of the failing id;
        // null follows once the report call returns.
        String missingId =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(missingId);

        return null;
    }
}
