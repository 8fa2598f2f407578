/*
 * Binds the chat more popup layout and exposes only its ShapeLinearLayout root. The inflate
 * overloads inflate detached, attach on request, and call bind. bind confirms that the layout
 * contains the delete_chat, feedback, reset and translation views, in that order. If any is
 * missing it reports the first missing resource name through ErrorReporter and returns null;
 * otherwise it wraps the cast root.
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

public final class PopupChatMoreBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  public PopupChatMoreBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A layout lacking any of these four ids makes bind return null, even though the binding
      // holds nothing but the root.
      id = R.id.delete_chat;
      ShapeTextView deleteChat = ViewBindings.findChildViewById(rootView, id);
      if (deleteChat == null) {
        break missingId;
      }

      id = R.id.feedback;
      ShapeTextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.reset;
      ShapeTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.translation;
      ShapeTextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ShapeLinearLayout.
      return new PopupChatMoreBinding((ShapeLinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
