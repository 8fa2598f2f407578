/*
 * Binds the dialog_moment_info layout, a FrameLayout root wrapping one MomentView with id
 * flipView. inflate builds the tree and bind looks that view up; when it is absent, the resource
 * name is reported and null is returned instead of a binding.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.MomentView;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

/**
 * 详情
 */
public final class DialogMomentInfoBinding implements ViewBinding {
    public final FrameLayout root;
    public final MomentView flipView;

    public DialogMomentInfoBinding(FrameLayout root, MomentView flipView) {
        this.root = root;
        this.flipView = flipView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogMomentInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMomentInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Any parent only lends layout params here; the view is added to it on the next line only
        // when attachToParent is true, which then needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_moment_info, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static DialogMomentInfoBinding bind(View rootView) {
        int id = R.id.flipView;
        MomentView flipView = (MomentView) ViewBindings.findChildViewById(rootView, id);
        if (flipView != null)
            return new DialogMomentInfoBinding((FrameLayout)rootView, flipView);
        String str = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(str);
        return null;
    }
}
