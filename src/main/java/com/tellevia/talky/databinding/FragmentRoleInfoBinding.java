/*
 * Binding for fragment_role_info, whose root is a LinearLayout; it keeps the cards list and the
 * emptyLayout container. bind also requires icon and text, which are checked but not stored. It
 * reports the first missing of the four ids and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class FragmentRoleInfoBinding implements ViewBinding {
  /**
   * A LinearLayout, not a ConstraintLayout, so bind's cast needs a LinearLayout root.
   */
  public final LinearLayout rootView;

  public final RecyclerView cards;

  public final ConstraintLayout emptyLayout;

  public FragmentRoleInfoBinding(LinearLayout rootView, RecyclerView cards,
      ConstraintLayout emptyLayout) {
    this.rootView = rootView;
    this.cards = cards;
    this.emptyLayout = emptyLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentRoleInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRoleInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_role_info, parent, false);
    // Runs before bind, so a failed bind still leaves the root attached; parent must be non-null
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Returns null after reporting the first required child view that is missing.
  public static FragmentRoleInfoBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order (cards, emptyLayout, icon, text), and the first one that
      // fails decides which id is reported.
      id = R.id.cards;
      RecyclerView cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // icon and text were found but are not kept; only cards and emptyLayout are stored.
      return new FragmentRoleInfoBinding((LinearLayout) rootView, cards, emptyLayout);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
