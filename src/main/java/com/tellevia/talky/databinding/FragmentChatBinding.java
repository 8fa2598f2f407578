/*
 * Holds typed references to the views of the chat fragment layout so callers need not look each
 * one up by id. Either inflate overload builds the view tree and passes its root to bind. bind
 * checks every required child id in turn. If all are present, it builds the binding; otherwise it
 * reports the first missing id and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns.
   */
  public final LinearLayout root;

  public final ShapeTextView collect;

  public final ImageView collectIcon;

  public final ShapeTextView group;

  public final ImageView groupIcon;

  public final ShapeTextView message;

  public final ImageView messageIcon;

  public final LinearLayout top;

  public FragmentChatBinding(LinearLayout rootView, ShapeTextView collect,
      ImageView collectIcon, ShapeTextView group, ImageView groupIcon,
      ShapeTextView message, ImageView messageIcon, LinearLayout top) {
    this.root = rootView;
    this.collect = collect;
    this.collectIcon = collectIcon;
    this.group = group;
    this.groupIcon = groupIcon;
    this.message = message;
    this.messageIcon = messageIcon;
    this.top = top;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentChatBinding inflate(LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies layout params. The view is added by hand afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The result may be null when a required child is missing, so callers of inflate must handle
    // that case.
    return bind(root);
  }

  public static FragmentChatBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the first view not found. For
    // example, if collect is found but collect_icon is not, the report names collect_icon and the
    // later ids are never checked.
    missingId: {
      id = R.id.collect;
      ShapeTextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_icon;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      // fragments must be present for binding to succeed, but it gets no field in the binding.
      id = R.id.fragments;
      FragmentContainerView fragments = ViewBindings.findChildViewById(rootView, id);
      if (fragments == null) {
        break missingId;
      }

      id = R.id.group;
      ShapeTextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.message;
      ShapeTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentChatBinding((LinearLayout) rootView, collect, collectIcon, group,
          groupIcon, message, messageIcon, top);
    }
    // Reached only through a break. The failing id is turned into its resource name and reported,
    // and null is returned instead of throwing.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
