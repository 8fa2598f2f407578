/*
 * Binds the item_light_card layout: a ShapeFrameLayout root with a card image and a delete icon.
 * inflate creates the views and passes the root to bind. bind requires card, then delete, and
 * builds the binding only when both exist. Otherwise it reports the missing id's resource name and
 * returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeFrameLayout;

import unnamed.ErrorReporter;

public final class ItemLightCardBinding implements ViewBinding {
  @NonNull
  public final ShapeFrameLayout rootView;

  @NonNull
  public final ImageFilterView card;

  @NonNull
  public final ImageView delete;

  /**
   * Parameters come in the order delete, card, root, the reverse of the field declarations.
   * Callers must keep the two image views in these positions, since both are image views and a
   * swapped pair would not be caught by type.
   */
  public ItemLightCardBinding(@NonNull ImageView delete, @NonNull ImageFilterView card,
      @NonNull ShapeFrameLayout rootView) {
    this.rootView = rootView;
    this.card = card;
    this.delete = delete;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the result the inflated root; a true flag then adds it by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_light_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLightCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id always holds the lookup in progress, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.card;
      ImageFilterView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Arguments follow the constructor's delete, card, root order. A root that is not a
      // ShapeFrameLayout throws ClassCastException.
      return new ItemLightCardBinding(delete, card, (ShapeFrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
