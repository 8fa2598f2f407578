/*
 * Binds dialog_translation_guide, a ConstraintLayout root, and exposes only the menu view, typed
 * as a plain View. bind checks seven IDs in order, from current to translation. It returns null
 * after reporting the first one missing. The inflate overloads inflate the layout and delegate to
 * bind.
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
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class DialogTranslationGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so the layout may use any view type for menu, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View menu;

  public DialogTranslationGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View menu) {
    this.rootView = rootView;
    this.menu = menu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static DialogTranslationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent afterwards only if asked. parent is needed
   * in that case and is optional otherwise.
   */
  public static DialogTranslationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_translation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTranslationGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // current, no, ok, tip, tip_bg and translation are only checked for presence. If any is
      // absent, bind fails even though none of them is kept.
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.menu;
      View menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_bg;
      ImageView tipBg = ViewBindings.findChildViewById(rootView, id);
      if (tipBg == null) {
        break missingId;
      }

      id = R.id.translation;
      ShapeTextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout.
      return new DialogTranslationGuideBinding((ConstraintLayout) rootView, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
