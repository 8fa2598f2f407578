/*
 * Binds the scenario-look layout, a ShapeLinearLayout root holding two text views and two step
 * images. inflate creates the root without attaching, adds it to the parent only on request, then
 * calls bind. bind requires all four children. The first one not found stops the lookups, its
 * resource name is reported via ErrorReporter, and null is returned.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeLinearLayout;

import unnamed.ErrorReporter;

public final class LayoutScenarioLookBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView firstMsg;

  @NonNull
  public final TextView scenario;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final ImageView step2;

  public LayoutScenarioLookBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView firstMsg, @NonNull TextView scenario, @NonNull ImageView step1,
      @NonNull ImageView step2) {
    this.rootView = rootView;
    this.firstMsg = firstMsg;
    this.scenario = scenario;
    this.step1 = step1;
    this.step2 = step2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScenarioLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScenarioLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_scenario_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScenarioLookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id still names the view that was
      // not found. With firstMsg present and scenario absent, the report names scenario.
      id = R.id.firstMsg;
      TextView firstMsg = ViewBindings.findChildViewById(rootView, id);
      if (firstMsg == null) {
        break missingId;
      }

      id = R.id.scenario;
      TextView scenario = ViewBindings.findChildViewById(rootView, id);
      if (scenario == null) {
        break missingId;
      }

      id = R.id.step1;
      ImageView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      ImageView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      // Casting to ShapeLinearLayout throws ClassCastException if the layout's root is another
      // type, even when all four children were found.
      return new LayoutScenarioLookBinding((ShapeLinearLayout) rootView, firstMsg, scenario, step1,
          step2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
