/*
 * Binds the layout_color_seekbar layout, a ConstraintLayout holding a ShapeFrameLayout dot, a
 * percent TextView, a Space and two ShapeViews with ids bottom and progress. bind requires all
 * five children before it builds the binding, while the binding's fields keep dot, percent and
 * space along with the root.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class LayoutColorSeekbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout dot;

  @NonNull
  public final TextView percent;

  @NonNull
  public final Space space;

  /**
   * Takes only the root and the three kept children; bottom and progress have no parameter here.
   */
  public LayoutColorSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout dot, @NonNull TextView percent, @NonNull Space space) {
    this.rootView = rootView;
    this.dot = dot;
    this.percent = percent;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; attaching, if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.layout_color_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block tracks the current id so a break reports exactly the first absent child,
    // checked in the order bottom, dot, percent, progress, space.
    missingId: {
      // bottom and progress are required children too: if either is missing, bind reports it and
      // returns null.
      id = R.id.bottom;
      ShapeView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.dot;
      ShapeFrameLayout dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress;
      ShapeView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutColorSeekbarBinding((ConstraintLayout) rootView, dot, percent, space);
    }
    // Turns the id into its resource name for the error report; null is returned afterwards.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
