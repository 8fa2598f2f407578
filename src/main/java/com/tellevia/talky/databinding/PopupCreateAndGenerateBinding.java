/*
 * Binds the create-and-generate popup layout, exposing only its ShapeLinearLayout root. inflate
 * creates the root without attaching, adds it to the parent when attachToParent is true, and calls
 * bind. bind requires the create_role and image_generate views, checked in that order. The first
 * missing one is reported by resource name through ErrorReporter and null is returned; otherwise
 * the root is cast and wrapped.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class PopupCreateAndGenerateBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  public PopupCreateAndGenerateBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCreateAndGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCreateAndGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_create_and_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCreateAndGenerateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When create_role is missing, image_generate is never looked up and the report names
      // create_role.
      id = R.id.create_role;
      ShapeTextView createRole = ViewBindings.findChildViewById(rootView, id);
      if (createRole == null) {
        break missingId;
      }

      id = R.id.image_generate;
      ShapeTextView imageGenerate = ViewBindings.findChildViewById(rootView, id);
      if (imageGenerate == null) {
        break missingId;
      }

      return new PopupCreateAndGenerateBinding((ShapeLinearLayout) rootView);
    }
    // Reached only through a break. Here id is the failing lookup's resource id, which
    // getResourceName turns into its full package:type/entry name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
