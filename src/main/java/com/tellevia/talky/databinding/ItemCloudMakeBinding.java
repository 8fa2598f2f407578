/*
 * Binds the cloud-made item layout to typed fields. inflate turns the layout resource into a view
 * tree and passes it to bind. bind checks ten children by ID in a fixed order and builds the
 * binding only when all of them are found. It keeps nine as public final fields, together with the
 * root. On the first missing child, it reports that ID through ErrorReporter.fail and returns null
 * if that call comes back.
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

public final class ItemCloudMakeBinding implements ViewBinding {
    public final TextView content;
    public final ImageView cover;
    public final TextView creator;
    public final ImageView edit;
    public final ShapeTextView hotCount;
    public final ShapeTextView imgCount;
    public final TextView nickname;
    public final ImageView nsLabel;
    public final ImageView stateIcon;
    /**
     * bind casts the inflated root to FrameLayout, so the layout's root element must be a
     * FrameLayout or the cast throws ClassCastException.
     */
    public final FrameLayout rootView;

    public ItemCloudMakeBinding(FrameLayout rootView, TextView content, ImageView cover, TextView creator, ImageView edit, ShapeTextView hotCount, ShapeTextView imgCount, TextView nickname, ImageView nsLabel, ImageView stateIcon) {
        this.rootView = rootView;
        this.content = content;
        this.cover = cover;
        this.creator = creator;
        this.edit = edit;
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
     * Uses no parent and no attachment, so no container layout params are applied to the root.
     */
    public static ItemCloudMakeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCloudMakeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent with false yields layout params suited to that parent
        // without attaching. The addView below attaches only when asked, and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_cloud_make, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCloudMakeBinding bind(View rootView) {
        // The walk starts with barrier, a ConstraintLayout helper. Its presence is required even
        // though the binding exposes no field for it. id tracks each ID as it is tried, so a null
        // result leaves the failing ID in place.
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
        if (barrier != null) {
            id = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content != null) {
                id = R.id.cover;
                ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cover);
                if (cover != null) {
                    id = R.id.creator;
                    TextView creator = (TextView) ViewBindings.findChildViewById(rootView, R.id.creator);
                    if (creator != null) {
                        id = R.id.edit;
                        ImageView edit = (ImageView) ViewBindings.findChildViewById(rootView, R.id.edit);
                        if (edit != null) {
                            id = R.id.hot_count;
                            ShapeTextView hotCount = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.hot_count);
                            if (hotCount != null) {
                                id = R.id.img_count;
                                ShapeTextView imgCount = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.img_count);
                                if (imgCount != null) {
                                    id = R.id.nickname;
                                    TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.nickname);
                                    if (nickname != null) {
                                        // The resource ID is nslabel while the field is nsLabel,
                                        // and the stateIcon ID below is camelCase. The lookups
                                        // must use the exact IDs declared in the layout.
                                        id = R.id.nslabel;
                                        ImageView nsLabel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nslabel);
                                        if (nsLabel != null) {
                                            id = R.id.stateIcon;
                                            ImageView stateIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.stateIcon);
                                            if (stateIcon != null) {
                                                // Reached only when all ten lookups succeeded. The
                                                // argument order must match the constructor's
                                                // parameter order, because several parameters share
                                                // a type. For example, hotCount and imgCount are
                                                // both ShapeTextView, and swapping them would still
                                                // compile.
                                                return new ItemCloudMakeBinding((FrameLayout) rootView, content, cover, creator, edit, hotCount, imgCount, nickname, nsLabel, stateIcon);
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
        // For example, if nickname is absent but every earlier child exists, id holds
        // R.id.nickname here, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        // Callers of bind and inflate receive null if ErrorReporter.fail returns.
        return null;
    }
}
