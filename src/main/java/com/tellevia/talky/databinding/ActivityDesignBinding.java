/*
 * Binds the design screen layout. Its ConstraintLayout root holds back, reset and save controls, a
 * background image, five option icons, four marker views, role and user text, a tab indicator and
 * a ViewPager2 for pages. Either inflate overload creates the view tree and passes it to bind.
 * bind runs twenty-three lookups in a fixed order, each nested inside the null check of the one
 * before, and calls the constructor only when all are found. Three of the checked views are not
 * kept in fields. On the first missing view bind reports its id and returns null. The fields are
 * never reassigned after construction.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellevia.talky.widget.TalkTextView;
import com.funnyai.chatplay.R;
import com.google.android.material.tabs.TabLayout;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ActivityDesignBinding implements ViewBinding {
    public final ImageView backButton;
    public final ImageView backgroundImage;
    /**
     * Holds the ViewPager2 found under id fragment_container.
     */
    public final ViewPager2 fragmentPager;
    public final FrameLayout frameLayout;
    /**
     * markerView1 through markerView4 come from the children v1 to v4, in that order.
     */
    public final ShapeView markerView1;
    public final ShapeView markerView2;
    public final ShapeView markerView3;
    public final ShapeView markerView4;
    /**
     * optionIcon1 through optionIcon5 come from the children f1 to f5, matched one to one by
     * number.
     */
    public final ImageView optionIcon1;
    public final ImageView optionIcon2;
    public final ImageView optionIcon3;
    public final ImageView optionIcon4;
    public final ImageView optionIcon5;
    public final ImageView resetButton;
    public final TalkTextView roleText;
    public final ConstraintLayout rootView;
    public final ShapeButton saveButton;
    /**
     * statusView and titleBackground are untyped Views from ids status and titleBg, so only View
     * methods can be used on them without a cast.
     */
    public final View statusView;
    /**
     * The TabLayout found under id indicator, not the ShapeFrameLayout under tab.
     */
    public final TabLayout tabIndicator;
    public final View titleBackground;
    /**
     * Like roleText, a TalkTextView; bind casts the child to that widget type, so the layout must
     * declare it under id user.
     */
    public final TalkTextView userText;

    /**
     * Parameter order differs from field order, so callers must follow this signature: root, back,
     * background, the five option icons, pager, frame, tab indicator, reset, role, save, status,
     * title background, user, then the four markers.
     */
    public ActivityDesignBinding(ConstraintLayout rootView, ImageView backButton, ImageView backgroundImage, ImageView optionIcon1, ImageView optionIcon2, ImageView optionIcon3, ImageView optionIcon4, ImageView optionIcon5, ViewPager2 fragmentPager, FrameLayout frameLayout, TabLayout tabIndicator, ImageView resetButton, TalkTextView roleText, ShapeButton saveButton, View statusView, View titleBackground, TalkTextView userText, ShapeView markerView1, ShapeView markerView2, ShapeView markerView3, ShapeView markerView4) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
        this.optionIcon1 = optionIcon1;
        this.optionIcon2 = optionIcon2;
        this.optionIcon3 = optionIcon3;
        this.optionIcon4 = optionIcon4;
        this.optionIcon5 = optionIcon5;
        this.fragmentPager = fragmentPager;
        this.frameLayout = frameLayout;
        this.tabIndicator = tabIndicator;
        this.resetButton = resetButton;
        this.roleText = roleText;
        this.saveButton = saveButton;
        this.statusView = statusView;
        this.titleBackground = titleBackground;
        this.userText = userText;
        this.markerView1 = markerView1;
        this.markerView2 = markerView2;
        this.markerView3 = markerView3;
        this.markerView4 = markerView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityDesignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed with attach false so it only supplies layout parameters; addView attaches
     * the result when attachToParent is true, and this needs a non-null parent.
     */
    public static ActivityDesignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDesignBinding bind(View rootView) {
        // id tracks the lookup in progress; e.g. if every view up to titleBg is present but user
        // is missing, id equals R.id.user when control drops out of the nested ifs, and that is
        // the id the report names.
        int id = R.id.a5;
        // The a5 TextView is required for binding to succeed but is only null-checked and never
        // stored.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.a5);
        if (textView != null) {
            id = R.id.back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
            if (imageView != null) {
                id = R.id.background;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background);
                if (imageView2 != null) {
                    id = R.id.f1;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.f1);
                    if (imageView3 != null) {
                        id = R.id.f2;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.f2);
                        if (imageView4 != null) {
                            id = R.id.f3;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.f3);
                            if (imageView5 != null) {
                                id = R.id.f4;
                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.f4);
                                if (imageView6 != null) {
                                    id = R.id.f5;
                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.f5);
                                    if (imageView7 != null) {
                                        id = R.id.fragment_container;
                                        // A failed cast here throws instead of taking the null
                                        // path, so a fragment_container of another widget type is
                                        // not reported through the message below.
                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
                                        if (viewPager2 != null) {
                                            id = R.id.frame;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame);
                                            if (frameLayout != null) {
                                                id = R.id.indicator;
                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.indicator);
                                                if (tabLayout != null) {
                                                    id = R.id.reset;
                                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reset);
                                                    if (imageView8 != null) {
                                                        id = R.id.role;
                                                        // The role child is cast to TalkTextView, so the
                                                        // layout must declare that project widget under this
                                                        // id.
                                                        TalkTextView talkTextView = (TalkTextView) ViewBindings.findChildViewById(rootView, R.id.role);
                                                        if (talkTextView != null) {
                                                            id = R.id.save;
                                                            ShapeButton shapeButton = (ShapeButton) ViewBindings.findChildViewById(rootView, R.id.save);
                                                            if (shapeButton != null) {
                                                                id = R.id.status;
                                                                // No cast is applied, so any view type under id
                                                                // status satisfies this check.
                                                                View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.status);
                                                                if (findChildViewById != null) {
                                                                    id = R.id.tab;
                                                                    // The tab ShapeFrameLayout is required but
                                                                    // discarded; it is a separate view from the
                                                                    // TabLayout found under indicator.
                                                                    ShapeFrameLayout shapeFrameLayout = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, R.id.tab);
                                                                    if (shapeFrameLayout != null) {
                                                                        id = R.id.title;
                                                                        // The title TextView is likewise only checked for
                                                                        // presence and then dropped.
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                        if (textView2 != null) {
                                                                            id = R.id.titleBg;
                                                                            View findChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.titleBg);
                                                                            if (findChildViewById2 != null) {
                                                                                id = R.id.user;
                                                                                TalkTextView talkTextView2 = (TalkTextView) ViewBindings.findChildViewById(rootView, R.id.user);
                                                                                if (talkTextView2 != null) {
                                                                                    id = R.id.v1;
                                                                                    ShapeView shapeView = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.v1);
                                                                                    if (shapeView != null) {
                                                                                        id = R.id.v2;
                                                                                        ShapeView shapeView2 = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.v2);
                                                                                        if (shapeView2 != null) {
                                                                                            id = R.id.v3;
                                                                                            ShapeView shapeView3 = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.v3);
                                                                                            if (shapeView3 != null) {
                                                                                                id = R.id.v4;
                                                                                                ShapeView shapeView4 = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.v4);
                                                                                                if (shapeView4 != null) {
                                                                                                    // The root must be a ConstraintLayout or the cast
                                                                                                    // throws; the twenty-one arguments line up with the
                                                                                                    // constructor signature, so reordering lookups
                                                                                                    // requires keeping this list in step.
                                                                                                    return new ActivityDesignBinding((ConstraintLayout) rootView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, viewPager2, frameLayout, tabLayout, imageView8, talkTextView, shapeButton, findChildViewById, findChildViewById2, talkTextView2, shapeView, shapeView2, shapeView3, shapeView4);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is turned into its package:type/entry name for the report, and bind then
        // returns null, so a missing required view yields a null binding, never a partially filled
        // one.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
