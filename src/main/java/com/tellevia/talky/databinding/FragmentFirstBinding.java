/*
 * Binds the first-step form layout to typed fields under a LinearLayout root: an avatar, a
 * nickname field and its counter, the female, male and other radio buttons, the nsfw and pub
 * images, and the preview and next buttons. inflate builds the view tree and passes it to bind.
 * bind checks nineteen child ids in a fixed order but stores only twelve of them. ll_pub and t1
 * through t6 must exist for binding to succeed, yet they get no fields. The first missing id is
 * reported and null is returned.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeRadioButton;

import unnamed.ErrorReporter;

public final class FragmentFirstBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageFilterView avatar;

  public final ShapeRadioButton female;

  /**
   * Holds the view found by ll_nsfw; the ll_pub view is also looked up in bind but is not kept.
   */
  public final ShapeConstraintLayout llNsfw;

  public final ShapeRadioButton male;

  public final TextView nameCount;

  public final ShapeButton next;

  public final EditText nickname;

  public final ImageView nsfw;

  public final ShapeRadioButton other;

  public final ShapeButton preview;

  public final ImageView pub;

  public final Space space;

  /**
   * Stores the views as given without checks; their non-null state comes only from bind's lookups.
   */
  public FragmentFirstBinding(LinearLayout rootView, ImageFilterView avatar,
      ShapeRadioButton female, ShapeConstraintLayout llNsfw,
      ShapeRadioButton male, TextView nameCount, ShapeButton next,
      EditText nickname, ImageView nsfw, ShapeRadioButton other,
      ShapeButton preview, ImageView pub, Space space) {
    this.root = rootView;
    this.avatar = avatar;
    this.female = female;
    this.llNsfw = llNsfw;
    this.male = male;
    this.nameCount = nameCount;
    this.next = next;
    this.nickname = nickname;
    this.nsfw = nsfw;
    this.other = other;
    this.preview = preview;
    this.pub = pub;
    this.space = space;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentFirstBinding inflate(LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentFirstBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFirstBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first absent view. For example, if
    // avatar, female and ll_nsfw resolve but ll_pub does not, ll_pub is reported and the fifteen
    // later ids are skipped.
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.female;
      ShapeRadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.ll_nsfw;
      ShapeConstraintLayout llNsfw = ViewBindings.findChildViewById(rootView, id);
      if (llNsfw == null) {
        break missingId;
      }

      // llPub is required but discarded; a layout without ll_pub makes bind return null even
      // though no field needs it.
      id = R.id.ll_pub;
      ShapeConstraintLayout llPub = ViewBindings.findChildViewById(rootView, id);
      if (llPub == null) {
        break missingId;
      }

      id = R.id.male;
      ShapeRadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.name_count;
      TextView nameCount = ViewBindings.findChildViewById(rootView, id);
      if (nameCount == null) {
        break missingId;
      }

      id = R.id.next;
      ShapeButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.nickname;
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nsfw;
      ImageView nsfw = ViewBindings.findChildViewById(rootView, id);
      if (nsfw == null) {
        break missingId;
      }

      id = R.id.other;
      ShapeRadioButton other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.preview;
      ShapeButton preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.pub;
      ImageView pub = ViewBindings.findChildViewById(rootView, id);
      if (pub == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // t1 through t6 are checked only for presence. Any of them missing fails the whole bind, and
      // none is kept.
      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView t5 = ViewBindings.findChildViewById(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.t6;
      TextView t6 = ViewBindings.findChildViewById(rootView, id);
      if (t6 == null) {
        break missingId;
      }

      // Only twelve of the nineteen lookups are passed on, and the cast requires a LinearLayout
      // root.
      return new FragmentFirstBinding((LinearLayout) rootView, avatar, female, llNsfw, male,
          nameCount, next, nickname, nsfw, other, preview, pub, space);
    }
    // Only reached through a break: the resource name of the failing id is reported and null is
    // returned instead of throwing.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
