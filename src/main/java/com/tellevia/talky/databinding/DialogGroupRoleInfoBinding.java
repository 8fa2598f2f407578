/*
 * Binds the dialog_group_role_info layout: an ImageFilterView avatar, a gender image, a name
 * label, a person text and a close image inside a ShapeConstraintLayout root. bind looks up all
 * five children in order and, when each is found, stores them in final fields. The first absent
 * one is reported by resource name, and bind returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class DialogGroupRoleInfoBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * ImageFilterView from the ConstraintLayout utilities; bind only finds it, and nothing here sets
   * its image.
   */
  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final ShapeTextView name;

  @NonNull
  public final TextView personTxt;

  public DialogGroupRoleInfoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ImageView close, @NonNull ImageView gender,
      @NonNull ShapeTextView name, @NonNull TextView personTxt) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.gender = gender;
    this.name = name;
    this.personTxt = personTxt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupRoleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the parent only lends layout params. The root is added by addView
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogGroupRoleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_group_role_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupRoleInfoBinding bind(@NonNull View rootView) {
    int id;
    // With personTxt missing, the first four lookups succeed, the last break leaves id as
    // R.id.personTxt, and that name is reported.
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.name;
      ShapeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.personTxt;
      TextView personTxt = ViewBindings.findChildViewById(rootView, id);
      if (personTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ShapeConstraintLayout.
      return new DialogGroupRoleInfoBinding((ShapeConstraintLayout) rootView, avatar, close, gender,
          name, personTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
