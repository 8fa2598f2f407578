/*
 * Wraps an inflated talk-screen layout so its child views can be reached as typed fields, using
 * the standard view-binding pattern. inflate builds the view tree from R.layout.activity_talk,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one it cannot find. When every lookup
 * succeeds it passes the references to the constructor, which stores them in final fields. When
 * one fails it reports the missing id's resource name and returns null, so every caller of bind or
 * inflate must handle a null result.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.DragView;
import com.tellevia.talky.widget.MomentRotationIcon;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

/**
 * Holds one final reference per bound child plus the root; the object is not changed after
 * construction, so a binding stays tied to the single view tree it was built from.
 */
public final class ActivityTalkBinding implements ViewBinding {
  /**
   * The root of the tree, typed as DrawerLayout because bind casts the root view to that class
   * before constructing.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ImageView autoTranslate;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ShapeTextView chatCount;

  @NonNull
  public final ShapeTextView chatPerson;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final EditText content;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final ShapeTextView download;

  @NonNull
  public final ShapeTextView feedback;

  @NonNull
  public final DragView gift;

  @NonNull
  public final ShapeTextView group;

  @NonNull
  public final RecyclerView groupRoles;

  @NonNull
  public final ShapeFrameLayout groupRolesLayout;

  @NonNull
  public final FrameLayout inputControl;

  @NonNull
  public final ShapeTextView intimacy;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final ShapeTextView modeCurrent;

  @NonNull
  public final ConstraintLayout model;

  @NonNull
  public final ShapeTextView moment;

  @NonNull
  public final ShapeTextView momentCount;

  @NonNull
  public final MomentRotationIcon momentIcon;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestView;

  @NonNull
  public final ShapeLinearLayout notify;

  @NonNull
  public final ShapeTextView personLanguage;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final ShapeTextView reset;

  @NonNull
  public final ShapeTextView sceneSelection;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ShapeView shadow;

  @NonNull
  public final FrameLayout transparentLayout;

  @NonNull
  public final ShapeButton turnOn;

  @NonNull
  public final ImageView uiNew;

  @NonNull
  public final LinearLayout uiSetting;

  public ActivityTalkBinding(@NonNull DrawerLayout rootView, @NonNull ImageView autoTranslate,
      @NonNull ImageFilterView avatar, @NonNull ImageView back, @NonNull ImageView background,
      @NonNull ShapeTextView chatCount, @NonNull ShapeTextView chatPerson,
      @NonNull ImageView collect, @NonNull EditText content, @NonNull FrameLayout contentContainer,
      @NonNull LinearLayout contentRoot, @NonNull ShapeTextView download,
      @NonNull ShapeTextView feedback, @NonNull DragView gift, @NonNull ShapeTextView group,
      @NonNull RecyclerView groupRoles, @NonNull ShapeFrameLayout groupRolesLayout,
      @NonNull FrameLayout inputControl, @NonNull ShapeTextView intimacy,
      @NonNull LinearLayout languageLayout, @NonNull RecyclerView messages,
      @NonNull ShapeTextView modeCurrent, @NonNull ConstraintLayout model,
      @NonNull ShapeTextView moment, @NonNull ShapeTextView momentCount,
      @NonNull MomentRotationIcon momentIcon, @NonNull ImageView more, @NonNull TextView name,
      @NonNull NestedScrollView nestView, @NonNull ShapeLinearLayout notify,
      @NonNull ShapeTextView personLanguage, @NonNull ImageView photo, @NonNull TextView price,
      @NonNull ShapeTextView reset, @NonNull ShapeTextView sceneSelection, @NonNull ImageView send,
      @NonNull ShapeView shadow, @NonNull FrameLayout transparentLayout,
      @NonNull ShapeButton turnOn, @NonNull ImageView uiNew, @NonNull LinearLayout uiSetting) {
    this.rootView = rootView;
    this.autoTranslate = autoTranslate;
    this.avatar = avatar;
    this.back = back;
    this.background = background;
    this.chatCount = chatCount;
    this.chatPerson = chatPerson;
    this.collect = collect;
    this.content = content;
    this.contentContainer = contentContainer;
    this.contentRoot = contentRoot;
    this.download = download;
    this.feedback = feedback;
    this.gift = gift;
    this.group = group;
    this.groupRoles = groupRoles;
    this.groupRolesLayout = groupRolesLayout;
    this.inputControl = inputControl;
    this.intimacy = intimacy;
    this.languageLayout = languageLayout;
    this.messages = messages;
    this.modeCurrent = modeCurrent;
    this.model = model;
    this.moment = moment;
    this.momentCount = momentCount;
    this.momentIcon = momentIcon;
    this.more = more;
    this.name = name;
    this.nestView = nestView;
    this.notify = notify;
    this.personLanguage = personLanguage;
    this.photo = photo;
    this.price = price;
    this.reset = reset;
    this.sceneSelection = sceneSelection;
    this.send = send;
    this.shadow = shadow;
    this.transparentLayout = transparentLayout;
    this.turnOn = turnOn;
    this.uiNew = uiNew;
    this.uiSetting = uiSetting;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root object that bind received, so attaching or showing this view shows the
    // whole bound tree.
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from any container and stays detached
   * until the caller adds it somewhere.
   */
  public static ActivityTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to that
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_talk, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind returns, including null when a required child is missing.
    return bind(root);
  }

  /**
   * Finds each required child under rootView by id and returns a binding, or reports and returns
   * null at the first id that cannot be found.
   */
  public static ActivityTalkBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id whose lookup
    // just failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and every later
    // lookup; only a run in which all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.auto_translate;
      // The generic result is typed by the variable it is assigned to, so a child with this id but
      // a different view class causes a ClassCastException instead of a null.
      ImageView autoTranslate = ViewBindings.findChildViewById(rootView, id);
      if (autoTranslate == null) {
        break missingId;
      }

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

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.chat_count;
      ShapeTextView chatCount = ViewBindings.findChildViewById(rootView, id);
      if (chatCount == null) {
        break missingId;
      }

      id = R.id.chat_person;
      ShapeTextView chatPerson = ViewBindings.findChildViewById(rootView, id);
      if (chatPerson == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This id and a few others below use camelCase while most use snake_case; each lookup must
      // use the id exactly as it is declared in the layout.
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentRoot;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.download;
      ShapeTextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.feedback;
      ShapeTextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.gift;
      DragView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.group;
      ShapeTextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupRoles;
      RecyclerView groupRoles = ViewBindings.findChildViewById(rootView, id);
      if (groupRoles == null) {
        break missingId;
      }

      id = R.id.group_roles_layout;
      ShapeFrameLayout groupRolesLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupRolesLayout == null) {
        break missingId;
      }

      id = R.id.i1;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.input_control;
      FrameLayout inputControl = ViewBindings.findChildViewById(rootView, id);
      if (inputControl == null) {
        break missingId;
      }

      id = R.id.intimacy;
      ShapeTextView intimacy = ViewBindings.findChildViewById(rootView, id);
      if (intimacy == null) {
        break missingId;
      }

      // The id ll_language fills the field languageLayout, so renaming either side means updating
      // this lookup as well.
      id = R.id.ll_language;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.messages;
      RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.mode_current;
      ShapeTextView modeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (modeCurrent == null) {
        break missingId;
      }

      id = R.id.model;
      ConstraintLayout model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.moment;
      ShapeTextView moment = ViewBindings.findChildViewById(rootView, id);
      if (moment == null) {
        break missingId;
      }

      id = R.id.moment_count;
      ShapeTextView momentCount = ViewBindings.findChildViewById(rootView, id);
      if (momentCount == null) {
        break missingId;
      }

      id = R.id.moment_icon;
      MomentRotationIcon momentIcon = ViewBindings.findChildViewById(rootView, id);
      if (momentIcon == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestView;
      NestedScrollView nestView = ViewBindings.findChildViewById(rootView, id);
      if (nestView == null) {
        break missingId;
      }

      id = R.id.notify;
      ShapeLinearLayout notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.person_language;
      ShapeTextView personLanguage = ViewBindings.findChildViewById(rootView, id);
      if (personLanguage == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.reset;
      ShapeTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.scene_selection;
      ShapeTextView sceneSelection = ViewBindings.findChildViewById(rootView, id);
      if (sceneSelection == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShapeView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.transparentLayout;
      FrameLayout transparentLayout = ViewBindings.findChildViewById(rootView, id);
      if (transparentLayout == null) {
        break missingId;
      }

      id = R.id.turn_on;
      ShapeButton turnOn = ViewBindings.findChildViewById(rootView, id);
      if (turnOn == null) {
        break missingId;
      }

      id = R.id.ui_arrow;
      ImageView uiArrow = ViewBindings.findChildViewById(rootView, id);
      if (uiArrow == null) {
        break missingId;
      }

      id = R.id.ui_new;
      ImageView uiNew = ViewBindings.findChildViewById(rootView, id);
      if (uiNew == null) {
        break missingId;
      }

      id = R.id.ui_setting;
      LinearLayout uiSetting = ViewBindings.findChildViewById(rootView, id);
      if (uiSetting == null) {
        break missingId;
      }

      // Casts the root to DrawerLayout; if the layout's top element were a different class, this
      // line would throw ClassCastException even though every child was found.
      return new ActivityTalkBinding((DrawerLayout) rootView, autoTranslate, avatar, back,
          background, chatCount, chatPerson, collect, content, contentContainer, contentRoot,
          download, feedback, gift, group, groupRoles, groupRolesLayout, inputControl, intimacy,
          languageLayout, messages, modeCurrent, model, moment, momentCount, momentIcon, more, name,
          nestView, notify, personLanguage, photo, price, reset, sceneSelection, send, shadow,
          transparentLayout, turnOn, uiNew, uiSetting);
    }
    // Converts the failing id into its full resource name; for example, if the avatar lookup
    // fails, id is R.id.avatar and the name ends in ":id/avatar".
    String missingId = rootView.getResources().getResourceName(id);
    // Builds a message such as "Missing required view with ID: " followed by that name and passes
    // it to ErrorReporter.
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    // Reached only if reportError returns; the null propagates unchanged through both inflate
    // overloads.
    return null;
  }
}
