/*
 * Binds the item_group_message layout, whose root is a SwipeLayout holding a group avatar, a
 * content ConstraintLayout, a delete icon and three text views. inflate creates the tree and hands
 * it to bind, which must find seven children in order before it builds the holder. If any is
 * missing, bind reports that child's ID and returns null. The six child fields and the root are
 * final, so a holder stays tied to one inflated row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.GroupAvatarView;
import com.tellevia.talky.widget.swipe.SwipeLayout;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemGroupMessageBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final GroupAvatarView avatar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView latestMsgText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  public ItemGroupMessageBinding(@NonNull SwipeLayout rootView, @NonNull GroupAvatarView avatar,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView deleteButton,
      @NonNull TextView latestMsgText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
    this.latestMsgText = latestMsgText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ItemGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater means the root is attached only by the addView below, and only
   * when attachToParent is set.
   */
  public static ItemGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run avatar, content, delete, latestMsg, name, time, unreadCount, and the first miss
   * ends the labeled block with id naming that child. Example: if every view up to time is found
   * but unreadCount is not, id equals R.id.unreadCount and bind returns null even though the other
   * six exist.
   */
  public static ItemGroupMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      GroupAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.latestMsg;
      TextView latestMsgText = ViewBindings.findChildViewById(rootView, id);
      if (latestMsgText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      // bind fails without this child, although it is not among the values handed to the
      // constructor.
      ShapeTextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a SwipeLayout.
      return new ItemGroupMessageBinding((SwipeLayout) rootView, avatar, contentLayout,
          deleteButton, latestMsgText, nameText, timeText);
    }
    // The failing ID is converted to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
