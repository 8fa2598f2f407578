/*
 * Binds a scenario item layout: a FrameLayout root with arrow, remove and step icons, title and
 * content containers, and two editable text fields (scenario and first message), each paired with
 * a count label. Either inflate overload inflates detached, optionally adds the root to the
 * parent, and passes it to bind. bind resolves the nine children in declaration order and builds
 * the binding only when all are present. The first missing id is turned into its resource name,
 * reported through ErrorReporter, and null is returned.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class LayoutScenarioItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShapeTextView firstCount;

  @NonNull
  public final AppCompatEditText firstMessage;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final AppCompatEditText scenario;

  @NonNull
  public final ShapeTextView scenarioCount;

  @NonNull
  public final ImageView step;

  @NonNull
  public final LinearLayout title;

  /**
   * Parameter order matches the field order and the order bind passes them. A view added to the
   * layout needs a matching field, parameter and lookup.
   */
  public LayoutScenarioItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout contentLayout, @NonNull ShapeTextView firstCount,
      @NonNull AppCompatEditText firstMessage, @NonNull ImageView remove,
      @NonNull AppCompatEditText scenario, @NonNull ShapeTextView scenarioCount,
      @NonNull ImageView step, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.contentLayout = contentLayout;
    this.firstCount = firstCount;
    this.firstMessage = firstMessage;
    this.remove = remove;
    this.scenario = scenario;
    this.scenarioCount = scenarioCount;
    this.step = step;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScenarioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScenarioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // that bind casts, while the parent only supplies layout parameters. Attaching with a null
    // parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_scenario_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScenarioItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. When several views are missing, only the first in this sequence
      // is reported, since the break skips the rest.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The resource id first_count feeds the firstCount field, and scenario_count below feeds
      // scenarioCount. Renaming either id in the layout means changing these R.id references.
      id = R.id.first_count;
      ShapeTextView firstCount = ViewBindings.findChildViewById(rootView, id);
      if (firstCount == null) {
        break missingId;
      }

      id = R.id.firstMessage;
      AppCompatEditText firstMessage = ViewBindings.findChildViewById(rootView, id);
      if (firstMessage == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.scenario;
      AppCompatEditText scenario = ViewBindings.findChildViewById(rootView, id);
      if (scenario == null) {
        break missingId;
      }

      id = R.id.scenario_count;
      ShapeTextView scenarioCount = ViewBindings.findChildViewById(rootView, id);
      if (scenarioCount == null) {
        break missingId;
      }

      id = R.id.step;
      ImageView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutScenarioItemBinding((FrameLayout) rootView, arrow, contentLayout,
          firstCount, firstMessage, remove, scenario, scenarioCount, step, title);
    }
    // getResourceName yields the package:type/entry form, so a failed scenario lookup is reported
    // as "Missing required view with ID: " followed by a name ending in id/scenario.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
