/*
 * Binds the activity_feedback layout to typed references to its views. inflate builds the view
 * tree from the layout resource and passes it to bind. bind looks up each required child by ID in
 * a fixed order; when all are present it wraps them in one object whose getRoot returns the outer
 * ConstraintLayout. At the first absent ID, bind reports that ID's resource name through
 * ErrorReporter and returns null, so inflate returns null in that case too.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeEditText;

import unnamed.ErrorReporter;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapeEditText comments;

  @NonNull
  public final ShapeEditText email;

  @NonNull
  public final RecyclerView listType;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeButton submit;

  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView back,
      @NonNull ShapeEditText comments, @NonNull ShapeEditText email,
      @NonNull RecyclerView listType, @NonNull Space space, @NonNull ShapeButton submit) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.comments = comments;
    this.email = email;
    this.listType = listType;
    this.space = space;
    this.submit = submit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so it only supplies layout params; attaching
    // happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed; if comments is absent, id equals R.id.comments when control reaches the
    // report below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // body, like title further down, is only checked for presence: bind fails without it, yet
      // the binding does not store it.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.comments;
      ShapeEditText comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.email;
      ShapeEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.list_type;
      RecyclerView listType = ViewBindings.findChildViewById(rootView, id);
      if (listType == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // here.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, back, comments, email,
          listType, space, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
