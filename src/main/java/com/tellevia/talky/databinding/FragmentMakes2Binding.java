/*
 * Binds the fragment_makes2 layout, whose root is a SwipeRefreshLayout, to typed fields for that
 * root, its RecyclerView and its StateLayout. inflate builds the tree and hands it to bind, which
 * reports the first required id it cannot find and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.StateLayout;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class FragmentMakes2Binding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  public final RecyclerView list;

  public final SwipeRefreshLayout swipeRefresh;

  public final StateLayout stateLayout;

  public FragmentMakes2Binding(SwipeRefreshLayout rootView, RecyclerView list,
      SwipeRefreshLayout swipeRefresh, StateLayout stateLayout) {
    this.rootView = rootView;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.stateLayout = stateLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMakes2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMakes2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent. The addView
    // below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_makes2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMakes2Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root doubles as swipeRefresh: it is cast rather than looked up, so rootView and
      // swipeRefresh hold the same object and no id is checked for it. A root of any other type
      // throws ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new FragmentMakes2Binding((SwipeRefreshLayout) rootView, list, swipeRefresh,
          stateLayout);
    }
    // id still holds the last id tried, e.g. R.id.stateLayout when list was found but stateLayout
    // was not; getResourceName turns it into a readable name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
