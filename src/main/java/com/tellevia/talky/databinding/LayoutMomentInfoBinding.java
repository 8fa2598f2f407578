/*
 * Wraps the moment-info layout so callers reach its six child views through typed final fields
 * instead of repeated lookups. inflate adds the layout's views straight into a required parent and
 * then runs bind on that parent, so the parent itself becomes the root. bind looks each child up
 * by id in a fixed order and builds the object only when every one is found. On the first miss it
 * reports the missing resource name through ErrorReporter and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeFrameLayout;

import unnamed.ErrorReporter;

public final class LayoutMomentInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ShapeFrameLayout back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageFilterView flipButton;

  @NonNull
  public final ImageFilterView front;

  @NonNull
  public final Space holder;

  @NonNull
  public final RecyclerView list;

  /**
   * Only assigns and performs no lookups, so bind is the path that ties each argument to a view
   * found under rootView.
   */
  public LayoutMomentInfoBinding(@NonNull View rootView, @NonNull ShapeFrameLayout back,
      @NonNull ImageView close, @NonNull ImageFilterView flipButton,
      @NonNull ImageFilterView front, @NonNull Space holder, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.flipButton = flipButton;
    this.front = front;
    this.holder = holder;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent, which is why
    // bind receives parent rather than the returned view.
    if (parent != null) {
      inflater.inflate(R.layout.layout_moment_info, parent);
      return bind(parent);
    }
    // With a null parent nothing is inflated; the string "parent" is passed to
    // ErrorReporter.report and null is returned.
    ErrorReporter.report("parent");
    return null;
  }

  @NonNull
  public static LayoutMomentInfoBinding bind(@NonNull View rootView) {
    int id;
    // The id variable keeps the last id tried, so a break lands below with the id of the first
    // missing view. For example, if back is found but close is not, the report names close and the
    // later lookups never run.
    missingId: {
      id = R.id.back;
      ShapeFrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flipButton;
      ImageFilterView flipButton = ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.front;
      ImageFilterView front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.holder;
      Space holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new LayoutMomentInfoBinding(rootView, back, close, flipButton, front, holder, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
