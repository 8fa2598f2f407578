/*
 * Wraps the item_his_flex layout, whose single root view is a ShapeTextView, so the holder carries
 * just that root and bind does no child lookups.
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

public final class ItemHisFlexBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  public ItemHisFlexBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ItemHisFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own here; the addView call attaches the root only when
   * attachToParent is true.
   */
  public static ItemHisFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_his_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHisFlexBinding bind(@NonNull View rootView) {
    // A null root is reported through ErrorReporter.reportError and yields null instead of a
    // holder.
    if (rootView == null) {
      ErrorReporter.reportError("rootView");
      return null;
    }

    // The cast throws ClassCastException unless the layout's root is a ShapeTextView.
    return new ItemHisFlexBinding((ShapeTextView) rootView);
  }
}
