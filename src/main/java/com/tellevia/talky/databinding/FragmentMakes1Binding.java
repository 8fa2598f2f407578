/*
 * Wraps the fragment_makes1 layout so callers get its root LinearLayout, a TabLayout and a
 * ViewPager2 as typed fields. inflate builds the view tree and passes it to bind. bind either
 * returns a binding whose looked-up views are all non-null, or reports the id of the view it could
 * not find and returns null.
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

public final class FragmentMakes1Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout indicator;

  public final ViewPager2 viewPager;

  public FragmentMakes1Binding(LinearLayout rootView, TabLayout indicator,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMakes1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMakes1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params. Attaching is done by
    // hand below, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_makes1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMakes1Binding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that was
    // not found.
    missingId: {
      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMakes1Binding((LinearLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
