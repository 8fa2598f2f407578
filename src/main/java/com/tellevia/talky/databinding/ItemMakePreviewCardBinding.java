/*
 * Binds the item_make_preview_card layout, a FrameLayout root with a single image view. inflate
 * creates the views and passes the root to bind. bind requires the image child. If it is absent,
 * bind reports the image id's resource name and returns null.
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

import unnamed.ErrorReporter;

public final class ItemMakePreviewCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageFilterView image;

  public ItemMakePreviewCardBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakePreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakePreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters, but the inflater returns the new root
    // instead of the parent because it does not attach. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_make_preview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMakePreviewCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // With one required child, this block either constructs the binding or breaks with id set to
    // the image id.
    missingId: {
      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; any other type throws ClassCastException.
      return new ItemMakePreviewCardBinding((FrameLayout) rootView, image);
    }
    // The message carries a package:type/entry name built by getResourceName, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
