/*
 * Wraps the inflated item_accept_load_more layout, whose root is a FrameLayout, after checking
 * that a LottieAnimationView with id loading exists inside it. Both inflate overloads end in bind.
 * bind either returns a binding that holds only the root, or reports the missing id and returns
 * null, so callers must handle a null result.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ItemAcceptLoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemAcceptLoadMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemAcceptLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemAcceptLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching happens by hand below, so inflate returns the layout's own root rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_accept_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemAcceptLoadMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a root of another class throws here
      // instead of returning null.
      return new ItemAcceptLoadMoreBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
