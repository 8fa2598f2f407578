/*
 * Binds the empty-state layout: a ConstraintLayout root with an action button, an icon and a text
 * view. The inflate overloads produce a detached root, optionally add it to the parent, and pass
 * it to bind. bind looks up the btn, icon and text ids and builds the binding only if all three
 * exist. Otherwise it reports the missing name through ErrorReporter and returns null.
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

public final class LayoutStateEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textView;

  /**
   * Takes the icon and text first, then the root and button, unlike the field order. bind passes
   * arguments in this order, so any direct caller must follow the parameter list rather than the
   * field list.
   */
  public LayoutStateEmptyBinding(@NonNull ImageView iconImage, @NonNull TextView textView,
      @NonNull ConstraintLayout rootView, @NonNull ShapeButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_state_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids btn, icon and text are exposed under the field names actionButton,
      // iconImage and textView.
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

      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutStateEmptyBinding(iconImage, textView, (ConstraintLayout) rootView,
          actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
