/*
 * Wraps the remind dialog layout, giving callers its content text, left and right buttons and a
 * no-remind check box as typed fields. The inflate overloads build the tree and pass its root to
 * bind, which checks seven children in order. Four of those children, plus the root, reach the
 * constructor; the rest are required but not kept.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;

import unnamed.ErrorReporter;

/**
 * The fields are final and set once, so an instance refers to one view tree for its lifetime.
 */
public final class DialogRemindBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ShapeButton leftButton;

    /**
     * noRemindCheckBox comes from the no_remind id. Its checked state is read and written on the
     * view itself; the binding stores no copy of it.
     */
    @NonNull
    public final CheckBox noRemindCheckBox;

    @NonNull
    public final ShapeButton rightButton;

    /**
     * Performs no lookups or checks; bind supplies views that are already known to exist.
     */
    public DialogRemindBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView contentText,
                                @NonNull ShapeButton leftButton, @NonNull CheckBox noRemindCheckBox,
                                @NonNull ShapeButton rightButton) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.leftButton = leftButton;
        this.noRemindCheckBox = noRemindCheckBox;
        this.rightButton = rightButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater leaves attaching to the next step; when parent is given, it
     * only contributes layout params.
     */
    @NonNull
    public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_remind, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemindBinding bind(@NonNull View rootView) {
        // Looks up each required child view; a missing one is reported by its resource name.
        int id;
        // Each null lookup breaks out of this block, so the return at its end runs only when all
        // seven views exist.
        missingId: {
            // contentLL, icon and space must be present for the bind to succeed, but none of them
            // is passed to the constructor.
            id = R.id.contentLL;
            ShapeLinearLayout contentLL = ViewBindings.findChildViewById(rootView, id);
            if (contentLL == null) {
                break missingId;
            }

            id = R.id.contentTxt;
            TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
            if (contentTxt == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.left;
            ShapeButton left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.no_remind;
            CheckBox noRemind = ViewBindings.findChildViewById(rootView, id);
            if (noRemind == null) {
                break missingId;
            }

            id = R.id.right;
            ShapeButton right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // The root is cast to ShapeConstraintLayout, so any other root type throws
            // ClassCastException before the binding is built.
            return new DialogRemindBinding((ShapeConstraintLayout) rootView, contentTxt, left, noRemind,
                    right);
        }
        // id names the first lookup that failed; for example, if right is absent, the reported
        // name ends in id/right, because contentLL through no_remind were all found first.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
