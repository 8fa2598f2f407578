/*
 * Binds the item_moment_check_accept layout: a ConstraintLayout root with a check image and a
 * TalkTextView for the content. inflate creates the views and passes them to bind. bind verifies
 * three children, check, content and max, before building the holder from the first two.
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

public final class ItemMomentCheckAcceptBinding implements ViewBinding {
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
     * Only check and content are kept; the max view that bind requires has no field in this class.
     */
    public ItemMomentCheckAcceptBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView check, @NonNull TalkTextView content) {
        this.root = rootView;
        this.check = check;
        this.content = content;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemMomentCheckAcceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMomentCheckAcceptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching while still using a non-null parent for layout
        // params; attaching is done below on request.
        View root = inflater.inflate(R.layout.item_moment_check_accept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMomentCheckAcceptBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before every lookup, so after a break it names exactly the child
            // that was missing.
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

            // A missing max makes bind fail just as a missing check or content would, even though
            // the constructor never receives it; removing max from the layout breaks binding.
            id = R.id.max;
            Space max = ViewBindings.findChildViewById(rootView, id);
            if (max == null) {
                break missingId;
            }

            return new ItemMomentCheckAcceptBinding((ConstraintLayout) rootView, check, content);
        }
        // The missing child's full resource name is passed to ErrorReporter.fail, and null is
        // returned if that call returns.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
