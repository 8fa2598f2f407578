/*
 * Binds the settings screen's layout to typed view fields. inflate builds the tree from
 * R.layout.activity_set and passes its root to bind. bind checks thirteen ids in a fixed order,
 * stops at the first one it cannot find, and reports that id before returning null. On success it
 * returns a binding holding the root and twelve child views. Every field is final and non-null
 * once built, and getRoot hands back the ConstraintLayout root for use as the screen's content
 * view.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView animSwitch;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapeLinearLayout bindEmail;

  @NonNull
  public final ShapeTextView deleteAccount;

  @NonNull
  public final TextView email;

  @NonNull
  public final ShapeTextView genderSwitch;

  @NonNull
  public final ShapeButton logOut;

  @NonNull
  public final ShapeTextView password;

  @NonNull
  public final ShapeTextView privacy;

  @NonNull
  public final ShapeTextView terms;

  @NonNull
  public final ShapeTextView ump;

  @NonNull
  public final TextView version;

  public ActivitySetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView animSwitch, @NonNull ImageView back,
      @NonNull ShapeLinearLayout bindEmail, @NonNull ShapeTextView deleteAccount,
      @NonNull TextView email, @NonNull ShapeTextView genderSwitch, @NonNull ShapeButton logOut,
      @NonNull ShapeTextView password, @NonNull ShapeTextView privacy,
      @NonNull ShapeTextView terms, @NonNull ShapeTextView ump, @NonNull TextView version) {
    this.rootView = rootView;
    this.animSwitch = animSwitch;
    this.back = back;
    this.bindEmail = bindEmail;
    this.deleteAccount = deleteAccount;
    this.email = email;
    this.genderSwitch = genderSwitch;
    this.logOut = logOut;
    this.password = password;
    this.privacy = privacy;
    this.terms = terms;
    this.ump = ump;
    this.version = version;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and no attachment, so the caller decides where the returned root
   * goes.
   */
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root itself, which bind
    // needs; when the caller asks, the root is then attached by addView.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the reporting code below without
    // nested ifs.
    missingId: {
      id = R.id.animSwitch;
      ShapeTextView animSwitch = ViewBindings.findChildViewById(rootView, id);
      if (animSwitch == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bind_email;
      ShapeLinearLayout bindEmail = ViewBindings.findChildViewById(rootView, id);
      if (bindEmail == null) {
        break missingId;
      }

      id = R.id.delete_account;
      ShapeTextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.genderSwitch;
      ShapeTextView genderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (genderSwitch == null) {
        break missingId;
      }

      id = R.id.log_out;
      ShapeButton logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.password;
      ShapeTextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.privacy;
      ShapeTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.terms;
      ShapeTextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // top_layout is required: if it is missing, binding fails. It is not passed to the
      // constructor, so callers cannot reach it through this binding.
      id = R.id.top_layout;
      ShapeLinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ump;
      ShapeTextView ump = ViewBindings.findChildViewById(rootView, id);
      if (ump == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Unlike the search binding, the root is cast only after every lookup succeeded, so a
      // missing view is reported even when the root has another type; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ActivitySetBinding((ConstraintLayout) rootView, animSwitch, back, bindEmail,
          deleteAccount, email, genderSwitch, logOut, password, privacy, terms, ump, version);
    }
    // Example: if every view up to privacy exists but terms is missing, id equals R.id.terms, so
    // the message ends with the terms view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Callers must check for null, since the failure has already been reported rather than thrown.
    return null;
  }
}
