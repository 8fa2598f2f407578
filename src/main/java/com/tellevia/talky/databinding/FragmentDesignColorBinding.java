/*
 * Gives typed access to the design-color layout: four RecyclerViews, a ColorSeekView and a save
 * button under a LinearLayout root. inflate creates the view tree and passes it to bind. bind
 * resolves all six children and stores each one. If any is absent, the first missing id is
 * reported and null is returned.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.ColorSeekView;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;

import unnamed.ErrorReporter;

public final class FragmentDesignColorBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView descColor;

  public final RecyclerView otherColor;

  public final RecyclerView popColor;

  public final ShapeButton save;

  public final ColorSeekView seekbar;

  public final RecyclerView talkColor;

  public FragmentDesignColorBinding(LinearLayout rootView,
      RecyclerView descColor, RecyclerView otherColor,
      RecyclerView popColor, ShapeButton save, ColorSeekView seekbar,
      RecyclerView talkColor) {
    this.root = rootView;
    this.descColor = descColor;
    this.otherColor = otherColor;
    this.popColor = popColor;
    this.save = save;
    this.seekbar = seekbar;
    this.talkColor = talkColor;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentDesignColorBinding inflate(LayoutInflater inflater) {
    // Inflates with no container, so the returned root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static FragmentDesignColorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, so bind sees the
    // right view. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_design_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDesignColorBinding bind(View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves the id of the first missing view.
    // For example, if desc_color and other_color resolve but pop_color does not, pop_color is
    // reported and save, seekbar and talk_color are skipped.
    missingId: {
      id = R.id.desc_color;
      RecyclerView descColor = ViewBindings.findChildViewById(rootView, id);
      if (descColor == null) {
        break missingId;
      }

      id = R.id.other_color;
      RecyclerView otherColor = ViewBindings.findChildViewById(rootView, id);
      if (otherColor == null) {
        break missingId;
      }

      id = R.id.pop_color;
      RecyclerView popColor = ViewBindings.findChildViewById(rootView, id);
      if (popColor == null) {
        break missingId;
      }

      id = R.id.save;
      ShapeButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seekbar;
      ColorSeekView seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.talk_color;
      RecyclerView talkColor = ViewBindings.findChildViewById(rootView, id);
      if (talkColor == null) {
        break missingId;
      }

      // Every lookup made above ends up in a field, and the cast requires a LinearLayout root.
      return new FragmentDesignColorBinding((LinearLayout) rootView, descColor, otherColor,
          popColor, save, seekbar, talkColor);
    }
    // Only reached via a break: the resource name is reported and null is returned instead of an
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
