/*
 * Connects the fragment_group_fresh1 layout's views to typed, final fields. inflate builds the
 * tree and passes its root to bind. bind resolves twelve child IDs in order and constructs the
 * binding only when every one is present. Ten of those views become fields; the labels t1 and t2
 * must exist but are not kept. On the first absent ID, bind reports its resource name through
 * ErrorReporter and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeRadioButton;

import unnamed.ErrorReporter;

public final class FragmentGroupFresh1Binding implements ViewBinding {
  /**
   * Top view of the layout, cast by bind from its argument and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ShapeButton confirm;

  @NonNull
  public final EditText desc;

  @NonNull
  public final TextView descCount;

  /**
   * fantasy and real are looked up by their own IDs, separately from the types group, so each must
   * exist on its own for bind to succeed.
   */
  @NonNull
  public final ShapeRadioButton fantasy;

  @NonNull
  public final TextView nameCount;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final ShapeRadioButton real;

  @NonNull
  public final Space space;

  @NonNull
  public final RadioGroup types;

  /**
   * Stores the views resolved by bind and does no lookup or validation itself; t1 and t2 are not
   * among its parameters.
   */
  public FragmentGroupFresh1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ShapeButton confirm, @NonNull EditText desc,
      @NonNull TextView descCount, @NonNull ShapeRadioButton fantasy,
      @NonNull TextView nameCount, @NonNull EditText nickname,
      @NonNull ShapeRadioButton real, @NonNull Space space, @NonNull RadioGroup types) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.confirm = confirm;
    this.desc = desc;
    this.descCount = descCount;
    this.fantasy = fantasy;
    this.nameCount = nameCount;
    this.nickname = nickname;
    this.real = real;
    this.space = space;
    this.types = types;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  public static FragmentGroupFresh1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGroupFresh1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent supplies only layout parameters. The following
    // addView attaches the root, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_fresh1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGroupFresh1Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id set to the failing ID. For example,
    // if nickname is missing, the six IDs before it pass, id is R.id.nickname at the break, and
    // that name is reported.
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShapeButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      EditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_count;
      TextView descCount = ViewBindings.findChildViewById(rootView, id);
      if (descCount == null) {
        break missingId;
      }

      id = R.id.fantasy;
      ShapeRadioButton fantasy = ViewBindings.findChildViewById(rootView, id);
      if (fantasy == null) {
        break missingId;
      }

      id = R.id.name_count;
      TextView nameCount = ViewBindings.findChildViewById(rootView, id);
      if (nameCount == null) {
        break missingId;
      }

      id = R.id.nickname;
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.real;
      ShapeRadioButton real = ViewBindings.findChildViewById(rootView, id);
      if (real == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // t1 and t2 are required for bind to continue, but the references are discarded after the
      // check.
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

      id = R.id.types;
      RadioGroup types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentGroupFresh1Binding((LinearLayout) rootView, avatar, confirm, desc,
          descCount, fantasy, nameCount, nickname, real, space, types);
    }
    // Turns the failing numeric ID into its full resource name for the message, then bind returns
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
