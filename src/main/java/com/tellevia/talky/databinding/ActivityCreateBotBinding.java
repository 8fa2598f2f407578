/*
 * Binds the create-bot layout: a ConstraintLayout root with back and delete buttons, a step cover
 * image, a ViewPager2 and a progress view. bind looks up seven children in order and builds the
 * binding only if all are found. Otherwise it reports the first missing id and returns null. Two
 * of those children, anchor and progress, are required but are not kept as fields, so the layout
 * must still contain them for binding to succeed.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ActivityCreateBotBinding implements ViewBinding {
    public final ImageView backButton;
    public final ImageView deleteButton;
    /**
     * Holds the child with id progress1, typed as a plain View because bind applies no cast to it;
     * it is not the ShapeView with id progress.
     */
    public final View progressView;
    public final ConstraintLayout rootView;
    public final ImageView stepCoverImage;
    public final ViewPager2 viewPager;

    public ActivityCreateBotBinding(ConstraintLayout rootView, ImageView backButton, ImageView deleteButton, View progressView, ImageView stepCoverImage, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.progressView = progressView;
        this.stepCoverImage = stepCoverImage;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityCreateBotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated with attach false so that parent only supplies layout parameters; the view is added
     * by hand when attachToParent is true, which then requires a non-null parent.
     */
    public static ActivityCreateBotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_bot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCreateBotBinding bind(View rootView) {
        int id = R.id.anchor;
        // The Space is only checked for presence; a missing anchor makes bind fail even though no
        // field exposes it.
        Space space = (Space) ViewBindings.findChildViewById(rootView, R.id.anchor);
        if (space != null) {
            id = R.id.back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
            if (imageView != null) {
                id = R.id.delete;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.delete);
                if (imageView2 != null) {
                    id = R.id.progress;
                    // Like anchor, the progress ShapeView must exist but is dropped after the
                    // check.
                    ShapeView shapeView = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.progress);
                    if (shapeView != null) {
                        id = R.id.progress1;
                        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.progress1);
                        if (findChildViewById != null) {
                            id = R.id.step_cover;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.step_cover);
                            if (imageView3 != null) {
                                id = R.id.viewPager2;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager2);
                                if (viewPager2 != null) {
                                    // The root cast requires a ConstraintLayout; by argument
                                    // order, back maps to backButton, delete to deleteButton,
                                    // progress1 to progressView and step_cover to stepCoverImage.
                                    return new ActivityCreateBotBinding((ConstraintLayout) rootView, imageView, imageView2, findChildViewById, imageView3, viewPager2);
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
