/*
 * Wraps the scenario dialog layout, giving callers its close image, content container, disable
 * overlay, list and save button over a FrameLayout root. The inflate overloads build the tree and
 * pass the root to bind. bind checks five children and passes every one of them to the
 * constructor.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

/**
 * The fields are final and set once, so one instance refers to one inflated tree.
 */
public final class DialogScenarioBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ShapeLinearLayout contentLayout;

    /**
     * disableView comes from the disable id and recyclerView from recyclerView. The binding
     * installs no adapter, so the list stays empty until a caller gives it one.
     */
    @NonNull
    public final ShapeView disableView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeButton saveButton;

    /**
     * Accepts the views as bind found them and checks nothing itself.
     */
    public DialogScenarioBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImage,
                                  @NonNull ShapeLinearLayout contentLayout, @NonNull ShapeView disableView,
                                  @NonNull RecyclerView recyclerView, @NonNull ShapeButton saveButton) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.disableView = disableView;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScenarioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it below.
     */
    @NonNull
    public static DialogScenarioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false leaves attaching to the next step, so parent here only supplies
        // layout params.
        View root = inflater.inflate(R.layout.dialog_scenario, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScenarioBinding bind(@NonNull View rootView) {
        // Looks up each required child view; a missing one is reported by its resource name.
        int id;
        // Each missing view breaks out of this block, so the constructor call at its end runs only
        // when all five lookups succeed.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // The content container has the id contentRoot and is stored in contentLayout.
            id = R.id.contentRoot;
            ShapeLinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentRoot == null) {
                break missingId;
            }

            id = R.id.disable;
            ShapeView disable = ViewBindings.findChildViewById(rootView, id);
            if (disable == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.save;
            ShapeButton save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new DialogScenarioBinding((FrameLayout) rootView, close, contentRoot, disable,
                    recyclerView, save);
        }
        // id holds the first failed id in lookup order. For example, if save is absent, close
        // through recyclerView were found, and the reported name ends in id/save.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
