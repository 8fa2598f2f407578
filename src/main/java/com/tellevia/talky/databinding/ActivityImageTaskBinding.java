/*
 * Binds the back button, note panel with its close button, tab strip and pager of the image task
 * layout. inflate builds the tree from R.layout.activity_image_task and hands the root to bind.
 * bind checks six IDs in order and stores five of them. The first absent ID stops the search, gets
 * reported by name, and makes bind return null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.funnyai.chatplay.R;
import com.google.android.material.tabs.TabLayout;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;

import unnamed.ErrorReporter;

public final class ActivityImageTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView closeNote;

    @NonNull
    public final ShapeLinearLayout noteLayout;

    @NonNull
    public final TabLayout tabs;

    /**
     * Bound from R.id.viewpager2.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityImageTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ImageView closeNote, @NonNull ShapeLinearLayout noteLayout, @NonNull TabLayout tabs,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.back = back;
        this.closeNote = closeNote;
        this.noteLayout = noteLayout;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the root's layout params here; the add to parent happens below and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_image_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageTaskBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block on a null lookup skips the constructor, so a binding exists
        // only when all six views are found.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.close_note;
            ImageView closeNote = ViewBindings.findChildViewById(rootView, id);
            if (closeNote == null) {
                break missingId;
            }

            id = R.id.note_layout;
            ShapeLinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }

            // R.id.tabLayout is a ShapeFrameLayout distinct from the TabLayout under R.id.tabs; it
            // must be present for bind to succeed but is held only in a local.
            id = R.id.tabLayout;
            ShapeFrameLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewpager2;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Takes the root as a ConstraintLayout; any other top element type throws
            // ClassCastException.
            return new ActivityImageTaskBinding((ConstraintLayout) rootView, back, closeNote, noteLayout, tabs,
                    viewPager);
        }
        // id still holds the lookup that failed, so a missing close_note, for example, is reported
        // even when every later view exists.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
