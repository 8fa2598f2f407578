/*
 * Binds the dialog_moment_result layout: a ConstraintLayout root with back and save buttons, a
 * page indicator and a ViewPager2. bind checks five ids in order and fills the binding only when
 * all are present; a failure reports the first missing resource name and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellevia.talky.moment.MomentPageIndicator;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;

import unnamed.ErrorReporter;

/**
 * 生成结果框
 */
public final class DialogMomentResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Holds the ShapeButton found under id back1; the view under id back is a Space that bind only
     * checks for.
     */
    public final ShapeButton back;
    public final MomentPageIndicator indicator;
    public final ShapeButton save;
    public final ViewPager2 pager;

    public DialogMomentResultBinding(ConstraintLayout root, ShapeButton back, MomentPageIndicator indicator, ShapeButton save, ViewPager2 pager) {
        this.root = root;
        this.back = back;
        this.indicator = indicator;
        this.save = save;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogMomentResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Use this form with a non-null parent when attaching; the one-argument form never attaches.
     */
    public static DialogMomentResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_moment_result, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static DialogMomentResultBinding bind(View rootView) {
        // The Space under id back must exist; if it is missing, the message names back and no
        // further lookup runs.
        int id = R.id.back;
        Space back = (Space) ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.back1;
            ShapeButton back1 = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
            if (back1 != null) {
                id = R.id.indicator;
                MomentPageIndicator indicator = (MomentPageIndicator) ViewBindings.findChildViewById(rootView, id);
                if (indicator != null) {
                    id = R.id.save;
                    ShapeButton save = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
                    if (save != null) {
                        // The pager field is filled from id viewPager2, so the field name and the
                        // layout id differ.
                        id = R.id.viewPager2;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                        if (viewPager2 != null) {
                            // Argument order is root, back1, indicator, save, viewPager2, matching
                            // the fields back, indicator, save and pager.
                            return new DialogMomentResultBinding((ConstraintLayout)rootView, back1, indicator, save, viewPager2);
                        }
                    }
                }
            }
        }
        String str = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(str);
        return null;
    }

}
