/*
 * Binds the item_center_group layout, a FrameLayout root with nine required children. They are
 * content, creator and nickname texts, a GroupCoverLayout, edit and stateIcon images, hot_count
 * and img_count ShapeTextViews, and a tags RecyclerView. Both inflate overloads delegate to bind,
 * which resolves the children in a fixed order and stops at the first absent one. On success every
 * child becomes a field next to the root; on failure the missing id is reported and null is
 * returned, so callers must check the result.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.GroupCoverLayout;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemCenterGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final GroupCoverLayout coverLayout;

  @NonNull
  public final TextView creator;

  /**
   * Here edit is an ImageView, so code handling this binding cannot treat it as a text view.
   */
  @NonNull
  public final ImageView edit;

  /**
   * Filled from the view with id hot_count, as imgCount is from img_count.
   */
  @NonNull
  public final ShapeTextView hotCount;

  @NonNull
  public final ShapeTextView imgCount;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final RecyclerView tags;

  public ItemCenterGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull GroupCoverLayout coverLayout, @NonNull TextView creator, @NonNull ImageView edit,
      @NonNull ShapeTextView hotCount, @NonNull ShapeTextView imgCount, @NonNull TextView nickname,
      @NonNull ImageView stateIcon, @NonNull RecyclerView tags) {
    this.rootView = rootView;
    this.content = content;
    this.coverLayout = coverLayout;
    this.creator = creator;
    this.edit = edit;
    this.hotCount = hotCount;
    this.imgCount = imgCount;
    this.nickname = nickname;
    this.stateIcon = stateIcon;
    this.tags = tags;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemCenterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemCenterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToParent false gives the root its layout params while inflate
    // still returns the layout root. The manual addView then attaches it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_center_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemCenterGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      // The lookup searches beneath rootView and casts to GroupCoverLayout. A view with id
      // coverLayout of another class throws here instead of being reported as missing.
      GroupCoverLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.creator;
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.hot_count;
      ShapeTextView hotCount = ViewBindings.findChildViewById(rootView, id);
      if (hotCount == null) {
        break missingId;
      }

      id = R.id.img_count;
      ShapeTextView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.tags;
      RecyclerView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and arguments follow the constructor's parameter
      // order.
      return new ItemCenterGroupBinding((FrameLayout) rootView, content, coverLayout, creator, edit,
          hotCount, imgCount, nickname, stateIcon, tags);
    }
    // id holds the first lookup that failed. If content through nickname are found but stateIcon
    // is not, the message ends in "id/stateIcon" and tags is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
