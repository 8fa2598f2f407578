/*
 * Turns the item_energy_recharge layout into a holder of typed view references. inflate builds the
 * view tree, can add it to a parent, and passes the root to bind. bind searches the tree for each
 * required child by ID and builds the holder only when every search succeeds; otherwise it reports
 * the first missing ID and returns null. All fields are final and set once in the constructor, so
 * a holder always points at one inflated tree.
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
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;

import unnamed.ErrorReporter;

public final class ItemEnergyRechargeBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout buyButton;

  @NonNull
  public final TextView energyText;

  @NonNull
  public final TextView offText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  public ItemEnergyRechargeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeLinearLayout buyButton, @NonNull TextView energyText,
      @NonNull TextView offText, @NonNull TextView oldPriceText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.energyText = energyText;
    this.offText = offText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  public static ItemEnergyRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEnergyRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false stops the inflater from
    // attaching, so attachment happens only through the addView call below.
    View root = inflater.inflate(R.layout.item_energy_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before it searches, so a break leaves id naming exactly the child that was
   * absent. Example: btn_buy and energy are found but flash is not, so id equals R.id.flash and
   * the report names that resource.
   */
  public static ItemEnergyRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_buy;
      ShapeLinearLayout buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.energy;
      TextView energyText = ViewBindings.findChildViewById(rootView, id);
      if (energyText == null) {
        break missingId;
      }

      id = R.id.flash;
      // bind fails if this child is absent, although the holder keeps no reference to it.
      ImageView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.off;
      TextView offText = ViewBindings.findChildViewById(rootView, id);
      if (offText == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShapeConstraintLayout.
      return new ItemEnergyRechargeBinding((ShapeConstraintLayout) rootView, buyButton, energyText,
          offText, oldPriceText, priceText);
    }
    // getResourceName gives the failing ID in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
