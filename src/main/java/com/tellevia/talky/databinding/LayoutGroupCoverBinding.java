/*
 * Binds the layout_group_cover layout, a ConstraintLayout with three ImageFilterView avatars, a
 * StartCropImageView coverLayout, three ImageViews and three Spaces. bind looks up ten children by
 * id and fails on the first one absent, and the binding keeps seven of them: group_label, more and
 * space2 must be present but have no field.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.StartCropImageView;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class LayoutGroupCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar1;

  @NonNull
  public final ImageFilterView avatar2;

  @NonNull
  public final ImageFilterView avatar3;

  @NonNull
  public final StartCropImageView coverLayout;

  /**
   * Filled from the nsfw_label id; the snake_case id becomes the camelCase field name.
   */
  @NonNull
  public final ImageView nsfwLabel;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space3;

  /**
   * Takes root, the three avatars, coverLayout, nsfwLabel, space1 and space3 in that order; space2
   * has no parameter.
   */
  public LayoutGroupCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar1, @NonNull ImageFilterView avatar2,
      @NonNull ImageFilterView avatar3, @NonNull StartCropImageView coverLayout,
      @NonNull ImageView nsfwLabel, @NonNull Space space1, @NonNull Space space3) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.coverLayout = coverLayout;
    this.nsfwLabel = nsfwLabel;
    this.space1 = space1;
    this.space3 = space3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit addView below performs the attach.
    View root = inflater.inflate(R.layout.layout_group_cover, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupCoverBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order: avatars 1 to 3, coverLayout, group_label, more, nsfw_label and
    // space1 to space3; id records each one just before its search, so a break leaves the missing
    // child's id behind.
    missingId: {
      id = R.id.avatar1;
      ImageFilterView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageFilterView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ImageFilterView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      StartCropImageView coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      // group_label and more must exist for bind to succeed even though the constructor receives
      // neither.
      id = R.id.group_label;
      ImageView groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nsfw_label;
      ImageView nsfwLabel = ViewBindings.findChildViewById(rootView, id);
      if (nsfwLabel == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      // space2 is required like space1 and space3; if it is absent, space3 is never searched.
      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      // Built only when all ten children were found; the root cast requires a ConstraintLayout.
      return new LayoutGroupCoverBinding((ConstraintLayout) rootView, avatar1, avatar2, avatar3,
          coverLayout, nsfwLabel, space1, space3);
    }
    // Reports the resource name of the id that failed and returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
