/*
 * Binds the dialog_make_loading layout to a LinearLayout root plus the content and count text
 * views. inflate builds the tree, then bind looks up content before count and fails on the first
 * one missing, reporting its resource name and returning null.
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

import unnamed.ErrorReporter;

public final class DialogMakeLoadingBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView content;
    public final TextView count;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogMakeLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMakeLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_make_loading, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    /**
     * The root parameter is named firstView here; it is cast to LinearLayout, so a root of another
     * type throws ClassCastException.
     */
    public static DialogMakeLoadingBinding bind(View firstView) {
        int id = R.id.content;
        TextView content = (TextView)ViewBindings.findChildViewById(firstView, id);
        if (content != null) {
            // Reached only when content exists, so a failure message that names count means
            // content was found.
            id = R.id.count;
            TextView count = (TextView)ViewBindings.findChildViewById(firstView, id);
            if (count != null)
                return new DialogMakeLoadingBinding((LinearLayout)firstView, content, count);
        }
        String str = "Missing required view with ID: ".concat(firstView.getResources().getResourceName(id));
        ErrorReporter.report(str);
        return null;
    }

    /**
     * Takes the views bind has already checked for null; it does no checks of its own.
     */
    public DialogMakeLoadingBinding(LinearLayout root, TextView content, TextView count) {
        this.root = root;
        this.content = content;
        this.count = count;
    }

}
