/*
 * Holds typed references to the views of the item_six layout: a FrameLayout root with a BlurView,
 * three ImageViews and a price TextView. Both inflate overloads parse the layout and hand the
 * resulting tree to bind, which looks up each child by id and builds the binding only when all
 * five are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;

import eightbitlab.com.blurview.BlurView;

import unnamed.ErrorReporter;

public final class ItemSixBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BlurView blur;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView focus;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView remove;

  /**
   * Stores the given views as they are, with no lookup or check, so the fields hold whatever the
   * caller passes.
   */
  public ItemSixBinding(@NonNull FrameLayout rootView, @NonNull BlurView blur,
      @NonNull ImageView cover, @NonNull ImageView focus, @NonNull TextView price,
      @NonNull ImageView remove) {
    this.rootView = rootView;
    this.blur = blur;
    this.cover = cover;
    this.focus = focus;
    this.price = price;
    this.remove = remove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSixBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the attach happens below in one
    // place; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_six, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSixBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so a break out of this block leaves id naming the
    // missing view; lookups stop at the first miss, e.g. if cover is absent, focus, price and
    // remove are never searched.
    missingId: {
      id = R.id.blur;
      BlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.focus;
      ImageView focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if a different root type is
      // passed.
      return new ItemSixBinding((FrameLayout) rootView, blur, cover, focus, price, remove);
    }
    // getResourceName turns the id into its full resource name, such as the one for cover, for the
    // report; null is then returned instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
