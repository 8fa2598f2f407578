/*
 * Binds item_ai_download, whose root is a ShapeFrameLayout holding an image, a report text and a
 * selector icon. Both inflate overloads end in bind, which requires all three children and checks
 * them in a fixed order. A failure reports the first absent id and returns null, so callers must
 * handle a null binding.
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
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemAiDownloadBinding implements ViewBinding {
  @NonNull
  public final ShapeFrameLayout rootView;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final ShapeTextView report;

  @NonNull
  public final ImageView selector;

  public ItemAiDownloadBinding(@NonNull ShapeFrameLayout rootView, @NonNull ImageFilterView image,
      @NonNull ShapeTextView report, @NonNull ImageView selector) {
    this.rootView = rootView;
    this.image = image;
    this.report = report;
    this.selector = selector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemAiDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemAiDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so the value passed to bind
    // is the inflated root rather than the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_ai_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemAiDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.report;
      // Checked after image. A layout lacking both report and selector is therefore reported only
      // for report.
      ShapeTextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.selector;
      ImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeFrameLayout; any other root class throws
      // here rather than returning null.
      return new ItemAiDownloadBinding((ShapeFrameLayout) rootView, image, report, selector);
    }
    // getResourceName renders the failing id in "package:id/entry" form. If only selector is
    // absent, the message ends in "id/selector".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
