/*
 * Binds the item_message layout, whose root is a SwipeLayout, to final fields for an avatar, a
 * content area, a delete icon, and the latestMsg, name, time and unreadCount texts. inflate
 * creates the views and passes the root to bind. bind looks up those seven children in a fixed
 * order and constructs the binding only when every one is found. Otherwise it reports the first
 * absent id's resource name and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.swipe.SwipeLayout;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView latestMsg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final ShapeTextView unreadCount;

  /**
   * Every argument is stored as given, and the views are not checked here. bind is the path that
   * guarantees each one was found in the layout.
   */
  public ItemMessageBinding(@NonNull SwipeLayout rootView, @NonNull ImageFilterView avatar,
      @NonNull ConstraintLayout content, @NonNull ImageView delete, @NonNull TextView latestMsg,
      @NonNull TextView name, @NonNull TextView time, @NonNull ShapeTextView unreadCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.delete = delete;
    this.latestMsg = latestMsg;
    this.name = name;
    this.time = time;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout parameters, while
    // the return value stays the root rather than the parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    // Attaching is done by hand here, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the child that was
    // missing.
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // This id and unreadCount below use camelCase resource names, unlike the snake_case ids in
      // the other item layouts.
      id = R.id.latestMsg;
      TextView latestMsg = ViewBindings.findChildViewById(rootView, id);
      if (latestMsg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      ShapeTextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // The root must be a SwipeLayout; any other type throws ClassCastException instead of taking
      // the report path.
      return new ItemMessageBinding((SwipeLayout) rootView, avatar, content, delete, latestMsg,
          name, time, unreadCount);
    }
    // For example, if time is the first missing child, avatar through name were found, id holds
    // the time id, and the message ends in its package:id/time style name before null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
