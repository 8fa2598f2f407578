/*
 * Binds the item_moment_check_send layout: a ConstraintLayout root with a check image and
 * TalkTextView content, the same shape as the accept variant. inflate builds the views and calls
 * bind. bind requires check, content and max to be present in that order, then builds the holder
 * from check and content.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.TalkTextView;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ItemMomentCheckSendBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * 勾选标识
     * <p>【ID命名】：check</p>
     */
    @NonNull
    public final ImageView check;

    /**
     * 内容
     * <p>【ID命名】：content</p>
     */
    @NonNull
    public final TalkTextView content;

    /**
     * The constructor takes only check and content; max is checked for in bind but not passed
     * here.
     */
    public ItemMomentCheckSendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
            @NonNull TalkTextView content) {
        this.root = rootView;
        this.check = check;
        this.content = content;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemMomentCheckSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMomentCheckSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the root's layout params here; adding it to the parent
        // happens below only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_moment_check_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMomentCheckSendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run check, content, max, and id tracks the current one: if check and content
            // exist but max does not, the failure message names max.
            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.content;
            TalkTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.max;
            // max is required: its absence sends bind to the failure path even though no field
            // holds it.
            Space max = ViewBindings.findChildViewById(rootView, id);
            if (max == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemMomentCheckSendBinding((ConstraintLayout) rootView, check, content);
        }
        // Reports the first missing child's full resource name; the null below is returned only if
        // ErrorReporter.fail returns.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
