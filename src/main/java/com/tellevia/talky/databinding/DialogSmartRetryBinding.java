/*
 * Binds the dialog_smart_retry layout, which has a ConstraintLayout root, and exposes only the
 * button and close views to callers. bind walks seven required IDs in a fixed order. The first one
 * not found beneath the root stops the walk, and its resource name is reported before null is
 * returned. The inflate overloads build the view tree and then defer to bind, so every path goes
 * through that check.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class DialogSmartRetryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout button;

  @NonNull
  public final ImageView close;

  public DialogSmartRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout button, @NonNull ImageView close) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static DialogSmartRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets parent's layout params apply without attaching the view.
   * Attaching happens afterwards only on request, and then parent must be non-null.
   */
  public static DialogSmartRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_smart_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSmartRetryBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so a break leaves id holding the ID of the missing
    // view. For example, if both close and icon are absent, close is reported because it is
    // checked first.
    missingId: {
      // anchor, background, bottom, contentTxt and icon are only checked for presence and are not
      // kept in the binding.
      id = R.id.anchor;
      Space anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.background;
      ShapeView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom;
      Space bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.button;
      ShapeLinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentTxt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type would
      // throw ClassCastException.
      return new DialogSmartRetryBinding((ConstraintLayout) rootView, button, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
