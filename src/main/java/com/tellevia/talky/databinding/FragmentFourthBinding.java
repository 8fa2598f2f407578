/*
 * Connects the views of the fragment_fourth layout to typed, final fields so callers don't need
 * findViewById. The inflate overloads build the view tree from the layout and pass its root to
 * bind. bind looks up ten child IDs in a fixed order and calls the constructor only when every one
 * is found. If a lookup fails, bind reports the resource name of that ID through ErrorReporter and
 * returns null instead of a binding.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.CreateQuickLayout;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;

import unnamed.ErrorReporter;

public final class FragmentFourthBinding implements ViewBinding {
  /**
   * The layout's top view, cast by bind from the view it receives; getRoot returns this same
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout action;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final ShapeButton addScene;

  @NonNull
  public final ShapeButton back;

  @NonNull
  public final ShapeButton next;

  @NonNull
  public final ShapeButton preview;

  @NonNull
  public final CreateQuickLayout quickInput;

  @NonNull
  public final LinearLayoutCompat scenarioLayout;

  @NonNull
  public final TextView sceneTitle;

  @NonNull
  public final Space space;

  /**
   * Stores views that bind has already resolved and checks none of them, so any other caller must
   * pass the matching views of one tree itself.
   */
  public FragmentFourthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout action,
      @NonNull FrameLayout actionContainer, @NonNull ShapeButton addScene,
      @NonNull ShapeButton back, @NonNull ShapeButton next, @NonNull ShapeButton preview,
      @NonNull CreateQuickLayout quickInput, @NonNull LinearLayoutCompat scenarioLayout,
      @NonNull TextView sceneTitle, @NonNull Space space) {
    this.rootView = rootView;
    this.action = action;
    this.actionContainer = actionContainer;
    this.addScene = addScene;
    this.back = back;
    this.next = next;
    this.preview = preview;
    this.quickInput = quickInput;
    this.scenarioLayout = scenarioLayout;
    this.sceneTitle = sceneTitle;
    this.space = space;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a container
   * until it is added to one elsewhere.
   */
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. The explicit
    // addView below does the attach, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFourthBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. For example, if back is absent, action, action_container and addScene pass, id is
    // R.id.back at the break, and the report below names that resource.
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

      id = R.id.addScene;
      ShapeButton addScene = ViewBindings.findChildViewById(rootView, id);
      if (addScene == null) {
        break missingId;
      }

      id = R.id.back;
      ShapeButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.scenarioLayout;
      LinearLayoutCompat scenarioLayout = ViewBindings.findChildViewById(rootView, id);
      if (scenarioLayout == null) {
        break missingId;
      }

      id = R.id.scene_title;
      TextView sceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast requires the layout's root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentFourthBinding((LinearLayout) rootView, action, actionContainer, addScene,
          back, next, preview, quickInput, scenarioLayout, sceneTitle, space);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
