/*
 * Binds the dialog_daily_check layout. inflate creates the tree and may attach it, and bind
 * resolves eight children by ID under a FrameLayout root. Five become fields: a ShapeTextView, two
 * ShapeButtons, an ImageView and a RecyclerView. check_days, content_layout and title are only
 * checked for presence. If any of the eight is absent, bind reports its resource name through
 * ErrorReporter.report and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class DialogDailyCheckBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView adFlag;

  @NonNull
  public final ShapeButton betEnergyButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ShapeButton doubleEnergyButton;

  /**
   * Resolved from list_day. The binding sets no adapter or layout manager on this list; it only
   * holds the reference.
   */
  @NonNull
  public final RecyclerView dayList;

  /**
   * betEnergyButton and doubleEnergyButton share a type, so their places in this call must match
   * bind's argument order.
   */
  public DialogDailyCheckBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView adFlag,
      @NonNull ShapeButton betEnergyButton, @NonNull ImageView closeImage,
      @NonNull ShapeButton doubleEnergyButton, @NonNull RecyclerView dayList) {
    this.rootView = rootView;
    this.adFlag = adFlag;
    this.betEnergyButton = betEnergyButton;
    this.closeImage = closeImage;
    this.doubleEnergyButton = doubleEnergyButton;
    this.dayList = dayList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout params; the root is not attached by this
    // call.
    View root = inflater.inflate(R.layout.dialog_daily_check, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Each lookup first writes id, so after a break id names the view that was not found.
    missingId: {
      id = R.id.ad_flag;
      ShapeTextView adFlag = ViewBindings.findChildViewById(rootView, id);
      if (adFlag == null) {
        break missingId;
      }

      id = R.id.bet_energy;
      ShapeButton betEnergyButton = ViewBindings.findChildViewById(rootView, id);
      if (betEnergyButton == null) {
        break missingId;
      }

      // check_days is required but never stored; bind drops it after this check.
      id = R.id.check_days;
      TextView checkDays = ViewBindings.findChildViewById(rootView, id);
      if (checkDays == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // content_layout is also required only for presence and has no field.
      id = R.id.content_layout;
      ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.double_energy;
      ShapeButton doubleEnergyButton = ViewBindings.findChildViewById(rootView, id);
      if (doubleEnergyButton == null) {
        break missingId;
      }

      id = R.id.list_day;
      RecyclerView dayList = ViewBindings.findChildViewById(rootView, id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogDailyCheckBinding((FrameLayout) rootView, adFlag, betEnergyButton,
          closeImage, doubleEnergyButton, dayList);
    }
    // Turns the ID into its resource name so the report identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
