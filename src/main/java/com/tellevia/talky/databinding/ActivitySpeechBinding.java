/*
 * Binds the speech screen's layout to typed view fields. inflate builds the tree from
 * R.layout.activity_speech and passes it to bind. bind checks five ids in order and returns a
 * binding with the root and four children, or reports the first missing id and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.index.IndexFastScrollRecyclerView;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ActivitySpeechBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapeTextView content;

  @NonNull
  public final IndexFastScrollRecyclerView list;

  @NonNull
  public final ShapeButton set;

  public ActivitySpeechBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ShapeTextView content, @NonNull IndexFastScrollRecyclerView list,
      @NonNull ShapeButton set) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.list = list;
    this.set = set;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView so that bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySpeechBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, which is the missing one whenever the block is left early by a
    // break.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      ShapeTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.list;
      IndexFastScrollRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.set;
      ShapeButton set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      // title is checked only so that a layout without it fails binding; no field stores it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last, after all five lookups have succeeded.
      return new ActivitySpeechBinding((ConstraintLayout) rootView, back, content, list, set);
    }
    // Example: if set is missing, id equals R.id.set, and that resource name goes into the report
    // before null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
