/*
 * Binds the item_fresh_roles layout: a LinearLayout root holding an image, a name text and a
 * remove icon. inflate creates the tree and hands it to bind, which must find all three children
 * before it builds the holder. When one is missing, bind reports that ID and returns null, so
 * callers have to handle a null result.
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

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ItemFreshRolesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView removeButton;

  public ItemFreshRolesBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView image,
      @NonNull TextView nameText, @NonNull ImageView removeButton) {
    this.rootView = rootView;
    this.image = image;
    this.nameText = nameText;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ItemFreshRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; only the addView below adds the root, and only when
   * attachToParent is true.
   */
  public static ItemFreshRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fresh_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order image, name, remove, and the first miss ends the labeled block.
   * Example: if image is found but name is not, id holds R.id.name and only that ID is reported;
   * remove is never searched.
   */
  public static ItemFreshRolesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // Casting to LinearLayout throws if the inflated root is some other view type.
      return new ItemFreshRolesBinding((LinearLayout) rootView, image, nameText, removeButton);
    }
    // The message uses the resource name of the ID that stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
