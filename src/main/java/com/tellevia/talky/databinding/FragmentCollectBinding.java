/*
 * Binds the collect fragment layout, whose root is a SwipeRefreshLayout, to typed fields for its
 * list and state layout. inflate creates the view tree and passes it to bind. bind checks the two
 * required children in order and either builds the binding, or reports the first missing id and
 * returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.StateLayout;
import com.tellevia.talky.widget.swipe.SwipeMenuRecyclerView;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class FragmentCollectBinding implements ViewBinding {
  public final SwipeRefreshLayout root;

  public final SwipeMenuRecyclerView list;

  public final SwipeRefreshLayout swipeRefresh;

  public final StateLayout stateLayout;

  public FragmentCollectBinding(SwipeRefreshLayout rootView,
      SwipeMenuRecyclerView list, SwipeRefreshLayout swipeRefresh,
      StateLayout stateLayout) {
    this.root = rootView;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.stateLayout = stateLayout;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentCollectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCollectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root instead of parent. The view is added manually
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCollectBinding bind(View rootView) {
    int id;
    // Because id is updated before each lookup, a break carries the failing id. list is checked
    // before stateLayout, so when both are absent only list is reported.
    missingId: {
      id = R.id.list;
      SwipeMenuRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root view itself is the swipe-refresh layout
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // root and swipeRefresh end up referring to the same object.
      return new FragmentCollectBinding((SwipeRefreshLayout) rootView, list, swipeRefresh,
          stateLayout);
    }
    // Only reached by a break: the resource name is reported and null is returned, so callers of
    // bind and inflate must expect a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
