/*
 * Binds the item_accept_text layout, a LinearLayout root with ten required children. They are an
 * actionView ShapeLinearLayout, an avatar image, content and translate TalkTextViews, edit and
 * regenerate ShapeTextViews, a line view, a loading animation, a name text and a ShapeLinearLayout
 * with id parent. Both inflate overloads delegate to bind, which resolves the children by id in
 * alphabetical order and fails on the first absent one. A failed bind reports that id and returns
 * null, so callers must check the result before reading any field.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tellevia.talky.widget.TalkTextView;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemAcceptTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout actionView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final TalkTextView content;

  @NonNull
  public final ShapeTextView edit;

  /**
   * Typed as a plain View, so the binding works whatever widget class carries this id in the
   * layout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView name;

  /**
   * This is a child with id parent inside the item, unrelated to the ViewGroup parameter of
   * inflate.
   */
  @NonNull
  public final ShapeLinearLayout parent;

  @NonNull
  public final ShapeTextView regenerate;

  @NonNull
  public final TalkTextView translate;

  public ItemAcceptTextBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout actionView, @NonNull ImageFilterView avatar,
      @NonNull TalkTextView content, @NonNull ShapeTextView edit, @NonNull View line,
      @NonNull LottieAnimationView loading, @NonNull TextView name,
      @NonNull ShapeLinearLayout parent, @NonNull ShapeTextView regenerate,
      @NonNull TalkTextView translate) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.avatar = avatar;
    this.content = content;
    this.edit = edit;
    this.line = line;
    this.loading = loading;
    this.name = name;
    this.parent = parent;
    this.regenerate = regenerate;
    this.translate = translate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemAcceptTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemAcceptTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, so bind always
    // receives the inflated root. A true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.item_accept_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemAcceptTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.actionView;
      // Each lookup searches beneath rootView and casts the found view to the declared type. A
      // view with the right id but the wrong class throws instead of reaching the null check.
      ShapeLinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TalkTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit;
      ShapeTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parent;
      ShapeLinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.regenerate;
      ShapeTextView regenerate = ViewBindings.findChildViewById(rootView, id);
      if (regenerate == null) {
        break missingId;
      }

      id = R.id.translate;
      TalkTextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. The cast
      // requires the layout root to be a LinearLayout.
      return new ItemAcceptTextBinding((LinearLayout) rootView, actionView, avatar, content, edit,
          line, loading, name, parent, regenerate, translate);
    }
    // Because id is reassigned before each lookup, it holds the first failing one. If everything
    // up to loading is found but name is missing, the message names id/name and no later child is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
