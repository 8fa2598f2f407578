/*
 * Connects the fragment_group_message layout to typed fields: a LinearLayout root holding a
 * SwipeMenuRecyclerView, a SwipeRefreshLayout and a StateLayout. inflate builds the tree and calls
 * bind. bind finds the three children by ID and returns a binding only if all are present.
 * Otherwise it reports the missing ID's name through ErrorReporter and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.StateLayout;
import com.tellevia.talky.widget.swipe.SwipeMenuRecyclerView;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class FragmentGroupMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeMenuRecyclerView list;

  /**
   * Found by ID as a descendant of the LinearLayout root, so it is a separate object from
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final StateLayout stateLayout;

  public FragmentGroupMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuRecyclerView list, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.list = list;
    this.srlRefresh = srlRefresh;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static FragmentGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only layout parameters here; addView does the attach, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGroupMessageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still naming the view that was not
    // found, in the order list, srl_refresh, stateLayout.
    missingId: {
      id = R.id.list;
      SwipeMenuRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentGroupMessageBinding((LinearLayout) rootView, list, srlRefresh, stateLayout);
    }
    // Turns the numeric ID into its resource name for the report before returning null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
