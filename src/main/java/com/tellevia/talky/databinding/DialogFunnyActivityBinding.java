/*
 * Binds the dialog_funny_activity layout, whose ConstraintLayout root holds a close image and a
 * Lottie animation view. Inflating goes through bind, which needs both children present; otherwise
 * it reports the missing ID and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class DialogFunnyActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Found by the lottieAnim ID; nothing here loads or starts an animation.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  public DialogFunnyActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LottieAnimationView lottieAnim) {
    this.rootView = rootView;
    this.close = close;
    this.lottieAnim = lottieAnim;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFunnyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is inflated with attachToRoot
   * false and then added with addView.
   */
  @NonNull
  public static DialogFunnyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_funny_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFunnyActivityBinding bind(@NonNull View rootView) {
    int id;
    // If close is missing, id still holds R.id.close at the break, so the report names close and
    // lottieAnim is never looked up.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      return new DialogFunnyActivityBinding((ConstraintLayout) rootView, close, lottieAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
