/*
 * Binds the item_accept_loading layout, a LinearLayout root whose required children are an avatar
 * image, a message_loading animation, a name text and a ShapeFrameLayout with id parent. Both
 * inflate overloads delegate to bind. bind looks the four children up in a fixed order and stops
 * at the first absent one. On success it builds the binding from avatar, name and parent; on
 * failure it reports the missing id and returns null.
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
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeFrameLayout;

import unnamed.ErrorReporter;

public final class ItemAcceptLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final TextView name;

  /**
   * This is a child view with id parent inside the item, not the ViewGroup passed to inflate.
   */
  @NonNull
  public final ShapeFrameLayout parent;

  public ItemAcceptLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull TextView name,
      @NonNull ShapeFrameLayout parent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.parent = parent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemAcceptLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemAcceptLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToParent false lets the inflater take layout params from it
    // while still returning the layout root that bind expects. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_accept_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemAcceptLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared type. A view with this id but a different class therefore throws a
      // ClassCastException rather than breaking out.
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_loading;
      LottieAnimationView messageLoading = ViewBindings.findChildViewById(rootView, id);
      if (messageLoading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parent;
      ShapeFrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      return new ItemAcceptLoadingBinding((LinearLayout) rootView, avatar, name, parent);
    }
    // getResourceName turns the numeric id into its "package:id/entry" form. For example, if
    // avatar and message_loading are found but name is not, id still holds R.id.name at the break,
    // and the reported message ends in "id/name".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
