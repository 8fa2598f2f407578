/*
 * Binds the activity_album layout: bind finds six required children under a LinearLayout root and
 * stores them, with the root, in final fields. inflate builds the hierarchy before calling bind.
 * Lookups run in a fixed order and stop at the first missing id, whose resource name is reported
 * before bind returns null, so every caller must handle null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.funnyai.chatplay.R;
import com.google.android.material.tabs.TabLayout;
import com.bravonor.shape.widget.ShapeFrameLayout;

import unnamed.ErrorReporter;

public final class ActivityAlbumBinding implements ViewBinding {
    public final ImageView back;
    public final LinearLayout backlayout;
    public final TabLayout indicator;
    public final TextView name;
    public final ShapeFrameLayout tab;
    public final LinearLayout rootView;
    public final ViewPager2 viewPager2;

    /**
     * i holds the id currently being looked up, so on failure the report names the first missing
     * view. For example, if backlayout is absent, indicator and every later id are never searched
     * and the message names backlayout.
     */
    public static ActivityAlbumBinding bind(View view) {
        int i = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
        if (imageView != null) {
            i = R.id.backlayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.backlayout);
            if (linearLayout != null) {
                i = R.id.indicator;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.indicator);
                if (tabLayout != null) {
                    i = R.id.name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                    if (textView != null) {
                        i = R.id.tab;
                        ShapeFrameLayout shapeFrameLayout = (ShapeFrameLayout) ViewBindings.findChildViewById(view, R.id.tab);
                        if (shapeFrameLayout != null) {
                            i = R.id.viewPager2;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager2);
                            if (viewPager2 != null) {
                                // The root is cast to LinearLayout only after all six lookups
                                // pass, so a root of another class throws ClassCastException here
                                // rather than returning null.
                                return new ActivityAlbumBinding((LinearLayout) view, imageView, linearLayout, tabLayout, textView, shapeFrameLayout, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry name. bind returns null if
        // the report call returns.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static ActivityAlbumBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAlbumBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than parent. parent
        // must be non-null when attachToParent is true, and the view is added before bind, so it
        // stays attached even if bind returns null.
        View inflate = layoutInflater.inflate(R.layout.activity_album, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ActivityAlbumBinding(LinearLayout rootView, ImageView back, LinearLayout backlayout, TabLayout indicator, TextView name, ShapeFrameLayout tab, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.back = back;
        this.backlayout = backlayout;
        this.indicator = indicator;
        this.name = name;
        this.tab = tab;
        this.viewPager2 = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the LinearLayout root from bind, which is already inside parent when inflate
        // attached it.
        return this.rootView;
    }
}
