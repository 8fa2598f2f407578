/*
 * Binds the item_image_task layout, whose root is a SwipeLayout, to final fields for its avatar,
 * copy, delete, edit, report and status images, its id, number and type texts and its main_layout.
 * Both inflate overloads create the views and pass the root to bind. bind looks up thirteen child
 * ids in a fixed order and builds the binding only when every one is found. Otherwise it hands the
 * resource name of the first absent id to ErrorReporter.report and returns null. The constructor
 * sets each field once, and getRoot returns the SwipeLayout.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.swipe.SwipeLayout;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeConstraintLayout;

import unnamed.ErrorReporter;

public final class ItemImageTaskBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView id;

  @NonNull
  public final ShapeConstraintLayout mainLayout;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView report;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView type;

  public ItemImageTaskBinding(@NonNull SwipeLayout rootView, @NonNull ImageFilterView avatar,
      @NonNull ImageView copy, @NonNull ImageView delete, @NonNull ImageView edit,
      @NonNull TextView id, @NonNull ShapeConstraintLayout mainLayout, @NonNull TextView number,
      @NonNull ImageView report, @NonNull ImageView status, @NonNull TextView type) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.copy = copy;
    this.delete = delete;
    this.edit = edit;
    this.id = id;
    this.mainLayout = mainLayout;
    this.number = number;
    this.report = report;
    this.status = status;
    this.type = type;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. A given parent still
    // supplies layout parameters for the root. Inflating with attach would return the parent
    // rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_image_task, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageTaskBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.id;
      // Named id_ because the name id is already taken by the int that tracks the lookup.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      // id_layout, number_layout and type_layout are looked up only to require them. None reaches
      // the constructor, yet a layout lacking one still ends binding here.
      id = R.id.id_layout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ShapeConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_layout;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // The root is cast to SwipeLayout; a root of another type throws ClassCastException instead
      // of reaching the report below.
      return new ItemImageTaskBinding((SwipeLayout) rootView, avatar, copy, delete, edit, id_,
          mainLayout, number, report, status, type);
    }
    // Reached only through a break. getResourceName gives a package:type/entry name, so a missing
    // copy view yields a message ending in something of the form package:id/copy. The label and
    // this local share a name but live in separate Java namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
