/*
 * Binds the collection item layout to typed fields. The inflate overloads build the view tree from
 * the layout resource and pass it to bind. bind looks up eight children by ID in a fixed order and
 * builds the binding only when each is found. It stores five of them plus the root. The first
 * missing ID is reported through ErrorReporter.fail.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.GroupAvatarView;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ItemCollectBinding implements ViewBinding {
    public final ImageFilterView avatar;
    public final ImageView collect;
    public final TextView content;
    /**
     * GroupAvatarView comes from the app's own widget package. The layout must declare that exact
     * class at group_avatar for the cast in bind to succeed.
     */
    public final GroupAvatarView groupAvatar;
    public final TextView name;
    /**
     * Must match the layout's root element, since bind casts the root to FrameLayout and a
     * different type throws ClassCastException.
     */
    public final FrameLayout rootView;

    public ItemCollectBinding(FrameLayout rootView, ImageFilterView avatar, ImageView collect, TextView content, GroupAvatarView groupAvatar, TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.collect = collect;
        this.content = content;
        this.groupAvatar = groupAvatar;
        this.name = name;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * No parent and no attachment, so the root receives no layout params from a container.
     */
    public static ItemCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCollectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed with false only so the inflater can derive layout params. Attaching
        // happens in the conditional addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCollectBinding bind(View rootView) {
        // id is reassigned before every lookup. A null result therefore leaves id naming exactly
        // the child that failed.
        int id = R.id.avatar;
        ImageFilterView avatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar != null) {
            id = R.id.button;
            // button, icon and sex are required like the stored children. A layout lacking any of
            // them fails bind with that ID.
            ShapeView button = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.button);
            if (button != null) {
                id = R.id.collect;
                ImageView collect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.collect);
                if (collect != null) {
                    id = R.id.content;
                    TextView content = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
                    if (content != null) {
                        id = R.id.group_avatar;
                        GroupAvatarView groupAvatar = (GroupAvatarView) ViewBindings.findChildViewById(rootView, R.id.group_avatar);
                        if (groupAvatar != null) {
                            id = R.id.icon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                            if (icon != null) {
                                id = R.id.name;
                                TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                                if (name != null) {
                                    id = R.id.sex;
                                    ImageView sex = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sex);
                                    if (sex != null) {
                                        // Only reached after all eight lookups returned views. The
                                        // constructor keeps just five children, in its parameter
                                        // order.
                                        return new ItemCollectBinding((FrameLayout) rootView, avatar, collect, content, groupAvatar, name);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if avatar and button are found but collect is not, the message names the
        // collect resource. If ErrorReporter.fail returns, bind returns null.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
