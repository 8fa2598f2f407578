/*
 * Binds the layout_moment_icon_rotation layout, a FrameLayout root holding two ImageViews, back
 * and front. bind looks up back first, then front, and returns the binding only when both exist.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class LayoutMomentIconRotationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView front;

  /**
   * Stores the root and both image views without checks.
   */
  public LayoutMomentIconRotationBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView front) {
    this.rootView = rootView;
    this.back = back;
    this.front = front;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentIconRotationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentIconRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false regardless of the flag; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_moment_icon_rotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentIconRotationBinding bind(@NonNull View rootView) {
    int id;
    // The id of each search is kept in id; if back is missing, front is not searched and back is
    // the one reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.front;
      ImageView front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new LayoutMomentIconRotationBinding((FrameLayout) rootView, back, front);
    }
    // Converts the failing id to its resource name for the report and returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
