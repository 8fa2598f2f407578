/*
 * Binds the makes activity layout: inflate creates it from R.layout.activity_makes and calls bind,
 * which looks up seven IDs in order and stores all seven, with the LinearLayout root, in final
 * fields. Compared with the light-card binding, which uses most of these IDs, top here is a
 * FrameLayout and is kept as a field, and there is no back-layout view. If any lookup misses, that
 * ID's resource name is passed to ErrorReporter.report and bind returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityMakesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView album;

  @NonNull
  public final ImageView albumIcon;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapeTextView group;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final ViewPager2 viewPager2;

  public ActivityMakesBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView album,
      @NonNull ImageView albumIcon, @NonNull ImageView back, @NonNull ShapeTextView group,
      @NonNull ImageView groupIcon, @NonNull FrameLayout top, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.album = album;
    this.albumIcon = albumIcon;
    this.back = back;
    this.group = group;
    this.groupIcon = groupIcon;
    this.top = top;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  public static ActivityMakesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; addView below does the attaching and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_makes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMakesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The first missing ID in this order is the one reported: with album_icon and viewPager2 both
    // absent, album_icon is named.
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

      // top must be a FrameLayout in this layout; a view of another class under this ID throws
      // ClassCastException at this assignment.
      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout and passes the views in the constructor's parameter order.
      return new ActivityMakesBinding((LinearLayout) rootView, album, albumIcon, back, group,
          groupIcon, top, viewPager2);
    }
    // getResourceName turns the failing int ID into its readable package:type/entry name for the
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
