/*
 * Binds the item_moment_card layout, a FrameLayout root with a single ImageFilterView child named
 * image. inflate produces the view tree and delegates to bind, which finds that one child and
 * builds the holder. If the child is absent, bind reports its resource name instead of building
 * anything.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ItemMomentCardBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final FrameLayout root;

    /**
     * 图片
     * <p>【ID命名】：image</p>
     */
    @NonNull
    public final ImageFilterView image;

    public ItemMomentCardBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView image) {
        this.root = rootView;
        this.image = image;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemMomentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMomentCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout params here; the root is added to it below
        // only if attachToParent is true.
        View root = inflater.inflate(R.layout.item_moment_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMomentCardBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id can only be R.id.image when the failure path runs.
        missingId: {
            id = R.id.image;
            ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemMomentCardBinding((FrameLayout) rootView, image);
        }
        // ErrorReporter.fail receives the missing id's full resource name; null follows only if
        // that call returns.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
