/*
 * Binds the download layout, a ConstraintLayout root with back and edit images, a download button
 * and a list. bind resolves these four children in order and constructs the binding only when all
 * are present; otherwise it reports the first missing id and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;

import unnamed.ErrorReporter;

public final class ActivityDownloadAiBinding implements ViewBinding {
    public final ImageView backButton;
    public final ShapeButton downloadButton;
    public final ImageView editButton;
    public final RecyclerView listView;
    public final ConstraintLayout rootView;

    public ActivityDownloadAiBinding(ConstraintLayout rootView, ImageView backButton, ShapeButton downloadButton, ImageView editButton, RecyclerView listView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.downloadButton = downloadButton;
        this.editButton = editButton;
        this.listView = listView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityDownloadAiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is deferred: inflate uses parent only for layout parameters, then adds the view
     * itself when attachToParent is true, which requires a non-null parent.
     */
    public static ActivityDownloadAiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_download_ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDownloadAiBinding bind(View rootView) {
        // id is updated before each lookup so the failure report names the first absent child,
        // e.g. R.id.edit when back and download exist but edit does not.
        int id = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (imageView != null) {
            id = R.id.download;
            // The download child is cast to ShapeButton, so the layout must declare that widget
            // type under this id.
            ShapeButton shapeButton = (ShapeButton) ViewBindings.findChildViewById(rootView, R.id.download);
            if (shapeButton != null) {
                id = R.id.edit;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.edit);
                if (imageView2 != null) {
                    id = R.id.list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
                    if (recyclerView != null) {
                        // The root cast assumes a ConstraintLayout; the list child is stored as
                        // listView.
                        return new ActivityDownloadAiBinding((ConstraintLayout) rootView, imageView, shapeButton, imageView2, recyclerView);
                    }
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
