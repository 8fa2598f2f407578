/*
 * Binds the item_center_child layout, a FrameLayout root whose required children are a Barrier,
 * content, creator and nickname texts, a cover image, hot_count and img_count ShapeTextViews, an
 * nslabel icon and a tags RecyclerView. Both inflate overloads delegate to bind, which looks the
 * nine children up in a fixed order and stops at the first absent one. A successful bind stores
 * eight of them, everything except the Barrier, alongside the root. A failure reports the missing
 * id and returns null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemCenterChildBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView creator;

  /**
   * Filled from the view with id hot_count, as imgCount is from img_count.
   */
  @NonNull
  public final ShapeTextView hotCount;

  @NonNull
  public final ShapeTextView imgCount;

  @NonNull
  public final TextView nickname;

  /**
   * Filled from the view with id nslabel; the field name differs from the id in letter case.
   */
  @NonNull
  public final ImageView nsLabel;

  @NonNull
  public final RecyclerView tags;

  public ItemCenterChildBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull ImageView cover, @NonNull TextView creator, @NonNull ShapeTextView hotCount,
      @NonNull ShapeTextView imgCount, @NonNull TextView nickname, @NonNull ImageView nsLabel,
      @NonNull RecyclerView tags) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.creator = creator;
    this.hotCount = hotCount;
    this.imgCount = imgCount;
    this.nickname = nickname;
    this.nsLabel = nsLabel;
    this.tags = tags;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemCenterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemCenterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so bind receives the inflated root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_center_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemCenterChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.barrier;
      // The Barrier is checked first and must exist for bind to succeed. Its absence is therefore
      // reported before any other missing child.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.creator;
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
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

      id = R.id.nslabel;
      // The lookup casts its result to ImageView. A view with id nslabel of another class throws
      // instead of being reported as missing.
      ImageView nslabel = ViewBindings.findChildViewById(rootView, id);
      if (nslabel == null) {
        break missingId;
      }

      id = R.id.tags;
      RecyclerView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Arguments follow the constructor's parameter order,
      // so the local nslabel lands in the nsLabel field.
      return new ItemCenterChildBinding((FrameLayout) rootView, content, cover, creator, hotCount,
          imgCount, nickname, nslabel, tags);
    }
    // getResourceName gives the failing id in "package:id/entry" form. With barrier present but
    // content absent, the message ends in "id/content" and none of the later children are checked.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
