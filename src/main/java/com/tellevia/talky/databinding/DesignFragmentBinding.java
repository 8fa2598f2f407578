/*
 * Binds the design_fragment layout to typed fields. inflate builds the view tree from the layout
 * resource, may attach it to a parent, and then passes the root to bind. bind finds twelve
 * children by ID and hands them, with the root, to the constructor. The instance holds only
 * references into that one tree, so it is valid for as long as the tree is. When any required
 * child is absent, bind stops at the first gap, reports that view's resource name through
 * ErrorReporter.report and returns null instead of a binding.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class DesignFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it receives to LinearLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout background;

  @NonNull
  public final ShapeView descColor;

  @NonNull
  public final ShapeTextView descItalic;

  @NonNull
  public final LinearLayout llDescColor;

  @NonNull
  public final LinearLayout llOtherColor;

  @NonNull
  public final LinearLayout llTalkColor;

  @NonNull
  public final ShapeView otherColor;

  @NonNull
  public final ShapeTextView otherItalic;

  @NonNull
  public final ShapeView popColor;

  @NonNull
  public final TextView popPercent;

  @NonNull
  public final ShapeView talkColor;

  @NonNull
  public final ShapeTextView talkItalic;

  /**
   * Stores the views without checking them. bind calls this only after every one of its lookups
   * has returned a non-null view.
   */
  public DesignFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout background, @NonNull ShapeView descColor,
      @NonNull ShapeTextView descItalic, @NonNull LinearLayout llDescColor,
      @NonNull LinearLayout llOtherColor, @NonNull LinearLayout llTalkColor,
      @NonNull ShapeView otherColor, @NonNull ShapeTextView otherItalic, @NonNull ShapeView popColor,
      @NonNull TextView popPercent, @NonNull ShapeView talkColor,
      @NonNull ShapeTextView talkItalic) {
    this.rootView = rootView;
    this.background = background;
    this.descColor = descColor;
    this.descItalic = descItalic;
    this.llDescColor = llDescColor;
    this.llOtherColor = llOtherColor;
    this.llTalkColor = llTalkColor;
    this.otherColor = otherColor;
    this.otherItalic = otherItalic;
    this.popColor = popColor;
    this.popPercent = popPercent;
    this.talkColor = talkColor;
    this.talkItalic = talkItalic;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same view that was passed to bind, the top of the tree this binding wraps.
    return rootView;
  }

  @NonNull
  public static DesignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent from the root's layout attributes, without adding the root yet.
    View root = inflater.inflate(R.layout.design_fragment, parent, false);
    // If attachToParent is true, parent must be non-null. Adding the root here, instead of
    // inflating with attachToRoot true, means bind always gets the layout's own root rather than
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // id is set before each search, so after a break it still holds the ID that was not found.
    // Reaching the return inside the block means all twelve lookups succeeded.
    missingId: {
      // The order of the lookups decides what is reported: if both background and talk_italic were
      // absent, only background would be named.
      id = R.id.background;
      ShapeLinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.desc_color;
      ShapeView descColor = ViewBindings.findChildViewById(rootView, id);
      if (descColor == null) {
        break missingId;
      }

      id = R.id.desc_italic;
      ShapeTextView descItalic = ViewBindings.findChildViewById(rootView, id);
      if (descItalic == null) {
        break missingId;
      }

      id = R.id.ll_desc_color;
      LinearLayout llDescColor = ViewBindings.findChildViewById(rootView, id);
      if (llDescColor == null) {
        break missingId;
      }

      id = R.id.ll_other_color;
      LinearLayout llOtherColor = ViewBindings.findChildViewById(rootView, id);
      if (llOtherColor == null) {
        break missingId;
      }

      id = R.id.ll_talk_color;
      LinearLayout llTalkColor = ViewBindings.findChildViewById(rootView, id);
      if (llTalkColor == null) {
        break missingId;
      }

      id = R.id.other_color;
      ShapeView otherColor = ViewBindings.findChildViewById(rootView, id);
      if (otherColor == null) {
        break missingId;
      }

      id = R.id.other_italic;
      ShapeTextView otherItalic = ViewBindings.findChildViewById(rootView, id);
      if (otherItalic == null) {
        break missingId;
      }

      id = R.id.pop_color;
      ShapeView popColor = ViewBindings.findChildViewById(rootView, id);
      if (popColor == null) {
        break missingId;
      }

      id = R.id.pop_percent;
      TextView popPercent = ViewBindings.findChildViewById(rootView, id);
      if (popPercent == null) {
        break missingId;
      }

      id = R.id.talk_color;
      ShapeView talkColor = ViewBindings.findChildViewById(rootView, id);
      if (talkColor == null) {
        break missingId;
      }

      id = R.id.talk_italic;
      ShapeTextView talkItalic = ViewBindings.findChildViewById(rootView, id);
      if (talkItalic == null) {
        break missingId;
      }

      // The constructor's arguments must be in its parameter order. Many share a type (four
      // ShapeViews, three ShapeTextViews, three LinearLayouts), so swapped arguments would still
      // compile.
      return new DesignFragmentBinding((LinearLayout) rootView, background, descColor, descItalic,
          llDescColor, llOtherColor, llTalkColor, otherColor, otherItalic, popColor, popPercent,
          talkColor, talkItalic);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // On a missing view, callers get null rather than an exception.
    return null;
  }
}
