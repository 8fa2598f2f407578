/*
 * Binds the dialog_energy_recharge layout to typed fields. The inflate overloads create the tree,
 * and bind resolves nine child IDs in order, stopping at the first absent one. When every child
 * resolves, the root and eight of the children go into a new instance whose fields never change,
 * and getRoot returns that ShapeConstraintLayout for use as the content view. A missing child is
 * reported by its resource name, and bind then returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class DialogEnergyRechargeBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Lottie animation view found by activity_icon; bind only finds it, so loading and playing an
   * animation is left to the caller.
   */
  @NonNull
  public final LottieAnimationView activityIcon;

  @NonNull
  public final ShapeTextView adFlag;

  @NonNull
  public final ShapeTextView balance;

  @NonNull
  public final ShapeButton btnAd;

  @NonNull
  public final ShapeView coverLimit;

  /**
   * RecyclerView found by list_energy; no adapter or layout manager is set here, so the caller
   * must attach them before it shows any items.
   */
  @NonNull
  public final RecyclerView listEnergy;

  @NonNull
  public final ImageView orderFeedback;

  @NonNull
  public final ImageView refreshBalance;

  public DialogEnergyRechargeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LottieAnimationView activityIcon, @NonNull ShapeTextView adFlag,
      @NonNull ShapeTextView balance, @NonNull ShapeButton btnAd, @NonNull ShapeView coverLimit,
      @NonNull RecyclerView listEnergy, @NonNull ImageView orderFeedback,
      @NonNull ImageView refreshBalance) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.adFlag = adFlag;
    this.balance = balance;
    this.btnAd = btnAd;
    this.coverLimit = coverLimit;
    this.listEnergy = listEnergy;
    this.orderFeedback = orderFeedback;
    this.refreshBalance = refreshBalance;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root's layout attributes have no container to
   * resolve against, and the view is left detached.
   */
  @NonNull
  public static DialogEnergyRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnergyRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_energy_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnergyRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and id is set before each one so the report names the first
      // missing child. If btn_ad and title were both absent, only btn_ad would be reported.
      id = R.id.activity_icon;
      LottieAnimationView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.ad_flag;
      ShapeTextView adFlag = ViewBindings.findChildViewById(rootView, id);
      if (adFlag == null) {
        break missingId;
      }

      id = R.id.balance;
      ShapeTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btn_ad;
      ShapeButton btnAd = ViewBindings.findChildViewById(rootView, id);
      if (btnAd == null) {
        break missingId;
      }

      id = R.id.cover_limit;
      ShapeView coverLimit = ViewBindings.findChildViewById(rootView, id);
      if (coverLimit == null) {
        break missingId;
      }

      id = R.id.list_energy;
      RecyclerView listEnergy = ViewBindings.findChildViewById(rootView, id);
      if (listEnergy == null) {
        break missingId;
      }

      id = R.id.order_feedback;
      ImageView orderFeedback = ViewBindings.findChildViewById(rootView, id);
      if (orderFeedback == null) {
        break missingId;
      }

      id = R.id.refresh_balance;
      ImageView refreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (refreshBalance == null) {
        break missingId;
      }

      // title must exist for bind to succeed, but it is not passed to the constructor and no field
      // keeps it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogEnergyRechargeBinding((ShapeConstraintLayout) rootView, activityIcon, adFlag,
          balance, btnAd, coverLimit, listEnergy, orderFeedback, refreshBalance);
    }
    // Runs only after a break; getResourceName expands id into its package:type/entry name for the
    // message passed to ErrorReporter.report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
