/*
 * Binds the item_order layout: a ConstraintLayout root with an image, a ShapeTextView count, a
 * time label and an order-type label. inflate builds the views and passes them to bind. bind finds
 * image, num, time and type in that order, reports the first one absent, and otherwise builds the
 * holder in one step.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemOrderBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * 图片
     * <p>【ID命名】：image</p>
     */
    @NonNull
    public final ImageView image;

    /**
     * 数量
     * <p>【ID命名】：num</p>
     */
    @NonNull
    public final ShapeTextView num;

    /**
     * 时间
     * <p>【ID命名】：time</p>
     */
    @NonNull
    public final TextView time;

    /**
     * 订单类型
     * <p>【ID命名】：type</p>
     */
    @NonNull
    public final TextView type;

    /**
     * time and type are both TextView, so the compiler cannot catch a swapped pair; keep the
     * image, num, time, type order that bind passes.
     */
    public ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull ShapeTextView num, @NonNull TextView time, @NonNull TextView type) {
        this.root = rootView;
        this.image = image;
        this.num = num;
        this.time = time;
        this.type = type;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only provides layout params here; the root joins the parent below only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first sets id, so whichever child is missing first is the one named: a
        // layout with image and num but no time reports time.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.num;
            ShapeTextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemOrderBinding((ConstraintLayout) rootView, image, num, time, type);
        }
        // The full resource name of the missing id goes to ErrorReporter.fail; null follows only
        // if that call returns.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
