/*
 * Binds the dialog_gender_switch layout to typed fields: a RadioGroup with four shape radio
 * buttons, a close image, a save button and a plain shape view. The inflate overloads inflate the
 * layout and defer to bind. Bind finds every child by ID in alphabetical ID order and fails at the
 * first one missing, reporting its name and returning null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeRadioButton;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class DialogGenderSwitchBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeRadioButton all;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeView disable;

  @NonNull
  public final ShapeRadioButton female;

  /**
   * RadioGroup found by group. bind fetches the radio buttons from rootView directly, so it does
   * not check that they sit inside this group.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final ShapeRadioButton male;

  @NonNull
  public final ShapeRadioButton other;

  @NonNull
  public final ShapeButton save;

  /**
   * Takes the views in the same order that bind passes them; the root must already be the layout's
   * ShapeLinearLayout.
   */
  public DialogGenderSwitchBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeRadioButton all, @NonNull ImageView close, @NonNull ShapeView disable,
      @NonNull ShapeRadioButton female, @NonNull RadioGroup group, @NonNull ShapeRadioButton male,
      @NonNull ShapeRadioButton other, @NonNull ShapeButton save) {
    this.rootView = rootView;
    this.all = all;
    this.close = close;
    this.disable = disable;
    this.female = female;
    this.group = group;
    this.male = male;
    this.other = other;
    this.save = save;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params. addView then attaches the root when attachToParent is true, which fails on a
   * null parent.
   */
  @NonNull
  public static DialogGenderSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gender_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so it always names the view being checked. With male
    // absent, the break leaves id as R.id.male, and other and save are never looked up.
    missingId: {
      id = R.id.all;
      ShapeRadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.disable;
      ShapeView disable = ViewBindings.findChildViewById(rootView, id);
      if (disable == null) {
        break missingId;
      }

      id = R.id.female;
      ShapeRadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.male;
      ShapeRadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.other;
      ShapeRadioButton other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.save;
      ShapeButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast throws ClassCastException if the root is not a
      // ShapeLinearLayout.
      return new DialogGenderSwitchBinding((ShapeLinearLayout) rootView, all, close, disable,
          female, group, male, other, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
