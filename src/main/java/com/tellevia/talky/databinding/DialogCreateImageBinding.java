/*
 * Binds the dialog_create_image layout. inflate creates the tree and may attach it, then bind
 * checks four children by ID. Beside the ShapeConstraintLayout root it keeps only the two
 * ShapeButtons. body and title must exist but are not stored. At the first missing ID, bind
 * reports its resource name through ErrorReporter.report and returns null.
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

public final class DialogCreateImageBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Resolved from the ID btn_ok.
   */
  @NonNull
  public final ShapeButton confirmButton;

  /**
   * Resolved from the ID btn_task.
   */
  @NonNull
  public final ShapeButton taskButton;

  /**
   * Both buttons share a type, so the argument order decides which field holds which button.
   */
  public DialogCreateImageBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton confirmButton, @NonNull ShapeButton taskButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.taskButton = taskButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root stays detached here.
    View root = inflater.inflate(R.layout.dialog_create_image, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // After a break, id holds the first ID that was not found.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ShapeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btn_task;
      ShapeButton taskButton = ViewBindings.findChildViewById(rootView, id);
      if (taskButton == null) {
        break missingId;
      }

      // Here title is assigned to an ImageView, so a view of another type under this ID fails that
      // cast, even though the result is discarded.
      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShapeConstraintLayout.
      return new DialogCreateImageBinding((ShapeConstraintLayout) rootView, confirmButton,
          taskButton);
    }
    // The missing view's resource name is built for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
