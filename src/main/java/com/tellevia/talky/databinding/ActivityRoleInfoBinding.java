/*
 * Binds the activity_role_info layout, with its AppBarLayout header, tag RecyclerView, ViewPager2
 * and many text and image views, to typed final fields. Both inflate overloads inflate the layout
 * and pass the root to bind, which can also be called directly on an already inflated root. bind
 * looks up twenty-nine ids in a fixed order. It builds the object from twenty-five of them plus
 * the root only if all twenty-nine exist. Otherwise it reports the first missing id by resource
 * name and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellevia.talky.widget.ExpandTextView;
import com.funnyai.chatplay.R;
import com.google.android.material.appbar.AppBarLayout;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ActivityRoleInfoBinding implements ViewBinding {
    /**
     * The root must be a ConstraintLayout, because bind casts the root view to that type before
     * building the object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageFilterView avatar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ShapeTextView character;

    @NonNull
    public final ImageView characterIcon;

    @NonNull
    public final TextView chat;

    @NonNull
    public final ImageView collect;

    @NonNull
    public final TextView creator;

    @NonNull
    public final TextView discount;

    /**
     * A ConstraintLayout Group is not drawn itself. Changing its visibility changes the visibility
     * of every view it references in the layout.
     */
    @NonNull
    public final Group discountGroup;

    @NonNull
    public final ShapeTextView hot;

    @NonNull
    public final ShapeTextView intimacy;

    @NonNull
    public final ShapeTextView moment;

    @NonNull
    public final ImageView momentIcon;

    @NonNull
    public final ShapeTextView name;

    /**
     * Typed as the app's own ExpandTextView, so the view under personTxt in the layout must be
     * that class or a subclass for bind's assignment to succeed.
     */
    @NonNull
    public final ExpandTextView personTxt;

    @NonNull
    public final ShapeTextView report;

    @NonNull
    public final RecyclerView tags;

    @NonNull
    public final ImageFilterView titleAvatar;

    @NonNull
    public final ShapeView titleHolder;

    @NonNull
    public final TextView titleName;

    /**
     * Declared as plain View, so bind accepts any view class under the toolbarBg id.
     */
    @NonNull
    public final View toolbarBg;

    @NonNull
    public final LinearLayout top;

    @NonNull
    public final TextView unlockAll;

    @NonNull
    public final ViewPager2 viewpager2;

    /**
     * Takes the twenty-five kept views plus the root, in the order bind passes them. The toolbar
     * and the avatar_bg, bg and discount_bg views that bind finds are not parameters, so exposing
     * one of them means adding a field here and an argument in bind.
     */
    public ActivityRoleInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull ImageFilterView avatar, @NonNull ImageView back,
            @NonNull ShapeTextView character, @NonNull ImageView characterIcon,
            @NonNull TextView chat, @NonNull ImageView collect, @NonNull TextView creator,
            @NonNull TextView discount, @NonNull Group discountGroup, @NonNull ShapeTextView hot,
            @NonNull ShapeTextView intimacy, @NonNull ShapeTextView moment,
            @NonNull ImageView momentIcon, @NonNull ShapeTextView name,
            @NonNull ExpandTextView personTxt, @NonNull ShapeTextView report,
            @NonNull RecyclerView tags, @NonNull ImageFilterView titleAvatar,
            @NonNull ShapeView titleHolder, @NonNull TextView titleName, @NonNull View toolbarBg,
            @NonNull LinearLayout top, @NonNull TextView unlockAll,
            @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.avatar = avatar;
        this.back = back;
        this.character = character;
        this.characterIcon = characterIcon;
        this.chat = chat;
        this.collect = collect;
        this.creator = creator;
        this.discount = discount;
        this.discountGroup = discountGroup;
        this.hot = hot;
        this.intimacy = intimacy;
        this.moment = moment;
        this.momentIcon = momentIcon;
        this.name = name;
        this.personTxt = personTxt;
        this.report = report;
        this.tags = tags;
        this.titleAvatar = titleAvatar;
        this.titleHolder = titleHolder;
        this.titleName = titleName;
        this.toolbarBg = toolbarBg;
        this.top = top;
        this.unlockAll = unlockAll;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout given to the constructor, which is the view to show or add
        // to a parent.
        return rootView;
    }

    public static ActivityRoleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityRoleInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent.
        // A given parent only contributes layout params, and attaching is left to addView below.
        View root = inflater.inflate(R.layout.activity_role_info, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        // bind runs after any attach, so when a required view is missing, the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Each lookup assigns the result of the generic findChildViewById to a typed local. A view of
     * the wrong class under an id therefore fails with ClassCastException at that assignment
     * rather than giving null; only an absent id leads to the report path.
     */
    public static ActivityRoleInfoBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block.
        int id;
        // On a break, id still holds the id that failed. For example, if appbar, avatar and
        // avatar_bg are found but back is not, id is R.id.back, and none of the twenty-five later
        // lookups run.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // avatar_bg is required but not kept; if it is absent from the layout, bind fails even
            // though no field uses it.
            id = R.id.avatar_bg;
            ShapeFrameLayout avatarBg = ViewBindings.findChildViewById(rootView, id);
            if (avatarBg == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // bg is likewise checked only for presence.
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.character;
            ShapeTextView character = ViewBindings.findChildViewById(rootView, id);
            if (character == null) {
                break missingId;
            }

            id = R.id.character_icon;
            ImageView characterIcon = ViewBindings.findChildViewById(rootView, id);
            if (characterIcon == null) {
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

            // discount_bg is also checked and then dropped, while discount and discountGroup are
            // kept.
            id = R.id.discount_bg;
            ImageView discountBg = ViewBindings.findChildViewById(rootView, id);
            if (discountBg == null) {
                break missingId;
            }

            // This id is camelCase, like personTxt, titleAvatar, titleHolder and toolbarBg, while
            // most others use underscores. Each R.id name must match the spelling in the layout
            // exactly.
            id = R.id.discountGroup;
            Group discountGroup = ViewBindings.findChildViewById(rootView, id);
            if (discountGroup == null) {
                break missingId;
            }

            id = R.id.hot;
            ShapeTextView hot = ViewBindings.findChildViewById(rootView, id);
            if (hot == null) {
                break missingId;
            }

            id = R.id.intimacy;
            ShapeTextView intimacy = ViewBindings.findChildViewById(rootView, id);
            if (intimacy == null) {
                break missingId;
            }

            id = R.id.moment;
            ShapeTextView moment = ViewBindings.findChildViewById(rootView, id);
            if (moment == null) {
                break missingId;
            }

            id = R.id.moment_icon;
            ImageView momentIcon = ViewBindings.findChildViewById(rootView, id);
            if (momentIcon == null) {
                break missingId;
            }

            id = R.id.name;
            ShapeTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.personTxt;
            ExpandTextView personTxt = ViewBindings.findChildViewById(rootView, id);
            if (personTxt == null) {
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

            id = R.id.titleAvatar;
            ImageFilterView titleAvatar = ViewBindings.findChildViewById(rootView, id);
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

            // The appcompat Toolbar must exist for bind to succeed, but it is not stored. Code
            // that needs it has to look it up from the root.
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

            id = R.id.top;
            LinearLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.unlock_all;
            TextView unlockAll = ViewBindings.findChildViewById(rootView, id);
            if (unlockAll == null) {
                break missingId;
            }

            id = R.id.viewpager2;
            ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewpager2 == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups succeed. The argument order must match the
            // constructor's parameter order, since several neighbouring parameters share a type,
            // for example the TextView values chat, creator and discount.
            return new ActivityRoleInfoBinding((ConstraintLayout) rootView, appbar, avatar, back,
                    character, characterIcon, chat, collect, creator, discount, discountGroup, hot,
                    intimacy, moment, momentIcon, name, personTxt, report, tags, titleAvatar,
                    titleHolder, titleName, toolbarBg, top, unlockAll, viewpager2);
        }
        // getResourceName gives the failing id's package-qualified name, such as
        // package:id/viewpager2, which is appended to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // When report returns, the caller receives null in place of a binding, so code using
        // bind's result must check for it.
        return null;
    }
}
