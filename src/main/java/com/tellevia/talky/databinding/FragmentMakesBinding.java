/*
 * Binds the fragment_makes layout, a LinearLayout holding a TabLayout with id tabs and a
 * ViewPager2 with id viewpager2, to typed fields. bind checks both views in that order, reports
 * the first one that is absent and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.funnyai.chatplay.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.ErrorReporter;

public final class FragmentMakesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout tabs;

  public final ViewPager2 viewPager;

  public FragmentMakesBinding(LinearLayout rootView, TabLayout tabs,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMakesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMakesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added to parent afterwards,
    // so inflate(inflater) with its null parent returns a detached tree.
    View root = inflater.inflate(R.layout.fragment_makes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMakesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException instead of reaching the null path.
      return new FragmentMakesBinding((LinearLayout) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
