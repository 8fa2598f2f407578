/*
 * Binds dialog_smart_start, whose root is a ShapeConstraintLayout, and keeps only the left and
 * right buttons. bind requires six child IDs and tries them in a fixed order. It returns null
 * after reporting the first one that is absent. The inflate overloads create the view tree and
 * always pass through bind.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;

import unnamed.ErrorReporter;

public final class DialogSmartStartBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton left;

  @NonNull
  public final ShapeButton right;

  public DialogSmartStartBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton left, @NonNull ShapeButton right) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static DialogSmartStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional. With attachToParent false it only contributes layout params. With true it
   * must exist, because the root is added to it after inflation.
   */
  public static DialogSmartStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_smart_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSmartStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLL, contentTxt, icon and t2 must be present but are not stored, so the binding
      // fails if the layout drops any of them.
      id = R.id.contentLL;
      ShapeConstraintLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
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

      id = R.id.left;
      ShapeButton left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      ShapeButton right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      return new DialogSmartStartBinding((ShapeConstraintLayout) rootView, left, right);
    }
    // Reached only through a break, when id names the lookup that failed. getResourceName turns id
    // into the full resource name for the report, and the caller gets null instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
