/*
 * Binds the dialog_abandon_activity layout. inflate builds the tree and may attach it, then bind
 * finds the children by ID. It wraps the root ConstraintLayout together with two TextViews and two
 * ShapeButtons. bind also requires a background ImageView, which it checks but does not keep. A
 * missing child makes bind report that view's resource name through ErrorReporter.report and
 * return null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;

import unnamed.ErrorReporter;

public final class DialogAbandonActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * The field names differ from the layout IDs: content becomes contentText, get becomes
   * confirmButton, give_up becomes giveUpButton and price becomes priceText.
   */
  @NonNull
  public final ShapeButton confirmButton;

  @NonNull
  public final ShapeButton giveUpButton;

  @NonNull
  public final TextView priceText;

  /**
   * confirmButton and giveUpButton share a type, as do contentText and priceText, so swapping
   * arguments would compile but bind the wrong views.
   */
  public DialogAbandonActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull ShapeButton confirmButton,
      @NonNull ShapeButton giveUpButton, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.confirmButton = confirmButton;
    this.giveUpButton = giveUpButton;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbandonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbandonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params; the root is not attached at this
    // point.
    View root = inflater.inflate(R.layout.dialog_abandon_activity, parent, false);
    // If attachToParent is true, parent must be non-null. Attaching here keeps bind working on the
    // layout root and not on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbandonActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Because id is assigned before every lookup, the value left after a break names the view that
    // was not found.
    missingId: {
      // background must be present for bind to succeed, yet it is dropped after this check, so the
      // binding has no field for it.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.get;
      ShapeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.give_up;
      ShapeButton giveUpButton = ViewBindings.findChildViewById(rootView, id);
      if (giveUpButton == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogAbandonActivityBinding((ConstraintLayout) rootView, contentText,
          confirmButton, giveUpButton, priceText);
    }
    // The numeric ID is turned into its resource name so the report shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
