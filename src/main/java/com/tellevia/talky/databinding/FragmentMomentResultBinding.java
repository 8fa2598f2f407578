/*
 * Binding for fragment_moment_result that pairs the root with six child views: two back controls,
 * the page indicator, report, save and the ViewPager2. bind checks them in the order the fields
 * are declared and succeeds only if every one is found. Otherwise it reports the first missing id
 * and returns null. Both inflate overloads end in bind, so the same checks and the same possible
 * null result apply to every entry point.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellevia.talky.moment.MomentPageIndicator;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeLinearLayout;

import unnamed.ErrorReporter;

public final class FragmentMomentResultBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView back;

  /**
   * A separate id from back and a different view type: back is an ImageView, back1 a ShapeButton.
   */
  public final ShapeButton back1;

  public final MomentPageIndicator indicator;

  public final ShapeLinearLayout report;

  public final ShapeButton save;

  public final ViewPager2 viewPager2;

  public FragmentMomentResultBinding(ConstraintLayout rootView, ImageView back,
      ShapeButton back1, MomentPageIndicator indicator,
      ShapeLinearLayout report, ShapeButton save,
      ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.back = back;
    this.back1 = back1;
    this.indicator = indicator;
    this.report = report;
    this.save = save;
    this.viewPager2 = viewPager2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMomentResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMomentResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent is handled by addView below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_moment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Returns null after reporting the first required child view that is missing.
  public static FragmentMomentResultBinding bind(View rootView) {
    // Written before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back1;
      ShapeButton back1 = ViewBindings.findChildViewById(rootView, id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The found view is cast to MomentPageIndicator on assignment, so a view of another class
      // under this id throws ClassCastException instead of giving null.
      MomentPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.report;
      ShapeLinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.save;
      ShapeButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentMomentResultBinding((ConstraintLayout) rootView, back, back1, indicator,
          report, save, viewPager2);
    }
    // Converts the missing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
