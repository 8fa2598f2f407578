/*
 * Binds the item_speech layout, whose root is itself a ShapeTextView with no child views to look
 * up, so the binding holds just that root.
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

public final class ItemSpeechBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  public ItemSpeechBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechBinding bind(@NonNull View rootView) {
    // A null root is reported with the text rootView and yields null; a non-null view that is not
    // a ShapeTextView fails the cast below with ClassCastException.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    return new ItemSpeechBinding((ShapeTextView) rootView);
  }
}
