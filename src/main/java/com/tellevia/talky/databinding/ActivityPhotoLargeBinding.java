/*
 * Binds the views of the activity_photo_large layout to typed final fields, so callers reach them
 * without repeated findViewById calls. Both inflate overloads inflate the layout and hand the root
 * to bind, and bind can also be called directly on a root inflated elsewhere. bind looks up
 * sixteen ids in a fixed order and builds the object only when every one is present. Otherwise its
 * trailing path passes the first missing id's resource name to ErrorReporter.report and returns
 * null. Each field is set once in the constructor and no other state is kept.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ActivityPhotoLargeBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the root it receives to ConstraintLayout, so the
     * layout's top-level element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ShapeButton download;

    @NonNull
    public final TextView name;

    @NonNull
    public final ShapeButton okSwipe;

    @NonNull
    public final ShapeButton okZoom;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ShapeTextView report;

    @NonNull
    public final ShapeButton setPaper;

    /**
     * Only this layout is exposed for the swipe tip; tip_1_icon, tip_big_1 and tip_small_1 are
     * required by bind but not kept as fields.
     */
    @NonNull
    public final ConstraintLayout tipSwipeLayout;

    @NonNull
    public final ConstraintLayout tipZoomLayout;

    /**
     * Stores the views as given, with no checks of its own; bind is the path that guarantees each
     * argument was found.
     */
    public ActivityPhotoLargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ShapeButton download, @NonNull TextView name, @NonNull ShapeButton okSwipe,
            @NonNull ShapeButton okZoom, @NonNull ViewPager2 pager, @NonNull ShapeTextView report,
            @NonNull ShapeButton setPaper, @NonNull ConstraintLayout tipSwipeLayout,
            @NonNull ConstraintLayout tipZoomLayout) {
        this.rootView = rootView;
        this.back = back;
        this.download = download;
        this.name = name;
        this.okSwipe = okSwipe;
        this.okZoom = okZoom;
        this.pager = pager;
        this.report = report;
        this.setPaper = setPaper;
        this.tipSwipeLayout = tipSwipeLayout;
        this.tipZoomLayout = tipZoomLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout given to the constructor; this is the view to set as
        // content or add to a parent.
        return rootView;
    }

    public static ActivityPhotoLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityPhotoLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than parent. A given parent then only supplies layout params, and attaching happens in
        // the addView call below.
        View root = inflater.inflate(R.layout.activity_photo_large, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the root is already in
        // parent when bind reports it.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all sixteen ids. The root itself must be a
     * ConstraintLayout because of the cast at the end.
     */
    public static ActivityPhotoLargeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block.
        int id;
        // The labeled block sends every failed lookup to the shared report code, with id still
        // holding the id that failed. For example, if back and download are found but name is not,
        // id equals R.id.name at the break.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.download;
            ShapeButton download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.ok_swipe;
            ShapeButton okSwipe = ViewBindings.findChildViewById(rootView, id);
            if (okSwipe == null) {
                break missingId;
            }

            id = R.id.ok_zoom;
            ShapeButton okZoom = ViewBindings.findChildViewById(rootView, id);
            if (okZoom == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.report;
            ShapeTextView report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            id = R.id.set_paper;
            ShapeButton setPaper = ViewBindings.findChildViewById(rootView, id);
            if (setPaper == null) {
                break missingId;
            }

            // tip_1_icon, tip_big_1, tip_big_zoom, tip_small_1, tip_small_zoom and tip_zoom_icon
            // are checked only for presence. They are not passed to the constructor, yet removing
            // any of them from the layout still makes bind fail.
            id = R.id.tip_1_icon;
            ImageView tip1Icon = ViewBindings.findChildViewById(rootView, id);
            if (tip1Icon == null) {
                break missingId;
            }

            id = R.id.tip_big_1;
            TextView tipBig1 = ViewBindings.findChildViewById(rootView, id);
            if (tipBig1 == null) {
                break missingId;
            }

            id = R.id.tip_big_zoom;
            TextView tipBigZoom = ViewBindings.findChildViewById(rootView, id);
            if (tipBigZoom == null) {
                break missingId;
            }

            id = R.id.tip_small_1;
            TextView tipSmall1 = ViewBindings.findChildViewById(rootView, id);
            if (tipSmall1 == null) {
                break missingId;
            }

            id = R.id.tip_small_zoom;
            TextView tipSmallZoom = ViewBindings.findChildViewById(rootView, id);
            if (tipSmallZoom == null) {
                break missingId;
            }

            id = R.id.tip_swipe_layout;
            ConstraintLayout tipSwipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipSwipeLayout == null) {
                break missingId;
            }

            id = R.id.tip_zoom_icon;
            ImageView tipZoomIcon = ViewBindings.findChildViewById(rootView, id);
            if (tipZoomIcon == null) {
                break missingId;
            }

            id = R.id.tip_zoom_layout;
            ConstraintLayout tipZoomLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipZoomLayout == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed.
            return new ActivityPhotoLargeBinding((ConstraintLayout) rootView, back, download, name,
                    okSwipe, okZoom, pager, report, setPaper, tipSwipeLayout, tipZoomLayout);
        }
        // getResourceName gives the package-qualified form of the failing id, in the shape
        // package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // When report returns, the caller receives null instead of a binding, so a result taken
        // from bind needs a null check.
        return null;
    }
}
