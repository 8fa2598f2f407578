/*
 * Binds the error-state layout: a ConstraintLayout root exposing an action button and an icon.
 * inflate creates the root detached, adds it to the parent when asked, and calls bind. bind checks
 * for the btn, icon and text ids in that order, and builds the binding only when all three are
 * found. On the first missing id, the resource name is reported through ErrorReporter and null is
 * returned.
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

import unnamed.ErrorReporter;

public final class LayoutStateErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton actionButton;

  @NonNull
  public final ImageView iconImage;

  public LayoutStateErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton actionButton, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      ShapeButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The text view is required for bind to succeed. If it is absent, the report names the text
      // id and no binding is made, even though the button and icon were found.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutStateErrorBinding((ConstraintLayout) rootView, actionButton, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
