/*
 * Binds dialog_stay, a ConstraintLayout-rooted layout, and exposes the avatar image filter view
 * and the keep and leave buttons. bind checks eight IDs in order, from avatar through title, and
 * stops at the first missing one. It then reports that ID's resource name and returns null. Both
 * inflate overloads inflate the layout and return whatever bind produces, so they can also yield
 * null.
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

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;

import unnamed.ErrorReporter;

public final class DialogStayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ShapeButton keep;

  @NonNull
  public final ShapeButton leave;

  public DialogStayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView avatar,
      @NonNull ShapeButton keep, @NonNull ShapeButton leave) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.keep = keep;
    this.leave = leave;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static DialogStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added by hand afterwards, so bind always
   * receives the layout root rather than parent. attachToParent true with a null parent fails at
   * addView.
   */
  public static DialogStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogStayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failures a single exit: every break lands after the block with id
    // set to the view that could not be found.
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // avatar_bg, background, content, cry and title are only verified, not stored; a layout
      // missing any of them yields no binding.
      id = R.id.avatar_bg;
      ImageView avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cry;
      ImageView cry = ViewBindings.findChildViewById(rootView, id);
      if (cry == null) {
        break missingId;
      }

      id = R.id.keep;
      ShapeButton keep = ViewBindings.findChildViewById(rootView, id);
      if (keep == null) {
        break missingId;
      }

      id = R.id.leave;
      ShapeButton leave = ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only the views the constructor takes are kept. rootView is cast, so the layout root must
      // be a ConstraintLayout.
      return new DialogStayBinding((ConstraintLayout) rootView, avatar, keep, leave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
