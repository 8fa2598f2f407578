/*
 * Binds a screen layout with a LinearLayout root to typed view fields. inflate builds the tree
 * from R.layout.activity_start_gp and passes it to bind. bind checks twelve ids in order; if any
 * is missing, it reports that id and returns null. On success the binding holds the root and nine
 * children. Three of the required views, background, maxWidth and tab, are checked but not kept.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.funnyai.chatplay.R;
import com.google.android.material.tabs.TabLayout;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ActivityStartGpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ShapeButton confirm;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShapeTextView search;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView title;

  /**
   * Filled from the view with id viewPager2, not one with id viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityStartGpBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView clear, @NonNull ShapeButton confirm, @NonNull TabLayout indicator,
      @NonNull RecyclerView list, @NonNull ShapeTextView search, @NonNull EditText searchView,
      @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.confirm = confirm;
    this.indicator = indicator;
    this.list = list;
    this.search = search;
    this.searchView = searchView;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ActivityStartGpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStartGpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; addView attaches the root afterwards so that
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_start_gp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStartGpBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so it names the missing view when the labelled block is left by a
    // break.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // background, maxWidth and tab are required by these lookups but not passed to the
      // constructor, so a layout lacking any of them fails binding even though the binding never
      // exposes them.
      id = R.id.background;
      ShapeView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShapeButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.maxWidth;
      Space maxWidth = ViewBindings.findChildViewById(rootView, id);
      if (maxWidth == null) {
        break missingId;
      }

      id = R.id.search;
      ShapeTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tab;
      ShapeFrameLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The field's name and this id differ: the viewPager field is filled from the view with id
      // viewPager2.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast comes after all twelve lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every view has been found.
      return new ActivityStartGpBinding((LinearLayout) rootView, back, clear, confirm, indicator,
          list, search, searchView, title, viewPager2);
    }
    // Example: if everything up to search exists but searchView does not, id equals
    // R.id.searchView, and that resource name is reported before null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
