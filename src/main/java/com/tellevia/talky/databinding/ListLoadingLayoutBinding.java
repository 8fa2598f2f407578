/*
 * Binds the list-loading layout: a FrameLayout root with a completion text, a Lottie loading
 * animation and a reload label. The inflate overloads inflate detached, attach to the parent only
 * on request, and delegate to bind. bind needs complete, loading and reload all present, and casts
 * the root to FrameLayout. A missing child is reported by resource name through ErrorReporter and
 * null is returned.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ListLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ShapeTextView reload;

  public ListLoadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView complete,
      @NonNull LottieAnimationView loading, @NonNull ShapeTextView reload) {
    this.rootView = rootView;
    this.complete = complete;
    this.loading = loading;
    this.reload = reload;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards gives the same hierarchy as
    // attaching during inflation, but lets bind work on the layout root. Passing attachToParent as
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.reload;
      ShapeTextView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so every field refers to a view found under
      // this root.
      return new ListLoadingLayoutBinding((FrameLayout) rootView, complete, loading, reload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
