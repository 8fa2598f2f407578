/*
 * Binds a form layout with a dialogue EditText, its counter, a quick-input layout and several
 * ShapeButtons inside a LinearLayout root. inflate builds the view tree and hands it to bind. bind
 * resolves eleven child ids in a fixed order and stores every one, so the fields match the lookups
 * one to one. If any id is absent, the search stops there, its resource name is reported and null
 * is returned.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.CreateQuickLayout;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;

import unnamed.ErrorReporter;

public final class FragmentFifthBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout action;

  public final FrameLayout actionContainer;

  public final ShapeButton addStyle;

  public final ShapeButton back;

  public final TextView diaCount;

  public final EditText dialogue;

  public final ShapeButton next;

  public final ShapeButton preview;

  public final CreateQuickLayout quickInput;

  /**
   * A NestedScrollView found among the root's descendants, not the root itself.
   */
  public final NestedScrollView scrollView;

  public final Space space;

  /**
   * Assigns fields without any checks; the null checks happen only in bind, before this
   * constructor is called.
   */
  public FragmentFifthBinding(LinearLayout rootView, LinearLayout action,
      FrameLayout actionContainer, ShapeButton addStyle,
      ShapeButton back, TextView diaCount, EditText dialogue,
      ShapeButton next, ShapeButton preview, CreateQuickLayout quickInput,
      NestedScrollView scrollView, Space space) {
    this.root = rootView;
    this.action = action;
    this.actionContainer = actionContainer;
    this.addStyle = addStyle;
    this.back = back;
    this.diaCount = diaCount;
    this.dialogue = dialogue;
    this.next = next;
    this.preview = preview;
    this.quickInput = quickInput;
    this.scrollView = scrollView;
    this.space = space;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentFifthBinding inflate(LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentFifthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent. The view is then
    // added manually, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fifth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFifthBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the id that failed. For example, if
    // action and action_container resolve but addStyle does not, addStyle is reported and the
    // remaining eight ids are never checked.
    missingId: {
      id = R.id.action;
      LinearLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_container;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.addStyle;
      ShapeButton addStyle = ViewBindings.findChildViewById(rootView, id);
      if (addStyle == null) {
        break missingId;
      }

      id = R.id.back;
      ShapeButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dia_count;
      TextView diaCount = ViewBindings.findChildViewById(rootView, id);
      if (diaCount == null) {
        break missingId;
      }

      id = R.id.dialogue;
      EditText dialogue = ViewBindings.findChildViewById(rootView, id);
      if (dialogue == null) {
        break missingId;
      }

      id = R.id.next;
      ShapeButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.preview;
      ShapeButton preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.quick_input;
      CreateQuickLayout quickInput = ViewBindings.findChildViewById(rootView, id);
      if (quickInput == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // space is the last required lookup; reaching the constructor means all eleven views were
      // found.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentFifthBinding((LinearLayout) rootView, action, actionContainer, addStyle,
          back, diaCount, dialogue, next, preview, quickInput, scrollView, space);
    }
    // Reached only by a break. The failing id is turned into its resource name and reported, and
    // null is returned, so callers of inflate must handle a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
