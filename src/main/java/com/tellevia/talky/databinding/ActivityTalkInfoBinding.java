/*
 * Binds the profile-edit layout R.layout.activity_talk_info to typed fields, following the same
 * flow as the other bindings in this package. inflate builds the tree and hands its root to bind.
 * bind checks ten children by id, in order, then constructs the binding. If any child is missing,
 * bind reports that id's resource name and returns null. The root must be a LinearLayout, because
 * bind casts it to that class.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeEditText;
import com.bravonor.shape.widget.ShapeRadioButton;

import unnamed.ErrorReporter;

/**
 * Each field is final and set once in the constructor, so an instance always points at the one
 * tree it was bound to.
 */
public final class ActivityTalkInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapeEditText desc;

  @NonNull
  public final ShapeRadioButton female;

  @NonNull
  public final ShapeRadioButton male;

  @NonNull
  public final TextView nameCount;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final ShapeRadioButton other;

  @NonNull
  public final ShapeButton save;

  @NonNull
  public final Space space;

  @NonNull
  public final FrameLayout top;

  /**
   * Stores references without checking them; within this class, bind calls it only after each
   * argument has passed its null check.
   */
  public ActivityTalkInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ShapeEditText desc, @NonNull ShapeRadioButton female,
      @NonNull ShapeRadioButton male, @NonNull TextView nameCount, @NonNull EditText nickname,
      @NonNull ShapeRadioButton other, @NonNull ShapeButton save, @NonNull Space space,
      @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.back = back;
    this.desc = desc;
    this.female = female;
    this.male = male;
    this.nameCount = nameCount;
    this.nickname = nickname;
    this.other = other;
    this.save = save;
    this.space = space;
    this.top = top;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ActivityTalkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTalkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams here; attaching happens below, and only
    // when requested.
    View root = inflater.inflate(R.layout.activity_talk_info, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up back, desc, female, male, name_count, nickname, other, save, space and top, in that
   * order, stopping at the first that is absent.
   */
  public static ActivityTalkInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break carries control past the constructor call to the reporting code, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.desc;
      ShapeEditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.female;
      ShapeRadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      ShapeRadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityTalkInfoBinding((LinearLayout) rootView, back, desc, female, male,
          nameCount, nickname, other, save, space, top);
    }
    // Example: if the nickname lookup fails, id is R.id.nickname and the reported name ends in
    // ":id/nickname".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    // Callers of bind and of both inflate methods receive this null whenever a required child is
    // missing and reportError returns.
    return null;
  }
}
