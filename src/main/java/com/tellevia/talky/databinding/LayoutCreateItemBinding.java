/*
 * Binds the layout_create_item layout, whose root is a ShapeConstraintLayout holding an arrow
 * ImageView, a ShapeTextView content, an icon and a title. bind checks the four children by id in
 * that order and constructs the binding from the root and three of them; any absent child makes it
 * report the id and return null.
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
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class LayoutCreateItemBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Stores root, content, icon and title in the matching fields with no checks.
   */
  public LayoutCreateItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView content, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since a true attachToParent with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // arrow is required: a layout without it fails binding at this first step and no later child
      // is searched.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      ShapeTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ShapeConstraintLayout fails if bind gets a different root type.
      return new LayoutCreateItemBinding((ShapeConstraintLayout) rootView, content, icon, title);
    }
    // id still holds the value of the failing lookup, e.g. R.id.icon if only icon is absent, so
    // the report names that view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
