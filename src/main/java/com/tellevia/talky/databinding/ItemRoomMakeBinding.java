/*
 * Binds the item_room_make layout, a FrameLayout root. bind looks up children one at a time in a
 * fixed order, from barrier through stateIcon, and builds the binding only when all are found. The
 * result exposes the root and eight child views. Before each lookup the local i is set to that
 * lookup's id, so a failed chain reports exactly the first missing id and then returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemRoomMakeBinding implements ViewBinding {
    public final TextView content;
    public final ImageView cover;
    public final TextView creator;
    public final ShapeTextView hotCount;
    public final ShapeTextView imgCount;
    public final TextView nickname;
    public final ImageView nsLabel;
    public final FrameLayout rootView;
    public final ImageView stateIcon;

    /**
     * The constructor only stores its arguments; the presence checks happen in bind.
     */
    public ItemRoomMakeBinding(FrameLayout rootView, TextView content, ImageView cover, TextView creator, ShapeTextView hotCount, ShapeTextView imgCount, TextView nickname, ImageView nsLabel, ImageView stateIcon) {
        this.rootView = rootView;
        this.content = content;
        this.cover = cover;
        this.creator = creator;
        this.hotCount = hotCount;
        this.imgCount = imgCount;
        this.nickname = nickname;
        this.nsLabel = nsLabel;
        this.stateIcon = stateIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent: the view gets no parent-derived layout params and is
     * not attached.
     */
    public static ItemRoomMakeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRoomMakeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. When attachToParent is true, the
        // addView below does so, and parent must not be null.
        View root = inflater.inflate(R.layout.item_room_make, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRoomMakeBinding bind(View rootView) {
        // The chain stops at the first null, so views after a missing one are never searched.
        int i = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
        if (barrier != null) {
            i = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content != null) {
                i = R.id.cover;
                ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cover);
                if (cover != null) {
                    i = R.id.creator;
                    TextView creator = (TextView) ViewBindings.findChildViewById(rootView, R.id.creator);
                    if (creator != null) {
                        i = R.id.edit;
                        ImageView edit = (ImageView) ViewBindings.findChildViewById(rootView, R.id.edit);
                        if (edit != null) {
                            i = R.id.hot_count;
                            ShapeTextView hotCount = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.hot_count);
                            if (hotCount != null) {
                                i = R.id.img_count;
                                ShapeTextView imgCount = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.img_count);
                                if (imgCount != null) {
                                    i = R.id.nickname;
                                    TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.nickname);
                                    if (nickname != null) {
                                        // The layout id is nslabel while the field is nsLabel;
                                        // both refer to the same view.
                                        i = R.id.nslabel;
                                        ImageView nsLabel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nslabel);
                                        if (nsLabel != null) {
                                            // Example: every earlier view is present but stateIcon
                                            // is missing. i is then R.id.stateIcon, so the report
                                            // names that id and no binding is built.
                                            i = R.id.stateIcon;
                                            ImageView stateIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.stateIcon);
                                            if (stateIcon != null) {
                                                // The root is cast to FrameLayout, so a layout with
                                                // a different root type throws ClassCastException
                                                // here.
                                                return new ItemRoomMakeBinding((FrameLayout) rootView, content, cover, creator, hotCount, imgCount, nickname, nsLabel, stateIcon);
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
        String resourceName = rootView.getResources().getResourceName(i);
        // If ErrorReporter.report returns, bind answers null.
        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
