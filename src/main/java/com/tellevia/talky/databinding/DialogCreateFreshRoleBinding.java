/*
 * Binds the dialog_create_fresh_role layout. Its children include an ImageFilterView, two text
 * inputs with a TextView beside each, a RadioGroup, three ShapeRadioButtons and two ShapeButtons.
 * inflate builds the tree and may attach it. bind then resolves sixteen child IDs in a fixed order
 * and passes fourteen of them, with the root LinearLayout, to the constructor; t1 and t2 are only
 * checked for presence. The first ID not found is reported through ErrorReporter.report, and bind
 * returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeEditText;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeRadioButton;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class DialogCreateFreshRoleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ShapeButton backButton;

  @NonNull
  public final ShapeLinearLayout bottomLayout;

  @NonNull
  public final ShapeEditText descContent;

  @NonNull
  public final TextView descCount;

  /**
   * femaleRadio, maleRadio and otherRadio are fields separate from genderGroup. bind searches for
   * each one from the root by ID, so it does not check that they sit inside genderGroup.
   */
  @NonNull
  public final ShapeRadioButton femaleRadio;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final ShapeRadioButton maleRadio;

  @NonNull
  public final TextView nameCount;

  /**
   * nickname is a plain EditText, while descContent is a ShapeEditText. Code that treats the two
   * inputs alike can rely only on their shared EditText type.
   */
  @NonNull
  public final EditText nickname;

  @NonNull
  public final ShapeRadioButton otherRadio;

  @NonNull
  public final ShapeButton saveButton;

  @NonNull
  public final ShapeView shadowView;

  @NonNull
  public final Space space;

  /**
   * The arguments must come in this order, matching the call at the end of bind. Several
   * parameters share a type (three ShapeRadioButtons, two ShapeButtons, two TextViews), so swapped
   * arguments would still compile but wire the wrong views.
   */
  public DialogCreateFreshRoleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ShapeButton backButton,
      @NonNull ShapeLinearLayout bottomLayout, @NonNull ShapeEditText descContent,
      @NonNull TextView descCount, @NonNull ShapeRadioButton femaleRadio,
      @NonNull RadioGroup genderGroup, @NonNull ShapeRadioButton maleRadio,
      @NonNull TextView nameCount, @NonNull EditText nickname, @NonNull ShapeRadioButton otherRadio,
      @NonNull ShapeButton saveButton, @NonNull ShapeView shadowView, @NonNull Space space) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.descContent = descContent;
    this.descCount = descCount;
    this.femaleRadio = femaleRadio;
    this.genderGroup = genderGroup;
    this.maleRadio = maleRadio;
    this.nameCount = nameCount;
    this.nickname = nickname;
    this.otherRadio = otherRadio;
    this.saveButton = saveButton;
    this.shadowView = shadowView;
    this.space = space;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateFreshRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateFreshRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params while leaving the root
    // detached.
    View root = inflater.inflate(R.layout.dialog_create_fresh_role, parent, false);
    // If attachToParent is true, parent must be non-null. The root is added by hand so bind still
    // gets the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateFreshRoleBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // id is reassigned before every search, so after a break it identifies the view that was not
    // found.
    missingId: {
      // Lookups go in this order. For example, if both avatar and save were missing, only avatar
      // would appear in the report.
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ShapeButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ShapeLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.desc_content;
      ShapeEditText descContent = ViewBindings.findChildViewById(rootView, id);
      if (descContent == null) {
        break missingId;
      }

      id = R.id.desc_count;
      TextView descCount = ViewBindings.findChildViewById(rootView, id);
      if (descCount == null) {
        break missingId;
      }

      id = R.id.female;
      ShapeRadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.gender_group;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.male;
      ShapeRadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.name_count;
      TextView nameCount = ViewBindings.findChildViewById(rootView, id);
      if (nameCount == null) {
        break missingId;
      }

      id = R.id.nickname;
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The ID other resolves to the third radio button, stored as otherRadio.
      id = R.id.other;
      ShapeRadioButton otherRadio = ViewBindings.findChildViewById(rootView, id);
      if (otherRadio == null) {
        break missingId;
      }

      id = R.id.save;
      ShapeButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShapeView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // t1 and t2 must exist for bind to succeed, but they are only checked for presence and never
      // stored.
      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogCreateFreshRoleBinding((LinearLayout) rootView, avatar, backButton,
          bottomLayout, descContent, descCount, femaleRadio, genderGroup, maleRadio, nameCount,
          nickname, otherRadio, saveButton, shadowView, space);
    }
    // Converts the numeric ID into its resource name for the message, which is reported before
    // null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
