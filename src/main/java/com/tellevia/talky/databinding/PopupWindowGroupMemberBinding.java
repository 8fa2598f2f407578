/*
 * View binding for the group-member popup layout. The inflate methods turn the layout into views,
 * and bind looks up the two text views by id under the root, which must be a LinearLayout. When an
 * id is absent, bind reports the missing resource's name through ErrorReporter and returns null
 * instead of a binding.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

/** Binds popup_window_group_member: a group member's name and intro. */
public final class PopupWindowGroupMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvIntro;

  public PopupWindowGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so bind always receives the layout's own root; attaching
    // is done by hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view id that was not
    // found, which skips the constructor call.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the cast throws if the layout's root is any other
      // type.
      return new PopupWindowGroupMemberBinding((LinearLayout) rootView, tvName, tvIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
