/*
 * Wraps the relation dialog layout, exposing two option images with their enable overlays, two
 * role lists, two text labels, a content input and the close, confirm and dismiss views as typed
 * fields. The inflate overloads create the tree and pass its root to bind; callers holding an
 * existing root call bind directly. bind checks twenty-three children in a fixed order, but only
 * sixteen of them reach the constructor. Several fields take their view from an id with a
 * different name, so a maintainer changing the layout should match ids by the lookups in bind, not
 * by field names.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeEditText;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

/**
 * Its seventeen final fields are set once by the constructor, so one instance stays bound to a
 * single inflated tree.
 */
public final class DialogRelationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * a1Option and a2Option hold the image views with ids a1 and a2, and a1EnableView and
     * a2EnableView hold the views with ids a1_enable and a2_enable.
     */
    @NonNull
    public final ImageFilterView a1Option;

    @NonNull
    public final ShapeView a1EnableView;

    @NonNull
    public final ImageFilterView a2Option;

    @NonNull
    public final ShapeView a2EnableView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ShapeButton confirmButton;

    /**
     * dismissRootView is filled from the dismissRoot id, and relationCloseView from
     * relation_close; both are typed as plain View.
     */
    @NonNull
    public final View dismissRootView;

    @NonNull
    public final ShapeLinearLayout l1Layout;

    @NonNull
    public final ShapeLinearLayout l2Layout;

    /**
     * leftRolesList and rightRolesList come from left_roles and right_roles; the binding attaches
     * no adapter or layout manager to either.
     */
    @NonNull
    public final RecyclerView leftRolesList;

    @NonNull
    public final View relationCloseView;

    @NonNull
    public final RecyclerView rightRolesList;

    /**
     * spacer is filled from the view with id space, not from name_space. name_space is checked in
     * bind but not stored.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final ShapeTextView t1Text;

    @NonNull
    public final ShapeTextView t2Text;

    /**
     * contentInput holds the edit text with id t3, while t1Text and t2Text hold the text views t1
     * and t2.
     */
    @NonNull
    public final ShapeEditText contentInput;

    /**
     * Parameters follow the field order above, which differs from the lookup order in bind. A
     * caller building this directly must keep the two RecyclerView and two ShapeTextView arguments
     * in the right slots, because each pair shares one type and the compiler cannot catch a swap.
     */
    public DialogRelationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView a1Option,
                                  @NonNull ShapeView a1EnableView, @NonNull ImageFilterView a2Option,
                                  @NonNull ShapeView a2EnableView, @NonNull ImageView closeImage,
                                  @NonNull ShapeButton confirmButton, @NonNull View dismissRootView,
                                  @NonNull ShapeLinearLayout l1Layout, @NonNull ShapeLinearLayout l2Layout,
                                  @NonNull RecyclerView leftRolesList, @NonNull View relationCloseView,
                                  @NonNull RecyclerView rightRolesList, @NonNull Space spacer,
                                  @NonNull ShapeTextView t1Text, @NonNull ShapeTextView t2Text,
                                  @NonNull ShapeEditText contentInput) {
        this.rootView = rootView;
        this.a1Option = a1Option;
        this.a1EnableView = a1EnableView;
        this.a2Option = a2Option;
        this.a2EnableView = a2EnableView;
        this.closeImage = closeImage;
        this.confirmButton = confirmButton;
        this.dismissRootView = dismissRootView;
        this.l1Layout = l1Layout;
        this.l2Layout = l2Layout;
        this.leftRolesList = leftRolesList;
        this.relationCloseView = relationCloseView;
        this.rightRolesList = rightRolesList;
        this.spacer = spacer;
        this.t1Text = t1Text;
        this.t2Text = t2Text;
        this.contentInput = contentInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRelationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both overloads reach this method; the one-argument form passes a null parent and false, so
     * nothing is attached.
     */
    @NonNull
    public static DialogRelationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false for attaching; parent only provides layout params. Attaching is
        // done separately below, so bind sees the same root either way.
        View root = inflater.inflate(R.layout.dialog_relation, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRelationBinding bind(@NonNull View rootView) {
        // Looks up each required child view; a missing one is reported by its resource name.
        int id;
        // A missing child breaks out to the reporting code after this block. Only when all
        // twenty-three lookups succeed does control reach the constructor call at the block's end.
        missingId: {
            id = R.id.a1;
            ImageFilterView a1 = ViewBindings.findChildViewById(rootView, id);
            if (a1 == null) {
                break missingId;
            }

            id = R.id.a1_enable;
            ShapeView a1Enable = ViewBindings.findChildViewById(rootView, id);
            if (a1Enable == null) {
                break missingId;
            }

            id = R.id.a2;
            ImageFilterView a2 = ViewBindings.findChildViewById(rootView, id);
            if (a2 == null) {
                break missingId;
            }

            id = R.id.a2_enable;
            ShapeView a2Enable = ViewBindings.findChildViewById(rootView, id);
            if (a2Enable == null) {
                break missingId;
            }

            // arr1, arr2 and bg are required for the bind to succeed but are not kept; is1, is2,
            // name_space and title later in the list are handled the same way.
            id = R.id.arr1;
            ImageView arr1 = ViewBindings.findChildViewById(rootView, id);
            if (arr1 == null) {
                break missingId;
            }

            id = R.id.arr2;
            ImageView arr2 = ViewBindings.findChildViewById(rootView, id);
            if (arr2 == null) {
                break missingId;
            }

            id = R.id.bg;
            ShapeView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirm;
            ShapeButton confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.dismissRoot;
            View dismissRoot = ViewBindings.findChildViewById(rootView, id);
            if (dismissRoot == null) {
                break missingId;
            }

            id = R.id.is1;
            TextView is1 = ViewBindings.findChildViewById(rootView, id);
            if (is1 == null) {
                break missingId;
            }

            id = R.id.is2;
            TextView is2 = ViewBindings.findChildViewById(rootView, id);
            if (is2 == null) {
                break missingId;
            }

            id = R.id.l1;
            ShapeLinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
            if (l1 == null) {
                break missingId;
            }

            id = R.id.l2;
            ShapeLinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
            if (l2 == null) {
                break missingId;
            }

            id = R.id.left_roles;
            RecyclerView leftRoles = ViewBindings.findChildViewById(rootView, id);
            if (leftRoles == null) {
                break missingId;
            }

            id = R.id.name_space;
            Space nameSpace = ViewBindings.findChildViewById(rootView, id);
            if (nameSpace == null) {
                break missingId;
            }

            id = R.id.relation_close;
            View relationClose = ViewBindings.findChildViewById(rootView, id);
            if (relationClose == null) {
                break missingId;
            }

            id = R.id.right_roles;
            RecyclerView rightRoles = ViewBindings.findChildViewById(rootView, id);
            if (rightRoles == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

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
            ShapeEditText t3 = ViewBindings.findChildViewById(rootView, id);
            if (t3 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. The argument order here
            // matches the constructor, not the lookup order, and contentInput receives t3.
            return new DialogRelationBinding((ConstraintLayout) rootView, a1, a1Enable, a2, a2Enable,
                    close, confirm, dismissRoot, l1, l2, leftRoles, relationClose, rightRoles, space,
                    t1, t2, t3);
        }
        // At this point id holds the first id whose lookup failed. For example, if l2 is absent,
        // every id from a1 through l1 was found, and the resource name passed to the reporter ends
        // in id/l2.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
