/*
 * Binds the light-card activity layout to typed view fields. inflate builds the tree from
 * R.layout.activity_light_card, attaches it to a parent on request, and hands the root to bind.
 * bind looks up eight child IDs in a fixed order and passes seven of them, with the root
 * LinearLayout, to the constructor, where each final field is set once. When a lookup finds
 * nothing, the resource name of that ID goes to ErrorReporter.report and bind returns null in
 * place of a binding.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ActivityLightCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView album;

  @NonNull
  public final ImageView albumIcon;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ShapeTextView group;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final ViewPager2 viewPager2;

  public ActivityLightCardBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView album,
      @NonNull ImageView albumIcon, @NonNull ImageView back, @NonNull LinearLayout backLayout,
      @NonNull ShapeTextView group, @NonNull ImageView groupIcon,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.album = album;
    this.albumIcon = albumIcon;
    this.back = back;
    this.backLayout = backLayout;
    this.group = group;
    this.groupIcon = groupIcon;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ActivityLightCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is left detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityLightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build layout params for the root; attaching
    // is left to addView below, so attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_light_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLightCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the missing
    // view; if back and group are both absent, back is tried first and is the one reported.
    missingId: {
      id = R.id.album;
      ShapeTextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.album_icon;
      ImageView albumIcon = ViewBindings.findChildViewById(rootView, id);
      if (albumIcon == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backlayout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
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

      // top has to be present for bind to succeed, yet it is not handed to the constructor, so the
      // binding has no field for it.
      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another class throws
      // ClassCastException here instead of being reported.
      return new ActivityLightCardBinding((LinearLayout) rootView, album, albumIcon, back,
          backLayout, group, groupIcon, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
