/*
 * Binds the dialog_app_alert layout. inflate creates the tree and may attach it, and bind resolves
 * six children by ID. Only contentTxt, left, right and title become fields. contentLL and icon are
 * looked up only to confirm that they exist. If any of the six is absent, bind reports its
 * resource name through ErrorReporter.report and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class DialogAppAlertBinding implements ViewBinding {
  /**
   * The root is a ShapeConstraintLayout. contentLL is a separate ShapeConstraintLayout child,
   * which bind checks but does not store.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView contentText;

  @NonNull
  public final ShapeButton leftButton;

  @NonNull
  public final ShapeButton rightButton;

  @NonNull
  public final TextView titleText;

  /**
   * leftButton and rightButton share a type, so their order here must match the call at the end of
   * bind.
   */
  public DialogAppAlertBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView contentText, @NonNull ShapeButton leftButton,
      @NonNull ShapeButton rightButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent only for its layout params; it is not attached
    // yet.
    View root = inflater.inflate(R.layout.dialog_app_alert, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // After a break, id holds the ID of the first view the search did not find.
    missingId: {
      // Checked before contentTxt, so when both are missing the report names contentLL.
      id = R.id.contentLL;
      ShapeConstraintLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.contentTxt;
      ShapeTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // icon is required for bind to succeed, but the binding keeps no field for it.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left;
      ShapeButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right;
      ShapeButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShapeConstraintLayout.
      return new DialogAppAlertBinding((ShapeConstraintLayout) rootView, contentText, leftButton,
          rightButton, titleText);
    }
    // The resource name, not the raw integer, goes into the reported message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
