/*
 * Binds the item_large_photo layout: a ConstraintLayout root with a BlurView, a zoomable
 * PhotoView, and an unlock overlay made of unlock_layout, unlock_btn and unlock_txt. inflate
 * creates the views and passes the root to bind. bind checks six child ids in order and constructs
 * the binding from five of them. The first absent id is reported by resource name, and null is
 * returned.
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
import com.github.chrisbanes.photoview.PhotoView;
import com.bravonor.shape.widget.ShapeTextView;

import eightbitlab.com.blurview.BlurView;

import unnamed.ErrorReporter;

public final class ItemLargePhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blur;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final ShapeTextView unlockBtn;

  @NonNull
  public final ConstraintLayout unlockLayout;

  @NonNull
  public final TextView unlockTxt;

  public ItemLargePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blur,
      @NonNull PhotoView image, @NonNull ShapeTextView unlockBtn,
      @NonNull ConstraintLayout unlockLayout, @NonNull TextView unlockTxt) {
    this.rootView = rootView;
    this.blur = blur;
    this.image = image;
    this.unlockBtn = unlockBtn;
    this.unlockLayout = unlockLayout;
    this.unlockTxt = unlockTxt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLargePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLargePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout parameters while
    // returning the root itself, not the parent.
    View root = inflater.inflate(R.layout.item_large_photo, parent, false);
    // Attaching calls addView on parent directly, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLargePhotoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id tracks each lookup in turn, so a break leaves it naming the child that was missing.
    missingId: {
      id = R.id.blur;
      BlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The unlock image must exist, but the constructor has no parameter for it. Code that needs
      // it has to find it from the root.
      id = R.id.unlock;
      ImageView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.unlock_btn;
      ShapeTextView unlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlockBtn == null) {
        break missingId;
      }

      id = R.id.unlock_layout;
      ConstraintLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.unlock_txt;
      TextView unlockTxt = ViewBindings.findChildViewById(rootView, id);
      if (unlockTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException at this
      // cast.
      return new ItemLargePhotoBinding((ConstraintLayout) rootView, blur, image, unlockBtn,
          unlockLayout, unlockTxt);
    }
    // For example, a layout without blur breaks out on the first check, and the message carries
    // that id's package:id/blur style name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
