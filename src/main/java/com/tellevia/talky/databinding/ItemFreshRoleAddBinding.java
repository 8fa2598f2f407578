/*
 * Wraps the item_fresh_role_add layout, whose root LinearLayout is its only bound view, so bind
 * needs no child lookups.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ItemFreshRoleAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemFreshRoleAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ItemFreshRoleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only lends layout params and the root stays detached.
   */
  public static ItemFreshRoleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fresh_role_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFreshRoleAddBinding bind(@NonNull View rootView) {
    // A null root is passed to ErrorReporter.reportError and yields null instead of a holder. Any
    // other root is cast to LinearLayout, which throws if the layout's root has a different type.
    if (rootView == null) {
      ErrorReporter.reportError("rootView");
      return null;
    }

    return new ItemFreshRoleAddBinding((LinearLayout) rootView);
  }
}
