/*
 * Holds direct references to the views of the fragment_moment_doing layout so callers do not look
 * them up by id again. Either inflate overload builds the view tree and passes its root to bind.
 * bind checks that thirteen child ids are present and only then builds the binding from the root
 * plus nine of those views. The other four are required but not kept. A missing view is reported
 * by its resource name and gives a null result, so callers of inflate and bind must handle null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;

import eightbitlab.com.blurview.BlurView;

import unnamed.ErrorReporter;

public final class FragmentMomentDoingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned unchanged by getRoot; bind casts the root to
   * ConstraintLayout, so it only succeeds for layouts whose root is one.
   */
  public final ConstraintLayout rootView;

  public final ShapeButton back;

  public final ImageView background;

  public final BlurView blur;

  public final ImageView close;

  public final TextView notifyContent;

  public final ProgressBar progress;

  public final ShapeLinearLayout report;

  public final ImageView setNotify;

  public final TextSwitcher switcher;

  public FragmentMomentDoingBinding(ConstraintLayout rootView, ShapeButton back,
      ImageView background, BlurView blur, ImageView close,
      TextView notifyContent, ProgressBar progress,
      ShapeLinearLayout report, ImageView setNotify,
      TextSwitcher switcher) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.blur = blur;
    this.close = close;
    this.notifyContent = notifyContent;
    this.progress = progress;
    this.report = report;
    this.setNotify = setNotify;
    this.switcher = switcher;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMomentDoingBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params built by a
    // parent.
    return inflate(inflater, null, false);
  }

  public static FragmentMomentDoingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only serves to build the root's
    // layout params. Attaching happens by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_moment_doing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so a null result still leaves the inflated view inside
    // the parent.
    return bind(root);
  }

  // Returns null after reporting the first required child view that is missing.
  public static FragmentMomentDoingBinding bind(View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the reporting code below; the block
    // itself always ends in a return, so the reporting code runs only after a break.
    missingId: {
      id = R.id.an;
      // an, generating, notifyContainer and textHolder are looked up only to require that they
      // exist; none of them reaches the constructor.
      LottieAnimationView an = ViewBindings.findChildViewById(rootView, id);
      if (an == null) {
        break missingId;
      }

      id = R.id.back;
      ShapeButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.blur;
      BlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.generating;
      ShapeTextView generating = ViewBindings.findChildViewById(rootView, id);
      if (generating == null) {
        break missingId;
      }

      id = R.id.notify_container;
      LinearLayout notifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyContainer == null) {
        break missingId;
      }

      id = R.id.notify_content;
      TextView notifyContent = ViewBindings.findChildViewById(rootView, id);
      if (notifyContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.report;
      ShapeLinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.set_notify;
      ImageView setNotify = ViewBindings.findChildViewById(rootView, id);
      if (setNotify == null) {
        break missingId;
      }

      id = R.id.switcher;
      TextSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.textHolder;
      TextView textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast throws ClassCastException if the view
      // given to bind is not a ConstraintLayout, which can happen when bind is called directly on
      // some other root.
      return new FragmentMomentDoingBinding((ConstraintLayout) rootView, back, background, blur,
          close, notifyContent, progress, report, setNotify, switcher);
    }
    // Turns the numeric id into its resource name, so a layout without the progress view gives a
    // message ending in "id/progress" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported instead of thrown, and the method then falls through to return null.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
