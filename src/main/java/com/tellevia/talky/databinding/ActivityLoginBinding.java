/*
 * Binds the login activity layout. inflate builds the tree from R.layout.activity_login, attaches
 * it on request and calls bind, which requires eight child IDs in order. Only the bottom
 * background view, the two ShapeButton login buttons and the policy text are kept, with the
 * ConstraintLayout root; bg, logo, tip and title must exist but are dropped after their check. The
 * first missing ID is named through ErrorReporter.report and bind then returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final ShapeButton emailLogin;

  @NonNull
  public final ShapeButton guestLogin;

  @NonNull
  public final ShapeTextView policy;

  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull ShapeButton emailLogin, @NonNull ShapeButton guestLogin,
      @NonNull ShapeTextView policy) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.emailLogin = emailLogin;
    this.guestLogin = guestLogin;
    this.policy = policy;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; with attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookup order decides which ID is reported: if bg and policy are both missing, bind stops
    // at bg and never checks policy.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      // bottom_bg is read as a plain View, so a view of any class under that ID passes the check.
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.email_login;
      ShapeButton emailLogin = ViewBindings.findChildViewById(rootView, id);
      if (emailLogin == null) {
        break missingId;
      }

      id = R.id.guest_login;
      ShapeButton guestLogin = ViewBindings.findChildViewById(rootView, id);
      if (guestLogin == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageFilterView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.policy;
      ShapeTextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; another root class throws ClassCastException
      // here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bottomBg, emailLogin, guestLogin,
          policy);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // name so the report is readable.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
