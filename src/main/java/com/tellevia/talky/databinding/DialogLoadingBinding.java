/*
 * Binds the dialog_loading layout, whose ConstraintLayout root is the only view the binding
 * exposes. bind requires a LottieAnimationView with id progress to exist; if it is absent, the
 * missing resource name is reported and null comes back.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class DialogLoadingBinding implements ViewBinding {
    public final ConstraintLayout root;

    public DialogLoadingBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that parent only supplies layout params; attaching happens
        // on the next line, which needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static DialogLoadingBinding bind(View rootView) {
        int id = R.id.progress;
        LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (progress != null)
            return new DialogLoadingBinding((ConstraintLayout)rootView);
        String str = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(str);
        return null;
    }
}
