/*
 * Binds the item_life_dialog layout, whose root is itself a ShapeTextView, so no child lookups
 * happen. inflate creates the view and passes it to bind, which null-checks and casts the root.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemLifeDialogBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  public ItemLifeDialogBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the ShapeTextView itself, which bind casts. A true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_life_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLifeDialogBinding bind(@NonNull View rootView) {
    // A null root is reported with the bare text rootView and gives null instead of a binding.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    // The layout root must be a ShapeTextView; any other type throws ClassCastException.
    return new ItemLifeDialogBinding((ShapeTextView) rootView);
  }
}
