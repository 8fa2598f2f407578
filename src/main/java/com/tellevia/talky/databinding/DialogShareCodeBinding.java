/*
 * Wraps the share-code dialog layout, exposing a close image, copy and share actions and eight
 * numbered text views over a ShapeLinearLayout root. Callers inflate through an overload or call
 * bind on an existing root, and both paths converge in bind. bind requires eleven children and
 * passes all of them to the constructor in lookup order. The binding keeps no state beyond these
 * view references.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

/**
 * Its fields are final and set once, so each instance stays tied to the view tree passed to bind.
 */
public final class DialogShareCodeBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ImageView closeImage;

    /**
     * copyText and shareText are the copy and share views. Although they act as actions, both are
     * typed as ShapeTextView.
     */
    @NonNull
    public final ShapeTextView copyText;

    @NonNull
    public final ShapeTextView shareText;

    /**
     * t1Text to t8Text map one to one to the ids t1 to t8. The number in each field name matches
     * its id, so index-based code can rely on that order.
     */
    @NonNull
    public final ShapeTextView t1Text;

    @NonNull
    public final ShapeTextView t2Text;

    @NonNull
    public final ShapeTextView t3Text;

    @NonNull
    public final ShapeTextView t4Text;

    @NonNull
    public final ShapeTextView t5Text;

    @NonNull
    public final ShapeTextView t6Text;

    @NonNull
    public final ShapeTextView t7Text;

    @NonNull
    public final ShapeTextView t8Text;

    /**
     * The arguments follow the lookup order in bind. All eleven children share ShapeTextView or
     * ImageView types, so the compiler cannot catch arguments passed in the wrong order.
     */
    public DialogShareCodeBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView closeImage,
                                   @NonNull ShapeTextView copyText, @NonNull ShapeTextView shareText,
                                   @NonNull ShapeTextView t1Text, @NonNull ShapeTextView t2Text,
                                   @NonNull ShapeTextView t3Text, @NonNull ShapeTextView t4Text,
                                   @NonNull ShapeTextView t5Text, @NonNull ShapeTextView t6Text,
                                   @NonNull ShapeTextView t7Text, @NonNull ShapeTextView t8Text) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.copyText = copyText;
        this.shareText = shareText;
        this.t1Text = t1Text;
        this.t2Text = t2Text;
        this.t3Text = t3Text;
        this.t4Text = t4Text;
        this.t5Text = t5Text;
        this.t6Text = t6Text;
        this.t7Text = t7Text;
        this.t8Text = t8Text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument overload reaches this method with a null parent and false.
     */
    @NonNull
    public static DialogShareCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach; parent only supplies layout params, and addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.dialog_share_code, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareCodeBinding bind(@NonNull View rootView) {
        // Looks up each required child view; a missing one is reported by its resource name.
        int id;
        // A missing child breaks out of this block to the reporting code, so the constructor runs
        // only once all eleven lookups succeed.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.copy;
            ShapeTextView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.share;
            ShapeTextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            // The eight numbered views are checked in order, so when several are absent, the
            // lowest-numbered one is reported.
            id = R.id.t1;
            ShapeTextView t1 = ViewBindings.findChildViewById(rootView, id);
            if (t1 == null) {
                break missingId;
            }

            id = R.id.t2;
            ShapeTextView t2 = ViewBindings.findChildViewById(rootView, id);
            if (t2 == null) {
                break missingId;
            }

            id = R.id.t3;
            ShapeTextView t3 = ViewBindings.findChildViewById(rootView, id);
            if (t3 == null) {
                break missingId;
            }

            id = R.id.t4;
            ShapeTextView t4 = ViewBindings.findChildViewById(rootView, id);
            if (t4 == null) {
                break missingId;
            }

            id = R.id.t5;
            ShapeTextView t5 = ViewBindings.findChildViewById(rootView, id);
            if (t5 == null) {
                break missingId;
            }

            id = R.id.t6;
            ShapeTextView t6 = ViewBindings.findChildViewById(rootView, id);
            if (t6 == null) {
                break missingId;
            }

            id = R.id.t7;
            ShapeTextView t7 = ViewBindings.findChildViewById(rootView, id);
            if (t7 == null) {
                break missingId;
            }

            id = R.id.t8;
            ShapeTextView t8 = ViewBindings.findChildViewById(rootView, id);
            if (t8 == null) {
                break missingId;
            }

            // The root is cast to ShapeLinearLayout; a layout with any other root type throws
            // ClassCastException here.
            return new DialogShareCodeBinding((ShapeLinearLayout) rootView, close, copy, share, t1, t2,
                    t3, t4, t5, t6, t7, t8);
        }
        // id holds the first id whose lookup failed. For example, if t5 and t7 are both absent,
        // close through t4 were found, and only t5 is reported, with a name ending in id/t5.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
