/*
 * Binds the item_guest_add layout and exposes only its FrameLayout root. inflate creates the tree
 * and passes it to bind, which still checks that a child with ID image exists before it builds the
 * holder. Without that child, bind reports the ID and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeFrameLayout;

import unnamed.ErrorReporter;

public final class ItemGuestAddBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemGuestAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ItemGuestAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params; attaching happens through addView and only when
   * requested.
   */
  public static ItemGuestAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guest_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The image child is checked as a ShapeFrameLayout and then not kept, so a layout without it
   * makes bind fail even though the holder exposes only the root.
   */
  public static ItemGuestAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ShapeFrameLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a FrameLayout.
      return new ItemGuestAddBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
