/*
 * Binds fragment_center, a FrameLayout-rooted screen with an app bar, tabs, a view pager, search
 * and balance views and animated icons. It stores every one of the eleven views it looks up. bind
 * checks them in a fixed order and, on the first missing one, reports its resource name and
 * returns null. The inflate overloads inflate the layout and pass bind's result straight through,
 * null included.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.tellevia.talky.widget.DragView;
import com.funnyai.chatplay.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class FragmentCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView activityIcon;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ShapeTextView balance;

  @NonNull
  public final DragView dragView;

  @NonNull
  public final ImageView ins;

  @NonNull
  public final LottieAnimationView lifeIcon;

  @NonNull
  public final ShapeTextView search;

  @NonNull
  public final ImageView searchSmall;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the root and every looked-up view by position. Several parameters share a type: two
   * LottieAnimationViews, two ShapeTextViews and two ImageViews. Swapping, say, search and balance
   * would still compile but would bind the wrong views.
   */
  public FragmentCenterBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView activityIcon, @NonNull AppBarLayout appBar,
      @NonNull ShapeTextView balance, @NonNull DragView dragView, @NonNull ImageView ins,
      @NonNull LottieAnimationView lifeIcon, @NonNull ShapeTextView search,
      @NonNull ImageView searchSmall, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.appBar = appBar;
    this.balance = balance;
    this.dragView = dragView;
    this.ins = ins;
    this.lifeIcon = lifeIcon;
    this.search = search;
    this.searchSmall = searchSmall;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by hand after inflation so that bind always receives the fragment
   * root. parent must be non-null when the flag is true; otherwise it only contributes layout
   * params.
   */
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view. For example,
    // a layout without search_small fails on the eighth check and reports that ID.
    missingId: {
      id = R.id.activity_icon;
      LottieAnimationView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.balance;
      ShapeTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.dragView;
      // The result is assigned to a DragView. A view with this ID but of another class would throw
      // ClassCastException at the assignment rather than break out.
      DragView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.ins;
      ImageView ins = ViewBindings.findChildViewById(rootView, id);
      if (ins == null) {
        break missingId;
      }

      id = R.id.life_icon;
      LottieAnimationView lifeIcon = ViewBindings.findChildViewById(rootView, id);
      if (lifeIcon == null) {
        break missingId;
      }

      id = R.id.search;
      ShapeTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_small;
      ImageView searchSmall = ViewBindings.findChildViewById(rootView, id);
      if (searchSmall == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and the argument order here must match the
      // constructor's parameter order exactly.
      return new FragmentCenterBinding((FrameLayout) rootView, activityIcon, appBar, balance,
          dragView, ins, lifeIcon, search, searchSmall, tabLayout, title, viewPager);
    }
    // Reached only through a break. getResourceName converts the stored id to its full resource
    // name for the message, and null goes back to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
