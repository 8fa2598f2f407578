/*
 * Binds the chat action popup layout, a ShapeLinearLayout root holding five ShapeTextView entries:
 * copy, delete, download, moment and translate. The single-argument inflate uses no parent and no
 * attachment; the three-argument form may add the root to a parent, and both pass it to bind. bind
 * looks up the five ids in alphabetical order and stops at the first missing one, reporting its
 * resource name through ErrorReporter and returning null. Only with all five found does it cast
 * the root and build the binding.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class PopupChatActionBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView copy;

  @NonNull
  public final ShapeTextView delete;

  @NonNull
  public final ShapeTextView download;

  @NonNull
  public final ShapeTextView moment;

  @NonNull
  public final ShapeTextView translate;

  public PopupChatActionBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeTextView copy,
      @NonNull ShapeTextView delete, @NonNull ShapeTextView download,
      @NonNull ShapeTextView moment, @NonNull ShapeTextView translate) {
    this.rootView = rootView;
    this.copy = copy;
    this.delete = delete;
    this.download = download;
    this.moment = moment;
    this.translate = translate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_width and layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_chat_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If copy and delete are both missing, only copy is reported, since the break happens at the
      // first failure.
      id = R.id.copy;
      ShapeTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      ShapeTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      ShapeTextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.moment;
      ShapeTextView moment = ViewBindings.findChildViewById(rootView, id);
      if (moment == null) {
        break missingId;
      }

      id = R.id.translate;
      ShapeTextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      return new PopupChatActionBinding((ShapeLinearLayout) rootView, copy, delete, download,
          moment, translate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
