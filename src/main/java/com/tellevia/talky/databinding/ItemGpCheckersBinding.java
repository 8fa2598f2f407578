/*
 * Binds the item_gp_checkers layout, a FrameLayout root with one ImageFilterView child named
 * avatar. inflate builds the tree, can attach it, and delegates to bind. bind returns a holder
 * only when the avatar child is found, and otherwise reports the missing ID and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ItemGpCheckersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  public ItemGpCheckersBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ItemGpCheckersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false flag keeps the inflater from attaching, so the root joins the parent only through
   * addView.
   */
  public static ItemGpCheckersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gp_checkers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required child, the only failure id can hold is R.id.avatar.
   */
  public static ItemGpCheckersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws if the layout's root is another type.
      return new ItemGpCheckersBinding((FrameLayout) rootView, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
