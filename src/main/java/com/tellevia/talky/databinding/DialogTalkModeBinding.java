/*
 * Binds dialog_talk_mode, a ConstraintLayout root with a close icon and three ShapeView panels
 * named dialogue, passion and tale. bind checks fourteen IDs in a fixed order, from close to tt2,
 * and keeps only the close view and the three panels. The first ID that cannot be found is
 * reported by resource name and null is returned, so a partly built binding is never handed out.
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
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class DialogTalkModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeView dialogue;

  @NonNull
  public final ShapeView passion;

  @NonNull
  public final ShapeView tale;

  public DialogTalkModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ShapeView dialogue, @NonNull ShapeView passion, @NonNull ShapeView tale) {
    this.rootView = rootView;
    this.close = close;
    this.dialogue = dialogue;
    this.passion = passion;
    this.tale = tale;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static DialogTalkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false returns the layout root itself. The root is then added to
   * parent only on request, so a true flag with a null parent throws at addView.
   */
  public static DialogTalkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_talk_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTalkModeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order listed and the first failure wins. If both dt and title are missing,
    // dt is reported because it comes earlier.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // di, dt, dt2, pi, pt, pt2, ti, title, tt and tt2 are checked for presence only and are not
      // stored in the binding.
      id = R.id.di;
      ImageView di = ViewBindings.findChildViewById(rootView, id);
      if (di == null) {
        break missingId;
      }

      id = R.id.dialogue;
      ShapeView dialogue = ViewBindings.findChildViewById(rootView, id);
      if (dialogue == null) {
        break missingId;
      }

      id = R.id.dt;
      TextView dt = ViewBindings.findChildViewById(rootView, id);
      if (dt == null) {
        break missingId;
      }

      id = R.id.dt2;
      TextView dt2 = ViewBindings.findChildViewById(rootView, id);
      if (dt2 == null) {
        break missingId;
      }

      id = R.id.passion;
      ShapeView passion = ViewBindings.findChildViewById(rootView, id);
      if (passion == null) {
        break missingId;
      }

      id = R.id.pi;
      ImageView pi = ViewBindings.findChildViewById(rootView, id);
      if (pi == null) {
        break missingId;
      }

      id = R.id.pt;
      TextView pt = ViewBindings.findChildViewById(rootView, id);
      if (pt == null) {
        break missingId;
      }

      id = R.id.pt2;
      TextView pt2 = ViewBindings.findChildViewById(rootView, id);
      if (pt2 == null) {
        break missingId;
      }

      id = R.id.tale;
      ShapeView tale = ViewBindings.findChildViewById(rootView, id);
      if (tale == null) {
        break missingId;
      }

      id = R.id.ti;
      ImageView ti = ViewBindings.findChildViewById(rootView, id);
      if (ti == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tt;
      TextView tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.tt2;
      TextView tt2 = ViewBindings.findChildViewById(rootView, id);
      if (tt2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded; the cast requires a
      // ConstraintLayout root.
      return new DialogTalkModeBinding((ConstraintLayout) rootView, close, dialogue, passion, tale);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into the full
    // resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
