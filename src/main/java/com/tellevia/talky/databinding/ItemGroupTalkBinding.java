/*
 * Binds the item_group_talk layout: a FrameLayout root holding an ImageFilterView image and a
 * ShapeView selection marker. inflate builds the tree and delegates to bind, which needs both
 * children before it returns a holder. A missing child is reported by ID and bind returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ItemGroupTalkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final ShapeView selectedView;

  public ItemGroupTalkBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView image,
      @NonNull ShapeView selectedView) {
    this.rootView = rootView;
    this.image = image;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ItemGroupTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the root joins the parent only through the addView
   * call.
   */
  public static ItemGroupTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * image is searched first, then selected. Example: if image exists but selected does not, id
   * holds R.id.selected and that ID is reported.
   */
  public static ItemGroupTalkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selected;
      ShapeView selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws if the layout's root has another type.
      return new ItemGroupTalkBinding((FrameLayout) rootView, image, selectedView);
    }
    // getResourceName renders the failing ID as text for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
