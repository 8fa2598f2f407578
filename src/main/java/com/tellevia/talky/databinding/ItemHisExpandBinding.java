/*
 * Wraps the item_his_expand layout, whose whole tree is a single ImageView root, so bind only
 * checks for null and casts.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ItemHisExpandBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ItemHisExpandBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ItemHisExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent supplies layout params only and the ImageView stays
   * detached.
   */
  public static ItemHisExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_his_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHisExpandBinding bind(@NonNull View rootView) {
    // A null root is passed to ErrorReporter.reportError and bind returns null instead of a
    // holder.
    if (rootView == null) {
      ErrorReporter.reportError("rootView");
      return null;
    }

    // Casting to ImageView throws if the layout's root is of another type.
    return new ItemHisExpandBinding((ImageView) rootView);
  }
}
