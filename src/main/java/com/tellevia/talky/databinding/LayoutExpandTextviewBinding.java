/*
 * Binds the layout_expand_textview layout, a ConstraintLayout with two TextViews, expand_all and
 * expand_content. bind finds both by id and passes the root view itself as the layout field, so
 * from bind rootView and layout are the same object.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class LayoutExpandTextviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView expandAll;

  @NonNull
  public final TextView expandContent;

  /**
   * When built by bind, this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  public LayoutExpandTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expandAll, @NonNull TextView expandContent,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.expandAll = expandAll;
    this.expandContent = expandContent;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.layout_expand_textview, parent, false);
    if (attachToParent) {
      // NullPointerException results if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandTextviewBinding bind(@NonNull View rootView) {
    int id;
    // Only expand_all and expand_content are searched; the first absent one leaves its id in id
    // for the report.
    missingId: {
      id = R.id.expand_all;
      TextView expandAll = ViewBindings.findChildViewById(rootView, id);
      if (expandAll == null) {
        break missingId;
      }

      id = R.id.expand_content;
      TextView expandContent = ViewBindings.findChildViewById(rootView, id);
      if (expandContent == null) {
        break missingId;
      }

      // No lookup is needed for layout: it is the root cast to ConstraintLayout, so a root of
      // another type throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new LayoutExpandTextviewBinding((ConstraintLayout) rootView, expandAll, expandContent,
          layout);
    }
    // Resolves the failing id to its resource name, reports it, and returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
