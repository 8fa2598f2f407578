/*
 * Gives typed access to the fragment_moment_selecting layout: the list, the confirm button, the
 * num text and the back and background images. bind requires six child ids, including title, which
 * is checked but not stored. If any of them is absent, bind reports the first missing one and
 * returns null. Both inflate overloads end in bind.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class FragmentMomentSelectingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView back;

  public final ImageView background;

  public final ShapeButton confirm;

  public final RecyclerView listView;

  public final TextView num;

  public FragmentMomentSelectingBinding(ConstraintLayout rootView,
      ImageView back, ImageView background, ShapeButton confirm,
      RecyclerView listView, TextView num) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.confirm = confirm;
    this.listView = listView;
    this.num = num;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMomentSelectingBinding inflate(LayoutInflater inflater) {
    // No parent, so the root is created detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentMomentSelectingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the manual addView below requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_moment_selecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Returns null after reporting the first required child view that is missing.
  public static FragmentMomentSelectingBinding bind(View rootView) {
    // Tracks the id being looked up, so the error path knows which view was missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShapeButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // title must exist for bind to succeed, but it is not passed to the constructor.
      id = R.id.title;
      ShapeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Five child views are stored; title was checked but is dropped here. The cast requires a
      // ConstraintLayout root.
      return new FragmentMomentSelectingBinding((ConstraintLayout) rootView, back, background,
          confirm, listView, num);
    }
    // Resolves the missing id to its resource name, so the report names the view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
