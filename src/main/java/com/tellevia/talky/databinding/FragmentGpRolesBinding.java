/*
 * Connects the fragment_gp_roles layout to typed fields. Its root is itself the
 * SwipeRefreshLayout, so only recyclerView and stateLayout are looked up as children. inflate
 * creates the tree and calls bind. bind returns a binding when both children are found; otherwise
 * it reports the missing ID's resource name through ErrorReporter and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.RecyclerView2;
import com.tellevia.talky.widget.StateLayout;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class FragmentGpRolesBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView2 recyclerView;

  /**
   * Holds the same object as rootView, because bind takes the refresh layout from the root rather
   * than from a child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StateLayout stateLayout;

  public FragmentGpRolesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView2 recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static FragmentGpRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGpRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation, and addView attaches afterwards,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gp_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGpRolesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is made for the refresh layout; the root is cast directly. This throws
      // ClassCastException if the root is not a SwipeRefreshLayout, and it happens before
      // stateLayout is searched.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new FragmentGpRolesBinding((SwipeRefreshLayout) rootView, recyclerView, swipeRefresh,
          stateLayout);
    }
    // id still holds whichever of recyclerView or stateLayout failed, and getResourceName turns it
    // into a readable name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
