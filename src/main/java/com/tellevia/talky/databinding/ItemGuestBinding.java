/*
 * Binds the item_guest layout: a FrameLayout root with an image, a remove icon and a ShapeView
 * stroke. inflate creates the tree and calls bind, which looks up the three children in order and
 * builds the holder only if all are found. A missing child is reported by its resource name and
 * bind returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ItemGuestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final ShapeView strokeView;

  public ItemGuestBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView image,
      @NonNull ImageView removeButton, @NonNull ShapeView strokeView) {
    this.rootView = rootView;
    this.image = image;
    this.removeButton = removeButton;
    this.strokeView = strokeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater gets false, the root is attached only by the addView below, when
   * attachToParent is true.
   */
  public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order is image, remove, stroke, and the first absent child stops it. Example: image
   * and remove are found but stroke is not, so id equals R.id.stroke and that is the ID reported.
   */
  public static ItemGuestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.stroke;
      ShapeView strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the root is another view type.
      return new ItemGuestBinding((FrameLayout) rootView, image, removeButton, strokeView);
    }
    // The failing ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
