/*
 * Gives typed access to the views of the dialog_email_login layout. Both inflate overloads build
 * the view tree and pass its root to bind. Bind looks up each required child by ID in a fixed
 * order and, once all are found, wraps the kept ones in a new instance with final fields. If any
 * lookup fails, bind reports the first missing ID and returns null instead of a binding.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeEditText;

import unnamed.ErrorReporter;

public final class DialogEmailLoginBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeEditText email;

  @NonNull
  public final ShapeButton login;

  @NonNull
  public final ShapeEditText password;

  public DialogEmailLoginBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ShapeEditText email, @NonNull ShapeButton login,
      @NonNull ShapeEditText password) {
    this.rootView = rootView;
    this.close = close;
    this.email = email;
    this.login = login;
    this.password = password;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout params.
   * Attaching happens here through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing ID. If
    // email is absent, the break at its check leaves id as R.id.email, and that name is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.email;
      ShapeEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // icon and t1 to t4 are checked like the stored views, so the layout must keep them for bind
      // to succeed, though no field holds them.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.login;
      ShapeButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      ShapeEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogEmailLoginBinding((ShapeConstraintLayout) rootView, close, email, login,
          password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
