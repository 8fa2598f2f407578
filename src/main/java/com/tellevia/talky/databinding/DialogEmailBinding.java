/*
 * Binds the dialog_email layout. inflate creates the tree and may attach it, then bind resolves
 * seven children by ID. It wraps the ShapeConstraintLayout root with five of them: an ImageView,
 * two ShapeEditText inputs, a ShapeCheckBox and a ShapeButton. contentLL and icon must be present
 * but are not kept. The first missing ID is reported through ErrorReporter.report, and bind
 * returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeCheckBox;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeEditText;
import com.bravonor.shape.widget.ShapeLinearLayout;

import unnamed.ErrorReporter;

public final class DialogEmailBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * Resolved from the ID email.
   */
  @NonNull
  public final ShapeEditText emailInput;

  /**
   * Shares its type with emailInput, so the constructor and bind must keep email before password
   * to avoid swapping the two fields.
   */
  @NonNull
  public final ShapeEditText passwordInput;

  /**
   * The binding only stores this checkbox. Nothing here connects it to passwordInput.
   */
  @NonNull
  public final ShapeCheckBox pwdVisibleCheck;

  @NonNull
  public final ShapeButton saveButton;

  /**
   * The argument order must match the call at the end of bind.
   */
  public DialogEmailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ShapeEditText emailInput,
      @NonNull ShapeEditText passwordInput, @NonNull ShapeCheckBox pwdVisibleCheck,
      @NonNull ShapeButton saveButton) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.pwdVisibleCheck = pwdVisibleCheck;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while the root stays unattached.
    View root = inflater.inflate(R.layout.dialog_email, parent, false);
    // If attachToParent is true, parent must be non-null. Attaching by hand keeps the layout root
    // as bind's input.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // id keeps the last ID tried, which is the missing one after a break.
    missingId: {
      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // contentLL and, further down, icon are needed for bind to succeed but get no fields.
      id = R.id.contentLL;
      ShapeLinearLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.email;
      ShapeEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.password;
      ShapeEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.pwd_visible;
      ShapeCheckBox pwdVisibleCheck = ViewBindings.findChildViewById(rootView, id);
      if (pwdVisibleCheck == null) {
        break missingId;
      }

      id = R.id.save;
      ShapeButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShapeConstraintLayout.
      return new DialogEmailBinding((ShapeConstraintLayout) rootView, closeImage, emailInput,
          passwordInput, pwdVisibleCheck, saveButton);
    }
    // Resolves the missing ID to its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Callers get null rather than an exception when a view is missing.
    return null;
  }
}
