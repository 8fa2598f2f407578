/*
 * Binds the info_card_item layout into final fields; its root is a ShapeConstraintLayout holding
 * an image, a BlurView and unlock controls. inflate inflates the layout, may attach it to a
 * parent, and passes the root to bind. bind resolves five ids in a fixed order and returns a
 * binding only when every one is found. Otherwise it reports the first missing id and returns
 * null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeTextView;

import eightbitlab.com.blurview.BlurView;

import unnamed.ErrorReporter;

public final class InfoCardItemBinding implements ViewBinding {
    /**
     * Root given to bind; the cast in bind requires it to be a ShapeConstraintLayout.
     */
    public final ShapeConstraintLayout rootView;

    public final BlurView blur;

    public final ImageFilterView image;

    public final ImageView unlock;

    public final ShapeTextView unlockBtn;

    public final TextView unlockTxt;

    /**
     * Assigns the views unchecked; only bind guarantees all are present.
     */
    public InfoCardItemBinding(ShapeConstraintLayout rootView, BlurView blur,
            ImageFilterView image, ImageView unlock,
            ShapeTextView unlockBtn, TextView unlockTxt) {
        this.rootView = rootView;
        this.blur = blur;
        this.image = image;
        this.unlock = unlock;
        this.unlockBtn = unlockBtn;
        this.unlockTxt = unlockTxt;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static InfoCardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoCardItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach off gives LayoutParams from it while still returning the
        // item root for bind.
        View root = inflater.inflate(R.layout.info_card_item, parent, false);
        // A true flag with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoCardItemBinding bind(View rootView) {
        int id;
        // Lookups run blur, image, unlock, unlock_btn, then unlock_txt. For example, if unlock_btn
        // is missing, id holds R.id.unlock_btn when control leaves the block, and unlock_txt is
        // never searched.
        missingId:
        {
            id = R.id.blur;
            BlurView blur = ViewBindings.findChildViewById(rootView, id);
            if (blur == null) {
                break missingId;
            }

            id = R.id.image;
            ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.unlock;
            ImageView unlock = ViewBindings.findChildViewById(rootView, id);
            if (unlock == null) {
                break missingId;
            }

            id = R.id.unlock_btn;
            ShapeTextView unlockBtn = ViewBindings.findChildViewById(rootView, id);
            if (unlockBtn == null) {
                break missingId;
            }

            id = R.id.unlock_txt;
            TextView unlockTxt = ViewBindings.findChildViewById(rootView, id);
            if (unlockTxt == null) {
                break missingId;
            }

            return new InfoCardItemBinding((ShapeConstraintLayout) rootView, blur, image, unlock,
                    unlockBtn, unlockTxt);
        }
        String missingId =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(missingId);

        // Callers must handle this null, which follows a reported missing child.
        return null;
    }
}
