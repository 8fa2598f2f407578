/*
 * Binds the search screen's layout to typed view fields. inflate builds the tree from
 * R.layout.activity_search and hands its root to bind. bind looks up each required id in turn, and
 * either returns a binding holding the root plus ten child views or reports the first id it could
 * not find and returns null. The fields are final and set once in the constructor, so a binding
 * stays tied to the one tree it was built from. Callers must handle a null result from bind or
 * inflate before touching any field.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.StateLayout;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeEditText;

import unnamed.ErrorReporter;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ShapeEditText et;

  @NonNull
  public final Group hisGroup;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listHis;

  @NonNull
  public final RecyclerView listPopular;

  @NonNull
  public final TextView search;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final StateLayout stateLayout;

  public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView delete, @NonNull ShapeEditText et, @NonNull Group hisGroup,
      @NonNull RecyclerView list, @NonNull RecyclerView listHis, @NonNull RecyclerView listPopular,
      @NonNull TextView search, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.back = back;
    this.delete = delete;
    this.et = et;
    this.hisGroup = hisGroup;
    this.list = list;
    this.listHis = listHis;
    this.listPopular = listPopular;
    this.search = search;
    this.srlRefresh = srlRefresh;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached
   * nowhere.
   */
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attachment is
    // done by addView below, because inflating with attachToRoot true would return the parent and
    // bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each lookup searches rootView's descendants, and a null result breaks out of this block;
    // reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.et;
      ShapeEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.his_group;
      Group hisGroup = ViewBindings.findChildViewById(rootView, id);
      if (hisGroup == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_his;
      RecyclerView listHis = ViewBindings.findChildViewById(rootView, id);
      if (listHis == null) {
        break missingId;
      }

      id = R.id.list_popular;
      RecyclerView listPopular = ViewBindings.findChildViewById(rootView, id);
      if (listPopular == null) {
        break missingId;
      }

      // The cast happens partway through the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even when later views are missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      // title_his and title_popular are looked up only to require them: a layout lacking either
      // fails binding, yet no field keeps them.
      id = R.id.title_his;
      TextView titleHis = ViewBindings.findChildViewById(rootView, id);
      if (titleHis == null) {
        break missingId;
      }

      id = R.id.title_popular;
      ImageView titlePopular = ViewBindings.findChildViewById(rootView, id);
      if (titlePopular == null) {
        break missingId;
      }

      return new ActivitySearchBinding(root, back, delete, et, hisGroup,
          list, listHis, listPopular, search, srlRefresh, stateLayout);
    }
    // Example: if back is found but delete is not, id still equals R.id.delete, so the reported
    // message carries the delete view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Binding failure is signalled by null after the report, not by an exception.
    return null;
  }
}
