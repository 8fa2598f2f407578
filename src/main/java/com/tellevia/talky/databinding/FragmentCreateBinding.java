/*
 * Maps the create fragment layout, rooted at a NestedScrollView, to four CreateTabItem fields. The
 * inflate overloads create the view tree and delegate to bind. bind requires six child ids in a
 * fixed order but stores only four of them. Any missing view stops the search; its resource name
 * is reported and bind returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.CreateTabItem;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class FragmentCreateBinding implements ViewBinding {
  public final NestedScrollView root;

  public final CreateTabItem createGroup;

  public final CreateTabItem createImage;

  public final CreateTabItem createRole;

  public final CreateTabItem startGroup;

  public FragmentCreateBinding(NestedScrollView rootView,
      CreateTabItem createGroup, CreateTabItem createImage,
      CreateTabItem createRole, CreateTabItem startGroup) {
    this.root = rootView;
    this.createGroup = createGroup;
    this.createImage = createImage;
    this.createRole = createRole;
    this.startGroup = startGroup;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentCreateBinding inflate(LayoutInflater inflater) {
    // Inflates without a container, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentCreateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCreateBinding bind(View rootView) {
    int id;
    // id always holds the id of the lookup just made, so a break reports the first absent view.
    // For example, if create_group and create_image exist but create_role does not, create_role is
    // reported and header, space and start_group are never checked.
    missingId: {
      id = R.id.create_group;
      CreateTabItem createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.create_image;
      CreateTabItem createImage = ViewBindings.findChildViewById(rootView, id);
      if (createImage == null) {
        break missingId;
      }

      id = R.id.create_role;
      CreateTabItem createRole = ViewBindings.findChildViewById(rootView, id);
      if (createRole == null) {
        break missingId;
      }

      // header and space must be present for binding to succeed, but neither is kept in a field.
      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.start_group;
      CreateTabItem startGroup = ViewBindings.findChildViewById(rootView, id);
      if (startGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other type throws
      // ClassCastException.
      return new FragmentCreateBinding((NestedScrollView) rootView, createGroup, createImage,
          createRole, startGroup);
    }
    // Reached only by a break. The failing id's resource name is reported and null is returned, so
    // inflate can also return null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
