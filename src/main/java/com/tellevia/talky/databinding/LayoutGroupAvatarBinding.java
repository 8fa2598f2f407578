/*
 * Binds the layout_group_avatar layout: a ShapeConstraintLayout root with nine ImageFilterViews,
 * avatar1 to avatar9, and a ConstraintLayout Flow helper. bind resolves the ten children by id in
 * numeric order with the Flow last and builds the binding only once every one is found. A missing
 * child is reported by its resource name and bind returns null, so a binding from bind has all ten
 * fields set from one tree.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeConstraintLayout;

import unnamed.ErrorReporter;

public final class LayoutGroupAvatarBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * First of nine avatar slots; the fields are numbered 1 to 9 in the same order bind looks them
   * up.
   */
  @NonNull
  public final ImageFilterView avatar1;

  @NonNull
  public final ImageFilterView avatar2;

  @NonNull
  public final ImageFilterView avatar3;

  @NonNull
  public final ImageFilterView avatar4;

  @NonNull
  public final ImageFilterView avatar5;

  @NonNull
  public final ImageFilterView avatar6;

  @NonNull
  public final ImageFilterView avatar7;

  @NonNull
  public final ImageFilterView avatar8;

  @NonNull
  public final ImageFilterView avatar9;

  /**
   * Flow is a ConstraintLayout virtual helper; being a View, it is found by id like the avatar
   * views.
   */
  @NonNull
  public final Flow flow;

  /**
   * Takes the root, all nine avatars in order and the Flow, and assigns each to its field without
   * checks.
   */
  public LayoutGroupAvatarBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageFilterView avatar1, @NonNull ImageFilterView avatar2,
      @NonNull ImageFilterView avatar3, @NonNull ImageFilterView avatar4,
      @NonNull ImageFilterView avatar5, @NonNull ImageFilterView avatar6,
      @NonNull ImageFilterView avatar7, @NonNull ImageFilterView avatar8,
      @NonNull ImageFilterView avatar9, @NonNull Flow flow) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.avatar6 = avatar6;
    this.avatar7 = avatar7;
    this.avatar8 = avatar8;
    this.avatar9 = avatar9;
    this.flow = flow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that adding to the parent happens in one place below.
    View root = inflater.inflate(R.layout.layout_group_avatar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the ten searches, so after a break it holds the id of the
    // child that was not found; e.g. if avatar5 is missing, avatar1 to avatar4 were found and
    // avatar6 onward are never searched.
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

      id = R.id.avatar4;
      ImageFilterView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.avatar5;
      ImageFilterView avatar5 = ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.avatar6;
      ImageFilterView avatar6 = ViewBindings.findChildViewById(rootView, id);
      if (avatar6 == null) {
        break missingId;
      }

      id = R.id.avatar7;
      ImageFilterView avatar7 = ViewBindings.findChildViewById(rootView, id);
      if (avatar7 == null) {
        break missingId;
      }

      id = R.id.avatar8;
      ImageFilterView avatar8 = ViewBindings.findChildViewById(rootView, id);
      if (avatar8 == null) {
        break missingId;
      }

      id = R.id.avatar9;
      ImageFilterView avatar9 = ViewBindings.findChildViewById(rootView, id);
      if (avatar9 == null) {
        break missingId;
      }

      id = R.id.flow;
      // The Flow is checked last; a layout with all nine avatars but no flow still fails here.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a ShapeConstraintLayout for
      // the cast.
      return new LayoutGroupAvatarBinding((ShapeConstraintLayout) rootView, avatar1, avatar2,
          avatar3, avatar4, avatar5, avatar6, avatar7, avatar8, avatar9, flow);
    }
    // getResourceName gives the full name of the failing id for the report message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
