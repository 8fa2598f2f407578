/*
 * Binds the fragment_message layout to typed fields: a LinearLayout root containing a swipe-menu
 * list, a SwipeRefreshLayout, a notice layout with its text and remove image, two further images
 * and a StateLayout. inflate produces the tree and bind resolves the children in a fixed order,
 * stopping at the first one that is absent. The result is either a binding whose looked-up fields
 * are all non-null, or null after a report naming the missing id, so callers must check for null
 * before use.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.FocusTextView;
import com.tellevia.talky.widget.StateLayout;
import com.tellevia.talky.widget.swipe.SwipeMenuRecyclerView;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeLinearLayout;

import unnamed.ErrorReporter;

public final class FragmentMessageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SwipeMenuRecyclerView list;

  public final ImageView messageAd;

  public final FocusTextView notice;

  public final ShapeLinearLayout noticeLayout;

  public final ImageView noticeRemove;

  public final SwipeRefreshLayout srlRefresh;

  public final ImageView startGroup;

  public final StateLayout stateLayout;

  public FragmentMessageBinding(LinearLayout rootView,
      SwipeMenuRecyclerView list, ImageView messageAd,
      FocusTextView notice, ShapeLinearLayout noticeLayout,
      ImageView noticeRemove, SwipeRefreshLayout srlRefresh,
      ImageView startGroup, StateLayout stateLayout) {
    this.rootView = rootView;
    this.list = list;
    this.messageAd = messageAd;
    this.notice = notice;
    this.noticeLayout = noticeLayout;
    this.noticeRemove = noticeRemove;
    this.srlRefresh = srlRefresh;
    this.startGroup = startGroup;
    this.stateLayout = stateLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly
   * after inflating without attachment.
   */
  public static FragmentMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMessageBinding bind(View rootView) {
    int id;
    // The order of the lookups decides what is reported: if notice and stateLayout are both
    // absent, only notice is named, because the break happens at the first failure.
    missingId: {
      id = R.id.list;
      SwipeMenuRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.messageAd;
      ImageView messageAd = ViewBindings.findChildViewById(rootView, id);
      if (messageAd == null) {
        break missingId;
      }

      id = R.id.notice;
      FocusTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      ShapeLinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_remove;
      ImageView noticeRemove = ViewBindings.findChildViewById(rootView, id);
      if (noticeRemove == null) {
        break missingId;
      }

      // Unlike the fragment_makes2 binding, the refresh layout here is a child found by id rather
      // than the root, so its absence takes the same null path as the other views.
      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.start_group;
      ImageView startGroup = ViewBindings.findChildViewById(rootView, id);
      if (startGroup == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup succeeds, so a wrong root type
      // surfaces as a ClassCastException, never as a reported missing id.
      return new FragmentMessageBinding((LinearLayout) rootView, list, messageAd, notice,
          noticeLayout, noticeRemove, srlRefresh, startGroup, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
