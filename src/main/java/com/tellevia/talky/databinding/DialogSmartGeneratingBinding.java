/*
 * Wraps the inflated dialog_smart_generating layout, whose root must be a LinearLayout, and checks
 * that it contains the Lottie progress view before handing out a binding. Both inflate overloads
 * lead into bind, which either returns the binding or reports the missing ID and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class DialogSmartGeneratingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogSmartGeneratingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static DialogSmartGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind gets the layout root, then adds the root to parent
   * only on request. parent still supplies layout params, and it must be non-null when
   * attachToParent is true.
   */
  public static DialogSmartGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_smart_generating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSmartGeneratingBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break when progress is absent, which leaves id naming it for the
    // report. The progress view is required here but is not kept in the binding.
    missingId: {
      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new DialogSmartGeneratingBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
