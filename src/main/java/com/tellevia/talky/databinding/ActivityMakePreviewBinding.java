/*
 * Binds the make-preview activity layout to thirty view fields beside the LinearLayout root.
 * inflate creates the tree from R.layout.activity_make_preview and delegates to bind, which looks
 * up thirty-one IDs in a fixed order and passes thirty of them to the constructor.
 * public_container is checked but not kept. The first ID that finds no view is named through
 * ErrorReporter.report, after which bind returns null, so callers get either a fully filled
 * binding or null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ActivityMakePreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapeLinearLayout charContainer;

  @NonNull
  public final TextView charDesc;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ShapeLinearLayout dialogueContainer;

  @NonNull
  public final TextView dialogueStyle;

  @NonNull
  public final ShapeButton done;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final ShapeTextView gender;

  @NonNull
  public final ShapeLinearLayout genderContainer;

  @NonNull
  public final ShapeLinearLayout introContainer;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final ShapeLinearLayout keywordContainer;

  /**
   * keywords is a RecyclerView and, like photos, shows no items until it is given an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView keywords;

  @NonNull
  public final ImageView makePublic;

  @NonNull
  public final ShapeTextView name;

  @NonNull
  public final ShapeLinearLayout nameContainer;

  @NonNull
  public final ImageView nsfw;

  @NonNull
  public final ShapeLinearLayout nsfwContainer;

  @NonNull
  public final ShapeLinearLayout photoContainer;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final LinearLayoutCompat scenarios;

  @NonNull
  public final ShapeLinearLayout stateContainer;

  @NonNull
  public final TextView stateContent;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView title;

  /**
   * top is a FrameLayout in this layout, while the light-card binding checks a LinearLayout under
   * an ID of the same name; each binding's types must match its own layout.
   */
  @NonNull
  public final FrameLayout top;

  @NonNull
  public final ShapeTextView type;

  @NonNull
  public final ShapeLinearLayout typeContainer;

  /**
   * Stores each argument as given; the parameters follow the same order as the fields and as the
   * arguments in bind, so a new view must be added at the matching place in all three, and two
   * views of the same class, such as the TextViews, could be swapped without any compile error.
   */
  public ActivityMakePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ImageView back,
      @NonNull ShapeLinearLayout charContainer, @NonNull TextView charDesc,
      @NonNull ImageView delete, @NonNull ShapeLinearLayout dialogueContainer,
      @NonNull TextView dialogueStyle, @NonNull ShapeButton done,
      @NonNull FrameLayout fragmentHolder, @NonNull ShapeTextView gender,
      @NonNull ShapeLinearLayout genderContainer, @NonNull ShapeLinearLayout introContainer,
      @NonNull TextView introduce, @NonNull ShapeLinearLayout keywordContainer,
      @NonNull RecyclerView keywords, @NonNull ImageView makePublic, @NonNull ShapeTextView name,
      @NonNull ShapeLinearLayout nameContainer, @NonNull ImageView nsfw,
      @NonNull ShapeLinearLayout nsfwContainer, @NonNull ShapeLinearLayout photoContainer,
      @NonNull RecyclerView photos, @NonNull LinearLayoutCompat scenarios,
      @NonNull ShapeLinearLayout stateContainer, @NonNull TextView stateContent,
      @NonNull ImageView stateIcon, @NonNull TextView title, @NonNull FrameLayout top,
      @NonNull ShapeTextView type, @NonNull ShapeLinearLayout typeContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.charContainer = charContainer;
    this.charDesc = charDesc;
    this.delete = delete;
    this.dialogueContainer = dialogueContainer;
    this.dialogueStyle = dialogueStyle;
    this.done = done;
    this.fragmentHolder = fragmentHolder;
    this.gender = gender;
    this.genderContainer = genderContainer;
    this.introContainer = introContainer;
    this.introduce = introduce;
    this.keywordContainer = keywordContainer;
    this.keywords = keywords;
    this.makePublic = makePublic;
    this.name = name;
    this.nameContainer = nameContainer;
    this.nsfw = nsfw;
    this.nsfwContainer = nsfwContainer;
    this.photoContainer = photoContainer;
    this.photos = photos;
    this.scenarios = scenarios;
    this.stateContainer = stateContainer;
    this.stateContent = stateContent;
    this.stateIcon = stateIcon;
    this.title = title;
    this.top = top;
    this.type = type;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent the root keeps no parent-derived layout params and stays detached until the
   * caller adds it.
   */
  public static ActivityMakePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMakePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does it, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_make_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMakePreviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // With thirty-one lookups the reported ID is the earliest missing one in this order: if both
    // avatar and type_container are absent, only avatar is reported.
    missingId: {
      id = R.id.avatar;
      // findChildViewById is generic and returns whatever view holds the ID; the assignment casts
      // it, so a view of the wrong class throws ClassCastException rather than reaching the
      // missing-view report.
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.char_container;
      ShapeLinearLayout charContainer = ViewBindings.findChildViewById(rootView, id);
      if (charContainer == null) {
        break missingId;
      }

      id = R.id.char_desc;
      TextView charDesc = ViewBindings.findChildViewById(rootView, id);
      if (charDesc == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dialogue_container;
      ShapeLinearLayout dialogueContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogueContainer == null) {
        break missingId;
      }

      id = R.id.dialogue_style;
      TextView dialogueStyle = ViewBindings.findChildViewById(rootView, id);
      if (dialogueStyle == null) {
        break missingId;
      }

      id = R.id.done;
      ShapeButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // IDs here mix camelCase, such as fragmentHolder, genderContainer and nameContainer, with
      // underscore forms; each R.id constant must match the layout's spelling exactly, while the
      // Java names are camelCase either way.
      id = R.id.fragmentHolder;
      FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.gender;
      ShapeTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderContainer;
      ShapeLinearLayout genderContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.intro_container;
      ShapeLinearLayout introContainer = ViewBindings.findChildViewById(rootView, id);
      if (introContainer == null) {
        break missingId;
      }

      id = R.id.introduce;
      TextView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.keyword_container;
      ShapeLinearLayout keywordContainer = ViewBindings.findChildViewById(rootView, id);
      if (keywordContainer == null) {
        break missingId;
      }

      id = R.id.keywords;
      RecyclerView keywords = ViewBindings.findChildViewById(rootView, id);
      if (keywords == null) {
        break missingId;
      }

      id = R.id.make_public;
      ImageView makePublic = ViewBindings.findChildViewById(rootView, id);
      if (makePublic == null) {
        break missingId;
      }

      id = R.id.name;
      ShapeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      ShapeLinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nsfw;
      ImageView nsfw = ViewBindings.findChildViewById(rootView, id);
      if (nsfw == null) {
        break missingId;
      }

      id = R.id.nsfw_container;
      ShapeLinearLayout nsfwContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsfwContainer == null) {
        break missingId;
      }

      id = R.id.photo_container;
      ShapeLinearLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photos;
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      // public_container must exist for bind to succeed but is not passed on, so unlike
      // make_public there is no field for it.
      id = R.id.public_container;
      ShapeLinearLayout publicContainer = ViewBindings.findChildViewById(rootView, id);
      if (publicContainer == null) {
        break missingId;
      }

      id = R.id.scenarios;
      LinearLayoutCompat scenarios = ViewBindings.findChildViewById(rootView, id);
      if (scenarios == null) {
        break missingId;
      }

      id = R.id.state_container;
      ShapeLinearLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.state_content;
      TextView stateContent = ViewBindings.findChildViewById(rootView, id);
      if (stateContent == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.type;
      ShapeTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_container;
      ShapeLinearLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // Every argument is non-null here because each check above passed; the root must be a
      // LinearLayout for the cast.
      return new ActivityMakePreviewBinding((LinearLayout) rootView, avatar, back, charContainer,
          charDesc, delete, dialogueContainer, dialogueStyle, done, fragmentHolder, gender,
          genderContainer, introContainer, introduce, keywordContainer, keywords, makePublic, name,
          nameContainer, nsfw, nsfwContainer, photoContainer, photos, scenarios, stateContainer,
          stateContent, stateIcon, title, top, type, typeContainer);
    }
    // Reached only through a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
