/*
 * Binds the item_light_album layout: a ConstraintLayout root holding a count label, an image and a
 * name text. inflate creates the views and passes the root to bind. bind looks up count, image and
 * name in that order and constructs the binding only if all three exist. Otherwise it reports the
 * first missing id's resource name and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemLightAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView count;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final TextView name;

  public ItemLightAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView count,
      @NonNull ImageFilterView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.count = count;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters, but attaching is left to the check below
    // so the inflated root comes back. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_light_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLightAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id is reassigned before each lookup, so whichever check fails leaves it naming that child
    // for the report.
    missingId: {
      id = R.id.count;
      ShapeTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new ItemLightAlbumBinding((ConstraintLayout) rootView, count, image, name);
    }
    // For example, if image is missing, count has already been found, id holds the image id, and
    // the message ends in its package:id/image style name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
