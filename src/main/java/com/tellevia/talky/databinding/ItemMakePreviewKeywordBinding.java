/*
 * Binds the item_make_preview_keyword layout, a FrameLayout root with one ShapeTextView named
 * item. inflate creates the views and passes the root to bind. bind requires that child. If it is
 * absent, bind reports its resource name and returns null.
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
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemMakePreviewKeywordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView item;

  public ItemMakePreviewKeywordBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakePreviewKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakePreviewKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters, but the inflater returns the new root
    // instead of the parent because it does not attach. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_make_preview_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMakePreviewKeywordBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // With one required child, this block either constructs the binding or breaks with id set to
    // the item id.
    missingId: {
      id = R.id.item;
      ShapeTextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; any other type throws ClassCastException.
      return new ItemMakePreviewKeywordBinding((FrameLayout) rootView, item);
    }
    // The message carries a package:type/entry name built by getResourceName, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
