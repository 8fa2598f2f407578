/*
 * Wraps the item_message_warn layout, whose only bound view is its FrameLayout root, so the
 * binding just exposes that root through getRoot. inflate builds the tree and hands it to bind,
 * which checks only that a root view was given.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ItemMessageWarnBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final FrameLayout root;

    public ItemMessageWarnBinding(@NonNull FrameLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemMessageWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMessageWarnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message_warn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMessageWarnBinding bind(View rootView) {
        if (rootView != null) {
            // No child lookups happen here; the cast throws ClassCastException if the layout's
            // root is not a FrameLayout.
            return new ItemMessageWarnBinding((FrameLayout) rootView);
        }
        // A null rootView takes this path; the null below is returned only if ErrorReporter.fail
        // returns.
        ErrorReporter.fail("rootView");
        return null;
    }
}
