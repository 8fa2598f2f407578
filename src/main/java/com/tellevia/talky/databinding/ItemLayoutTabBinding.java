/*
 * Binds the item_layout_tab layout, exposing only its FrameLayout root. inflate creates the views
 * and passes the root to bind. bind checks for the title child before constructing the binding. If
 * the title is absent, its resource name is reported and null is returned.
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

public final class ItemLayoutTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemLayoutTabBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the inflated root as the result. A true attachToParent then adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLayoutTabBinding bind(@NonNull View rootView) {
    // The title child is required even though no field keeps it.
    int id;
    missingId: {
      id = R.id.title;
      ShapeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor takes only the FrameLayout, so the title is reachable only by searching
      // the root. A non-FrameLayout root throws ClassCastException here.
      return new ItemLayoutTabBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
