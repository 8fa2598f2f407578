/*
 * Binds item_album_role_moment, a ShapeFrameLayout root containing a card image and two icons,
 * delete and flip. Both inflate overloads delegate to bind. bind checks card, delete and flip in
 * that order and returns a binding only when all three are found. Otherwise it reports the first
 * missing id and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeFrameLayout;

import unnamed.ErrorReporter;

public final class ItemAlbumRoleMomentBinding implements ViewBinding {
  @NonNull
  public final ShapeFrameLayout rootView;

  @NonNull
  public final ImageFilterView card;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView flip;

  public ItemAlbumRoleMomentBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ImageFilterView card, @NonNull ImageView delete, @NonNull ImageView flip) {
    this.rootView = rootView;
    this.card = card;
    this.delete = delete;
    this.flip = flip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemAlbumRoleMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemAlbumRoleMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params while still
    // returning the layout root. The manual addView then attaches it, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_album_role_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemAlbumRoleMomentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.card;
      ImageFilterView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.delete;
      // The lookup searches beneath rootView and casts to ImageView, so a view with this id but an
      // unrelated class throws rather than breaking out.
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.flip;
      ImageView flip = ViewBindings.findChildViewById(rootView, id);
      if (flip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeFrameLayout.
      return new ItemAlbumRoleMomentBinding((ShapeFrameLayout) rootView, card, delete, flip);
    }
    // id still holds the first failing lookup. If card is found but delete is not, the message
    // names id/delete even when flip is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
