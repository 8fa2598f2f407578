/*
 * Binds the item_gp_start_roles layout: a FrameLayout root with an avatar image, a check icon, a
 * ShapeLinearLayout item container and a name text. inflate produces the tree and passes it to
 * bind, which finds the four children in a fixed order and builds the holder only when all are
 * present. A missing child is reported by its resource name and bind returns null, so each caller
 * sees either a complete holder or none.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeLinearLayout;

import unnamed.ErrorReporter;

public final class ItemGpStartRolesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ShapeLinearLayout itemLayout;

  @NonNull
  public final TextView nameText;

  public ItemGpStartRolesBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView avatar,
      @NonNull ImageView checkIcon, @NonNull ShapeLinearLayout itemLayout,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkIcon = checkIcon;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ItemGpStartRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only provides layout params during inflation; attaching is done by the
   * explicit addView when attachToParent is true.
   */
  public static ItemGpStartRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gp_start_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first, so a break leaves id on the child that was absent. Example:
   * avatar and check are found but item is not, so id equals R.id.item and the name search is
   * skipped.
   */
  public static ItemGpStartRolesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.item;
      ShapeLinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Casting to FrameLayout throws if the inflated root is not one.
      return new ItemGpStartRolesBinding((FrameLayout) rootView, avatar, checkIcon, itemLayout,
          nameText);
    }
    // getResourceName turns the failing ID into readable text for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
