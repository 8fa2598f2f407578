/*
 * Binds the back button, done button and crop view of the image crop layout. inflate builds the
 * tree from R.layout.activity_image_crop and passes the root to bind. bind looks up the three IDs
 * in order, builds a binding once all are present, and otherwise reports the first missing one and
 * returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.yalantis.ucrop.view.UCropView;

import unnamed.ErrorReporter;

public final class ActivityImageCropBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ShapeButton done;

    /**
     * Holds the UCropView found through R.id.ucrop, not through an ID named after this field.
     */
    @NonNull
    public final UCropView cropView;

    public ActivityImageCropBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ShapeButton done, @NonNull UCropView cropView) {
        this.rootView = rootView;
        this.back = back;
        this.done = done;
        this.cropView = cropView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageCropBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null breaks from this block with id still set to the ID
        // that failed.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.done;
            ShapeButton done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.ucrop;
            UCropView cropView = ViewBindings.findChildViewById(rootView, id);
            if (cropView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActivityImageCropBinding((ConstraintLayout) rootView, back, done, cropView);
        }
        // The reported name covers only the first absent view, since the search stops there.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
