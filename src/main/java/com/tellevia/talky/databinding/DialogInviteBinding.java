/*
 * Binds the dialog_invite layout: an editable text field, a sure button, a close image, a binded
 * label, a title and eight short text views. bind looks up fifteen child IDs in order and maps the
 * t1 to t8 IDs onto the text1 to text8 fields. It builds an instance with final fields once every
 * view is found. A missing view stops bind at the first gap, which is reported by resource name
 * before null is returned.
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

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeEditText;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView binded;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeEditText inputText;

  @NonNull
  public final ShapeButton sure;

  /**
   * Holds the view with ID t1, not text1; text2 to text8 likewise hold the views with IDs t2 to
   * t8.
   */
  @NonNull
  public final ShapeTextView text1;

  @NonNull
  public final ShapeTextView text2;

  @NonNull
  public final ShapeTextView text3;

  @NonNull
  public final ShapeTextView text4;

  @NonNull
  public final ShapeTextView text5;

  @NonNull
  public final ShapeTextView text6;

  @NonNull
  public final ShapeTextView text7;

  @NonNull
  public final ShapeTextView text8;

  @NonNull
  public final TextView title;

  /**
   * The eight ShapeTextView arguments are stored as text1 to text8 in the order given. bind passes
   * t1 through t8 in that order, so reordering arguments here would silently swap which label each
   * field holds.
   */
  public DialogInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView binded,
      @NonNull ImageView close, @NonNull ShapeEditText inputText, @NonNull ShapeButton sure,
      @NonNull ShapeTextView text1, @NonNull ShapeTextView text2, @NonNull ShapeTextView text3,
      @NonNull ShapeTextView text4, @NonNull ShapeTextView text5, @NonNull ShapeTextView text6,
      @NonNull ShapeTextView text7, @NonNull ShapeTextView text8, @NonNull TextView title) {
    this.rootView = rootView;
    this.binded = binded;
    this.close = close;
    this.inputText = inputText;
    this.sure = sure;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false, so the parent only sets layout params. addView attaches the
   * root when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If t5 were missing, bind would break with id equal to R.id.t5
    // and report it, leaving t6 through title2 unchecked.
    missingId: {
      // background must exist for bind to succeed, though no field keeps it; title2 follows the
      // same rule.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.binded;
      ShapeTextView binded = ViewBindings.findChildViewById(rootView, id);
      if (binded == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.input_text;
      ShapeEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.sure;
      ShapeButton sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.t1;
      ShapeTextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      ShapeTextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      ShapeTextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      ShapeTextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t5;
      ShapeTextView t5 = ViewBindings.findChildViewById(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.t6;
      ShapeTextView t6 = ViewBindings.findChildViewById(rootView, id);
      if (t6 == null) {
        break missingId;
      }

      id = R.id.t7;
      ShapeTextView t7 = ViewBindings.findChildViewById(rootView, id);
      if (t7 == null) {
        break missingId;
      }

      id = R.id.t8;
      ShapeTextView t8 = ViewBindings.findChildViewById(rootView, id);
      if (t8 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // t1 to t8 become text1 to text8 in this order. The cast needs a ConstraintLayout root or
      // throws ClassCastException.
      return new DialogInviteBinding((ConstraintLayout) rootView, binded, close, inputText, sure,
          t1, t2, t3, t4, t5, t6, t7, t8, title);
    }
    // getResourceName gives the package:type/entry name for the failing ID, which is appended to
    // the message for ErrorReporter.report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
