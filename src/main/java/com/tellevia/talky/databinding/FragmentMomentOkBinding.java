/*
 * Binds the fragment_moment_ok layout. inflate builds the view tree and passes its root to bind,
 * which looks up eight child views in a fixed order and stores every one of them with the root.
 * The first id that is not found stops the lookups and is reported through ErrorReporter by its
 * resource name, and bind then returns null. The class exposes the views as final fields and does
 * no other work with them.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;

import eightbitlab.com.blurview.BlurView;

import unnamed.ErrorReporter;

public final class FragmentMomentOkBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView back;

  public final BlurView blurView;

  public final ShapeLinearLayout confirm;

  public final ShapeButton custom;

  /**
   * Bound from the id imageView, not from an id named image, so the field name and the layout id
   * differ.
   */
  public final ImageView image;

  public final RecyclerView listView;

  public final ShapeTextView price;

  public final ShapeLinearLayout report;

  public FragmentMomentOkBinding(ConstraintLayout rootView, ImageView back,
      BlurView blurView, ShapeLinearLayout confirm, ShapeButton custom,
      ImageView image, RecyclerView listView, ShapeTextView price,
      ShapeLinearLayout report) {
    this.rootView = rootView;
    this.back = back;
    this.blurView = blurView;
    this.confirm = confirm;
    this.custom = custom;
    this.image = image;
    this.listView = listView;
    this.price = price;
    this.report = report;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMomentOkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMomentOkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params, and attaching is
    // done below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_moment_ok, parent, false);
    if (attachToParent) {
      // This runs before bind, so the root stays in parent even if bind then returns null.
      parent.addView(root);
    }
    return bind(root);
  }

  // Returns null after reporting the first required child view that is missing.
  public static FragmentMomentOkBinding bind(View rootView) {
    // Holds the id being looked up. For example, in a layout that lacks confirm, back and blurView
    // are found, and the break leaves id at R.id.confirm for the report.
    int id;
    // Any failed lookup jumps past the return at the end of this block to the reporting code.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShapeLinearLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.custom;
      ShapeButton custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.price;
      ShapeTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.report;
      ShapeLinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // All eight views are non-null here. The cast requires the root to be a ConstraintLayout.
      return new FragmentMomentOkBinding((ConstraintLayout) rootView, back, blurView, confirm,
          custom, image, listView, price, report);
    }
    // Gives the missing id's resource name so the report names the view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
