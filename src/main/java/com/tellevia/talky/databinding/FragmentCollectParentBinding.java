/*
 * Binds the layout that pairs a TabLayout with a ViewPager2 to typed fields under a LinearLayout
 * root. inflate builds the view tree, and bind looks up the indicator, tab and pager in that
 * order. A binding is returned only if all three exist; otherwise the first missing id is reported
 * and null comes back.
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
import com.bravonor.shape.widget.ShapeFrameLayout;

import unnamed.ErrorReporter;

public final class FragmentCollectParentBinding implements ViewBinding {
  public final LinearLayout root;

  public final TabLayout indicator;

  public final ViewPager2 viewPager;

  public FragmentCollectParentBinding(LinearLayout rootView,
      TabLayout indicator, ViewPager2 viewPager) {
    this.root = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentCollectParentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCollectParentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collect_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCollectParentBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the id that failed. For example, if
    // indicator exists but tab does not, the tab id is reported and viewPager2 is never checked.
    missingId: {
      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // tab is required for success but is not stored in the binding.
      id = R.id.tab;
      ShapeFrameLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentCollectParentBinding((LinearLayout) rootView, indicator, viewPager);
    }
    // Converts the failing id to its resource name, reports it, and returns null rather than
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
