/*
 * Binds the activity_profile layout to typed fields for its avatar, nickname, gender and id views.
 * inflate inflates the layout and hands the root to bind, and bind can also be called directly on
 * a root inflated elsewhere. bind requires eighteen ids in a fixed order but keeps only thirteen
 * of those views plus the root. The two row layouts and the three title labels are checked and
 * then dropped. When any id is absent, the first missing one is reported by resource name and null
 * is returned.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeEditText;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeRadioButton;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ActivityProfileBinding implements ViewBinding {
    /**
     * The root must be a ConstraintLayout, because bind casts the root it is given to that type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView changeAvatar;

    @NonNull
    public final ImageView clear;

    @NonNull
    public final ImageView copyId;

    @NonNull
    public final ShapeEditText etNickname;

    @NonNull
    public final ShapeRadioButton female;

    @NonNull
    public final ShapeButton finish;

    /**
     * Held as its own field, separate from the female, male and other radio button fields.
     */
    @NonNull
    public final RadioGroup genderGroup;

    @NonNull
    public final ImageView headAvatar;

    @NonNull
    public final TextView lengthName;

    @NonNull
    public final ShapeRadioButton male;

    @NonNull
    public final ShapeRadioButton other;

    @NonNull
    public final ShapeTextView userId;

    /**
     * Parameter order matches the field order, which is alphabetical by name after rootView. bind
     * passes the views in this same order, so adding a view means changing the fields, this
     * constructor and the call in bind together.
     */
    public ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ImageView changeAvatar, @NonNull ImageView clear, @NonNull ImageView copyId,
            @NonNull ShapeEditText etNickname, @NonNull ShapeRadioButton female,
            @NonNull ShapeButton finish, @NonNull RadioGroup genderGroup,
            @NonNull ImageView headAvatar, @NonNull TextView lengthName,
            @NonNull ShapeRadioButton male, @NonNull ShapeRadioButton other,
            @NonNull ShapeTextView userId) {
        this.rootView = rootView;
        this.back = back;
        this.changeAvatar = changeAvatar;
        this.clear = clear;
        this.copyId = copyId;
        this.etNickname = etNickname;
        this.female = female;
        this.finish = finish;
        this.genderGroup = genderGroup;
        this.headAvatar = headAvatar;
        this.lengthName = lengthName;
        this.male = male;
        this.other = other;
        this.userId = userId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which bind needs. A supplied parent still provides layout params.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            // This call needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // bind runs after the attach, so a failed bind leaves the root already added to parent.
        return bind(root);
    }

    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block.
        int id;
        // The labeled block keeps the failing id for the report. For example, if et_nickname is
        // absent, back, change_avatar, clear and copy_id have been found and id is
        // R.id.et_nickname when control leaves the block.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.change_avatar;
            ImageView changeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (changeAvatar == null) {
                break missingId;
            }

            id = R.id.clear;
            ImageView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.copy_id;
            ImageView copyId = ViewBindings.findChildViewById(rootView, id);
            if (copyId == null) {
                break missingId;
            }

            id = R.id.et_nickname;
            ShapeEditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.female;
            ShapeRadioButton female = ViewBindings.findChildViewById(rootView, id);
            if (female == null) {
                break missingId;
            }

            id = R.id.finish;
            ShapeButton finish = ViewBindings.findChildViewById(rootView, id);
            if (finish == null) {
                break missingId;
            }

            id = R.id.gender_group;
            RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
            if (genderGroup == null) {
                break missingId;
            }

            id = R.id.head_avatar;
            ImageView headAvatar = ViewBindings.findChildViewById(rootView, id);
            if (headAvatar == null) {
                break missingId;
            }

            // id_layout and name_layout are required even though no field keeps them, so removing
            // either from the layout makes bind fail.
            id = R.id.id_layout;
            ShapeLinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
            if (idLayout == null) {
                break missingId;
            }

            id = R.id.length_name;
            TextView lengthName = ViewBindings.findChildViewById(rootView, id);
            if (lengthName == null) {
                break missingId;
            }

            id = R.id.male;
            ShapeRadioButton male = ViewBindings.findChildViewById(rootView, id);
            if (male == null) {
                break missingId;
            }

            id = R.id.name_layout;
            ShapeLinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.other;
            ShapeRadioButton other = ViewBindings.findChildViewById(rootView, id);
            if (other == null) {
                break missingId;
            }

            // The three title labels are likewise required but not stored.
            id = R.id.title_gender;
            TextView titleGender = ViewBindings.findChildViewById(rootView, id);
            if (titleGender == null) {
                break missingId;
            }

            id = R.id.title_id;
            TextView titleId = ViewBindings.findChildViewById(rootView, id);
            if (titleId == null) {
                break missingId;
            }

            id = R.id.title_nickname;
            TextView titleNickname = ViewBindings.findChildViewById(rootView, id);
            if (titleNickname == null) {
                break missingId;
            }

            id = R.id.user_id;
            ShapeTextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed. The cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityProfileBinding((ConstraintLayout) rootView, back, changeAvatar,
                    clear, copyId, etNickname, female, finish, genderGroup, headAvatar, lengthName,
                    male, other, userId);
        }
        // getResourceName turns the int id into its package-qualified name, such as
        // package:id/user_id, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // When report returns, callers receive null and must check for it before using the fields.
        return null;
    }
}
