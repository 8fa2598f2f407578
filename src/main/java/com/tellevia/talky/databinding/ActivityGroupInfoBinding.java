/*
 * Holds direct references to the views of the group info layout so callers can use them without
 * repeated lookups. A caller gets an instance from inflate, which builds the view tree from
 * R.layout.activity_group_info and passes its root to bind, or calls bind on a tree that is
 * already inflated. bind looks up each required ID under that root in a fixed order. The first ID
 * it cannot find ends the search, and that ID's resource name goes to ErrorReporter while null is
 * returned. Each field is set once in the constructor and is final.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.ExpandTextView;
import com.tellevia.talky.widget.StartCropImageView;
import com.funnyai.chatplay.R;
import com.google.android.material.appbar.AppBarLayout;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ActivityGroupInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from R.id.appbar, so the lowercase ID differs from this field's spelling when
     * searching the layout.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final StartCropImageView avatar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView cards;

    @NonNull
    public final TextView chat;

    @NonNull
    public final ImageView collect;

    @NonNull
    public final TextView creator;

    @NonNull
    public final TextView discount;

    /**
     * A ConstraintLayout Group helper found through R.id.discountGroup; it sits in the view tree
     * and is looked up like any ordinary child.
     */
    @NonNull
    public final Group discountGroup;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ShapeTextView hot;

    @NonNull
    public final ShapeTextView intimacy;

    @NonNull
    public final RecyclerView members;

    @NonNull
    public final ShapeTextView name;

    /**
     * Bound from R.id.personTxt, not from an ID spelled like the field.
     */
    @NonNull
    public final ExpandTextView personText;

    @NonNull
    public final ShapeTextView report;

    @NonNull
    public final RecyclerView tags;

    @NonNull
    public final StartCropImageView titleAvatar;

    @NonNull
    public final ShapeView titleHolder;

    /**
     * Bound from R.id.title_name.
     */
    @NonNull
    public final TextView titleName;

    @NonNull
    public final View toolbarBg;

    /**
     * Bound from R.id.unlock_all.
     */
    @NonNull
    public final TextView unlockAll;

    /**
     * Takes the 23 views collected by bind, in the same order as the fields. The call in bind must
     * keep this order exactly: several arguments share a type, such as the three RecyclerViews and
     * four ShapeTextViews, so a swapped pair would still compile but bind the wrong view.
     */
    public ActivityGroupInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull StartCropImageView avatar, @NonNull ImageView back, @NonNull RecyclerView cards,
            @NonNull TextView chat, @NonNull ImageView collect, @NonNull TextView creator,
            @NonNull TextView discount, @NonNull Group discountGroup, @NonNull ConstraintLayout emptyLayout,
            @NonNull ShapeTextView hot, @NonNull ShapeTextView intimacy, @NonNull RecyclerView members,
            @NonNull ShapeTextView name, @NonNull ExpandTextView personText, @NonNull ShapeTextView report,
            @NonNull RecyclerView tags, @NonNull StartCropImageView titleAvatar, @NonNull ShapeView titleHolder,
            @NonNull TextView titleName, @NonNull View toolbarBg, @NonNull TextView unlockAll) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.avatar = avatar;
        this.back = back;
        this.cards = cards;
        this.chat = chat;
        this.collect = collect;
        this.creator = creator;
        this.discount = discount;
        this.discountGroup = discountGroup;
        this.emptyLayout = emptyLayout;
        this.hot = hot;
        this.intimacy = intimacy;
        this.members = members;
        this.name = name;
        this.personText = personText;
        this.report = report;
        this.tags = tags;
        this.titleAvatar = titleAvatar;
        this.titleHolder = titleHolder;
        this.titleName = titleName;
        this.toolbarBg = toolbarBg;
        this.unlockAll = unlockAll;
    }

    /**
     * Returns the ConstraintLayout at the top of the bound tree, which is the view to attach or
     * display.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not added
     * anywhere.
     */
    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot forced to false lets the inflater build the root's
        // layout params from the parent's type without adding it yet; the add happens below only
        // when it is requested.
        View root = inflater.inflate(R.layout.activity_group_info, parent, false);
        if (attachToParent) {
            // The add happens before bind runs, so if bind then fails the root stays attached to
            // parent even though null comes back.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupInfoBinding bind(@NonNull View rootView) {
        // Holds the ID most recently tried; when the block below is left through break, it names
        // the view that was not found.
        int id;
        // Any lookup that returns null breaks out of this labeled block, which skips the
        // constructor call and falls through to the error report. Reaching the return inside means
        // every listed ID was found.
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches the root's descendants for the ID and yields null when
            // none matches.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // Order decides what gets reported: if both avatar and back are absent, only avatar's
            // name is reported because it is tried first.
            id = R.id.avatar;
            StartCropImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_bg;
            // Like bg, discount_bg, icon, text and toolbar, this view must be present for binding
            // to succeed, but it is kept only in a local and gets no field.
            ShapeFrameLayout avatarBg = ViewBindings.findChildViewById(rootView, id);
            if (avatarBg == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.cards;
            RecyclerView cards = ViewBindings.findChildViewById(rootView, id);
            if (cards == null) {
                break missingId;
            }

            id = R.id.chat;
            TextView chat = ViewBindings.findChildViewById(rootView, id);
            if (chat == null) {
                break missingId;
            }

            id = R.id.collect;
            ImageView collect = ViewBindings.findChildViewById(rootView, id);
            if (collect == null) {
                break missingId;
            }

            id = R.id.creator;
            TextView creator = ViewBindings.findChildViewById(rootView, id);
            if (creator == null) {
                break missingId;
            }

            id = R.id.discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.discount_bg;
            ImageView discountBg = ViewBindings.findChildViewById(rootView, id);
            if (discountBg == null) {
                break missingId;
            }

            id = R.id.discountGroup;
            Group discountGroup = ViewBindings.findChildViewById(rootView, id);
            if (discountGroup == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.hot;
            ShapeTextView hot = ViewBindings.findChildViewById(rootView, id);
            if (hot == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.intimacy;
            ShapeTextView intimacy = ViewBindings.findChildViewById(rootView, id);
            if (intimacy == null) {
                break missingId;
            }

            id = R.id.members;
            RecyclerView members = ViewBindings.findChildViewById(rootView, id);
            if (members == null) {
                break missingId;
            }

            id = R.id.name;
            ShapeTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.personTxt;
            ExpandTextView personText = ViewBindings.findChildViewById(rootView, id);
            if (personText == null) {
                break missingId;
            }

            id = R.id.report;
            ShapeTextView report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            id = R.id.tags;
            RecyclerView tags = ViewBindings.findChildViewById(rootView, id);
            if (tags == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.titleAvatar;
            StartCropImageView titleAvatar = ViewBindings.findChildViewById(rootView, id);
            if (titleAvatar == null) {
                break missingId;
            }

            id = R.id.titleHolder;
            ShapeView titleHolder = ViewBindings.findChildViewById(rootView, id);
            if (titleHolder == null) {
                break missingId;
            }

            id = R.id.title_name;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarBg;
            View toolbarBg = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBg == null) {
                break missingId;
            }

            id = R.id.unlock_all;
            TextView unlockAll = ViewBindings.findChildViewById(rootView, id);
            if (unlockAll == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; a tree with
            // another root type throws ClassCastException here.
            return new ActivityGroupInfoBinding((ConstraintLayout) rootView, appBar, avatar, back, cards, chat,
                    collect, creator, discount, discountGroup, emptyLayout, hot, intimacy, members, name, personText,
                    report, tags, titleAvatar, titleHolder, titleName, toolbarBg, unlockAll);
        }
        // getResourceName turns the int ID into its full package:id/entry string; for example, a
        // missing avatar produces a name ending in id/avatar.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // After the report the caller gets null instead of a binding, so the result must be
        // checked before any field is read.
        return null;
    }
}
