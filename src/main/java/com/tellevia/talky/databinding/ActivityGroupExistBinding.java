/*
 * Turns the activity_group_exist layout into one object holding typed references to its views.
 * inflate builds the view tree and passes it to bind, which looks up 38 children by ID in a fixed
 * order. Thirty of them, plus the root LinearLayout, go to the constructor and become public final
 * fields. The eight that are found but not stored (ll_pub, t1 to t6 and t8) must still exist, so
 * removing any of them from the layout makes bind fail. At the first absent ID, bind reports that
 * ID's resource name through ErrorReporter and returns null instead of a binding.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeRadioButton;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

/**
 * The public constructor only copies its 31 arguments into fields and checks nothing, so every
 * lookup and every failure report happens in bind.
 */
public final class ActivityGroupExistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapeButton confirm;

  @NonNull
  public final RecyclerView covers;

  @NonNull
  public final ShapeLinearLayout createRelation;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText desc;

  @NonNull
  public final TextView descCount;

  @NonNull
  public final ShapeRadioButton fantasy;

  @NonNull
  public final EditText guestContent;

  @NonNull
  public final TextView guestCount;

  @NonNull
  public final ShapeLinearLayout guestInputLayout;

  @NonNull
  public final ShapeLinearLayout guestParent;

  @NonNull
  public final RecyclerView guestRoles;

  /**
   * llNsfw is kept, while the similar lookup ll_pub is checked and then dropped, so this binding
   * offers no field for the ll_pub container.
   */
  @NonNull
  public final ShapeConstraintLayout llNsfw;

  @NonNull
  public final TextView nameCount;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final ImageView nsfw;

  @NonNull
  public final ShapeView openDisable;

  @NonNull
  public final ImageView pub;

  @NonNull
  public final ShapeRadioButton real;

  @NonNull
  public final RecyclerView relations;

  @NonNull
  public final EditText scene;

  @NonNull
  public final TextView sceneCount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  /**
   * t7 is the only one of the TextViews t1 to t8 that bind keeps as a field; the other seven are
   * looked up only to confirm they exist.
   */
  @NonNull
  public final TextView t7;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final RadioGroup types;

  @NonNull
  public final ShapeButton upload;

  /**
   * Arguments arrive in the same order as the fields. Many neighbours share a type: four EditText,
   * five TextView, four ImageView and three RecyclerView parameters. Because of this, a swapped
   * argument still compiles and silently binds the wrong view.
   */
  public ActivityGroupExistBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageFilterView avatar, @NonNull ImageView back, @NonNull ShapeButton confirm,
      @NonNull RecyclerView covers, @NonNull ShapeLinearLayout createRelation,
      @NonNull ImageView delete, @NonNull EditText desc, @NonNull TextView descCount,
      @NonNull ShapeRadioButton fantasy, @NonNull EditText guestContent,
      @NonNull TextView guestCount, @NonNull ShapeLinearLayout guestInputLayout,
      @NonNull ShapeLinearLayout guestParent, @NonNull RecyclerView guestRoles,
      @NonNull ShapeConstraintLayout llNsfw, @NonNull TextView nameCount, @NonNull EditText nickname,
      @NonNull ImageView nsfw, @NonNull ShapeView openDisable, @NonNull ImageView pub,
      @NonNull ShapeRadioButton real, @NonNull RecyclerView relations, @NonNull EditText scene,
      @NonNull TextView sceneCount, @NonNull NestedScrollView scrollView, @NonNull Space space,
      @NonNull TextView t7, @NonNull FrameLayout titleBar,
      @NonNull RadioGroup types, @NonNull ShapeButton upload) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.back = back;
    this.confirm = confirm;
    this.covers = covers;
    this.createRelation = createRelation;
    this.delete = delete;
    this.desc = desc;
    this.descCount = descCount;
    this.fantasy = fantasy;
    this.guestContent = guestContent;
    this.guestCount = guestCount;
    this.guestInputLayout = guestInputLayout;
    this.guestParent = guestParent;
    this.guestRoles = guestRoles;
    this.llNsfw = llNsfw;
    this.nameCount = nameCount;
    this.nickname = nickname;
    this.nsfw = nsfw;
    this.openDisable = openDisable;
    this.pub = pub;
    this.real = real;
    this.relations = relations;
    this.scene = scene;
    this.sceneCount = sceneCount;
    this.scrollView = scrollView;
    this.space = space;
    this.t7 = t7;
    this.titleBar = titleBar;
    this.types = types;
    this.upload = upload;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupExistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and the
    // returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so it only supplies layout params; attaching
    // happens in the next step through parent.addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached on both paths, so a layout missing any of the 38 required IDs yields null
    // from inflate as well.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupExistBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value survives a break: every break follows an
    // assignment, so id always names the lookup that failed. If avatar and back are found but
    // confirm is not, id is R.id.confirm when control reaches the report.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several IDs are absent only
      // the earliest one in this sequence is reported.
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShapeButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.covers;
      RecyclerView covers = ViewBindings.findChildViewById(rootView, id);
      if (covers == null) {
        break missingId;
      }

      id = R.id.createRelation;
      ShapeLinearLayout createRelation = ViewBindings.findChildViewById(rootView, id);
      if (createRelation == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.desc;
      EditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_count;
      TextView descCount = ViewBindings.findChildViewById(rootView, id);
      if (descCount == null) {
        break missingId;
      }

      id = R.id.fantasy;
      ShapeRadioButton fantasy = ViewBindings.findChildViewById(rootView, id);
      if (fantasy == null) {
        break missingId;
      }

      id = R.id.guest_content;
      EditText guestContent = ViewBindings.findChildViewById(rootView, id);
      if (guestContent == null) {
        break missingId;
      }

      id = R.id.guest_count;
      TextView guestCount = ViewBindings.findChildViewById(rootView, id);
      if (guestCount == null) {
        break missingId;
      }

      id = R.id.guest_input_layout;
      ShapeLinearLayout guestInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestInputLayout == null) {
        break missingId;
      }

      id = R.id.guest_parent;
      ShapeLinearLayout guestParent = ViewBindings.findChildViewById(rootView, id);
      if (guestParent == null) {
        break missingId;
      }

      id = R.id.guestRoles;
      RecyclerView guestRoles = ViewBindings.findChildViewById(rootView, id);
      if (guestRoles == null) {
        break missingId;
      }

      id = R.id.ll_nsfw;
      ShapeConstraintLayout llNsfw = ViewBindings.findChildViewById(rootView, id);
      if (llNsfw == null) {
        break missingId;
      }

      // ll_pub must be present for bind to succeed, yet the found view is discarded because the
      // constructor has no parameter for it.
      id = R.id.ll_pub;
      ShapeConstraintLayout llPub = ViewBindings.findChildViewById(rootView, id);
      if (llPub == null) {
        break missingId;
      }

      id = R.id.name_count;
      TextView nameCount = ViewBindings.findChildViewById(rootView, id);
      if (nameCount == null) {
        break missingId;
      }

      id = R.id.nickname;
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nsfw;
      ImageView nsfw = ViewBindings.findChildViewById(rootView, id);
      if (nsfw == null) {
        break missingId;
      }

      id = R.id.open_disable;
      ShapeView openDisable = ViewBindings.findChildViewById(rootView, id);
      if (openDisable == null) {
        break missingId;
      }

      id = R.id.pub;
      ImageView pub = ViewBindings.findChildViewById(rootView, id);
      if (pub == null) {
        break missingId;
      }

      id = R.id.real;
      ShapeRadioButton real = ViewBindings.findChildViewById(rootView, id);
      if (real == null) {
        break missingId;
      }

      id = R.id.relations;
      RecyclerView relations = ViewBindings.findChildViewById(rootView, id);
      if (relations == null) {
        break missingId;
      }

      id = R.id.scene;
      EditText scene = ViewBindings.findChildViewById(rootView, id);
      if (scene == null) {
        break missingId;
      }

      id = R.id.scene_count;
      TextView sceneCount = ViewBindings.findChildViewById(rootView, id);
      if (sceneCount == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // t1 through t6 and t8 are presence checks only; each still ends bind with a report when
      // missing, while t7 alone is passed on to the constructor.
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

      id = R.id.t5;
      TextView t5 = ViewBindings.findChildViewById(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.t6;
      TextView t6 = ViewBindings.findChildViewById(rootView, id);
      if (t6 == null) {
        break missingId;
      }

      id = R.id.t7;
      TextView t7 = ViewBindings.findChildViewById(rootView, id);
      if (t7 == null) {
        break missingId;
      }

      id = R.id.t8;
      TextView t8 = ViewBindings.findChildViewById(rootView, id);
      if (t8 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.types;
      RadioGroup types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      id = R.id.upload;
      ShapeButton upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root view of another class throws
      // ClassCastException here instead of reaching the report below.
      return new ActivityGroupExistBinding((LinearLayout) rootView, avatar, back, confirm, covers,
          createRelation, delete, desc, descCount, fantasy, guestContent, guestCount,
          guestInputLayout, guestParent, guestRoles, llNsfw, nameCount, nickname, nsfw, openDisable,
          pub, real, relations, scene, sceneCount, scrollView, space, t7, titleBar, types, upload);
    }
    // getResourceName turns the numeric ID stored in id into its package:type/entry name, so the
    // reported message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
