/*
 * Binds the item_order_feedback layout, a ConstraintLayout root with two ImageFilterView children:
 * a delete button and an image. inflate produces the view tree and delegates to bind. bind finds
 * delete and then image, and builds the holder only if both exist.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ItemOrderFeedbackBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * 删除按钮（Delete Button）
     * <p>【ID命名】：delete</p>
     */
    @NonNull
    public final ImageFilterView delete;

    /**
     * 图片
     * <p>【ID命名】：image</p>
     */
    @NonNull
    public final ImageFilterView image;

    /**
     * Both parameters are ImageFilterView, so passing image and delete in swapped order would
     * compile and still bind the wrong views; delete comes first.
     */
    public ItemOrderFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView delete, @NonNull ImageFilterView image) {
        this.root = rootView;
        this.delete = delete;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    public static ItemOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching while still using a non-null parent for layout
        // params; attaching happens below when requested.
        View root = inflater.inflate(R.layout.item_order_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so when delete is present but image is not, the failure
        // names image.
        missingId: {
            id = R.id.delete;
            ImageFilterView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.image;
            ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemOrderFeedbackBinding((ConstraintLayout) rootView, delete, image);
        }
        // Reports the missing child by its full resource name; null is returned only if
        // ErrorReporter.fail returns.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
