/*
 * Binds the fragment_mine layout to typed fields: a LinearLayout root plus the text views, image
 * views, a ConstraintLayout and shape-styled widgets beneath it. inflate builds the view tree from
 * the layout and hands it to bind, which checks the ids one after another in a fixed order and
 * stops at the first one it cannot find. On success the binding holds non-null views. On failure
 * the missing id's resource name is passed to ErrorReporter.report and null is returned, so
 * callers need a null check.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The same view that bind received and getRoot returns; every other field is found beneath it.
   */
  public final LinearLayout rootView;

  public final ShapeTextView chatDownload;

  public final ImageView contact;

  public final ImageView copyId;

  public final ShapeTextView dailyBenefits;

  public final ImageView editName;

  /**
   * energyBg, like taskBg, is typed ShapeView, so bind requires that class or a subclass at its
   * id.
   */
  public final ShapeView energyBg;

  public final ShapeTextView feedback;

  public final ShapeTextView generateTasks;

  public final ImageView headAvatar;

  public final ShapeTextView imageGeneration;

  public final ShapeConstraintLayout joinItem;

  public final ImageView lifeIcon;

  public final ShapeConstraintLayout message;

  public final ShapeConstraintLayout myEnergy;

  public final ShapeTextView myLight;

  public final ShapeTextView myRole;

  public final TextView name;

  public final ShapeTextView newNotify;

  public final ShapeTextView rateUs;

  public final ShapeTextView referral;

  public final ImageView setting;

  public final ShapeView taskBg;

  /**
   * Typed as a plain ConstraintLayout, while the neighbouring containers joinItem, message and
   * myEnergy are ShapeConstraintLayout; bind's cast follows this declared type.
   */
  public final ConstraintLayout taskContainer;

  public final TextView title;

  public final ShapeTextView transaction;

  public final TextView userId;

  /**
   * Stores the arguments without checking them, so only instances built by bind are sure to have
   * every view field non-null.
   */
  public FragmentMineBinding(LinearLayout rootView,
      ShapeTextView chatDownload, ImageView contact, ImageView copyId,
      ShapeTextView dailyBenefits, ImageView editName,
      ShapeView energyBg, ShapeTextView feedback,
      ShapeTextView generateTasks, ImageView headAvatar,
      ShapeTextView imageGeneration, ShapeConstraintLayout joinItem,
      ImageView lifeIcon, ShapeConstraintLayout message,
      ShapeConstraintLayout myEnergy, ShapeTextView myLight,
      ShapeTextView myRole, TextView name, ShapeTextView newNotify,
      ShapeTextView rateUs, ShapeTextView referral, ImageView setting,
      ShapeView taskBg, ConstraintLayout taskContainer, TextView title,
      ShapeTextView transaction, TextView userId) {
    this.rootView = rootView;
    this.chatDownload = chatDownload;
    this.contact = contact;
    this.copyId = copyId;
    this.dailyBenefits = dailyBenefits;
    this.editName = editName;
    this.energyBg = energyBg;
    this.feedback = feedback;
    this.generateTasks = generateTasks;
    this.headAvatar = headAvatar;
    this.imageGeneration = imageGeneration;
    this.joinItem = joinItem;
    this.lifeIcon = lifeIcon;
    this.message = message;
    this.myEnergy = myEnergy;
    this.myLight = myLight;
    this.myRole = myRole;
    this.name = name;
    this.newNotify = newNotify;
    this.rateUs = rateUs;
    this.referral = referral;
    this.setting = setting;
    this.taskBg = taskBg;
    this.taskContainer = taskContainer;
    this.title = title;
    this.transaction = transaction;
    this.userId = userId;
  }

  /**
   * Returns the root as a plain View to satisfy ViewBinding; callers that need LinearLayout
   * methods can read rootView directly.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root gets no layout params from a container and
   * the caller must add it itself.
   */
  public static FragmentMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; parent only supplies layout params here. The
    // addView below does the attaching, and it throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMineBinding bind(View rootView) {
    // id is set before every lookup so that, when a break leaves the labeled block, it still names
    // the view that failed; the code after the block reads it for the report.
    int id;
    missingId: {
      // Lookups run in this order and the first failure wins: if both copy_id and title are
      // absent, only copy_id is reported, because its break comes first.
      id = R.id.chat_download;
      ShapeTextView chatDownload = ViewBindings.findChildViewById(rootView, id);
      if (chatDownload == null) {
        break missingId;
      }

      id = R.id.contact;
      ImageView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.copy_id;
      ImageView copyId = ViewBindings.findChildViewById(rootView, id);
      if (copyId == null) {
        break missingId;
      }

      id = R.id.daily_benefits;
      ShapeTextView dailyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (dailyBenefits == null) {
        break missingId;
      }

      id = R.id.edit_info;
      ShapeConstraintLayout editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.edit_name;
      ImageView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.en1;
      ImageView en1 = ViewBindings.findChildViewById(rootView, id);
      if (en1 == null) {
        break missingId;
      }

      id = R.id.energyBg;
      ShapeView energyBg = ViewBindings.findChildViewById(rootView, id);
      if (energyBg == null) {
        break missingId;
      }

      id = R.id.ent;
      TextView ent = ViewBindings.findChildViewById(rootView, id);
      if (ent == null) {
        break missingId;
      }

      id = R.id.feedback;
      ShapeTextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.generate_tasks;
      ShapeTextView generateTasks = ViewBindings.findChildViewById(rootView, id);
      if (generateTasks == null) {
        break missingId;
      }

      id = R.id.head_avatar;
      ImageView headAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headAvatar == null) {
        break missingId;
      }

      id = R.id.ic_msg;
      ImageView icMsg = ViewBindings.findChildViewById(rootView, id);
      if (icMsg == null) {
        break missingId;
      }

      id = R.id.image_generation;
      ShapeTextView imageGeneration = ViewBindings.findChildViewById(rootView, id);
      if (imageGeneration == null) {
        break missingId;
      }

      id = R.id.joinItem;
      // findChildViewById is generic, so its result is cast to the local's declared type. If the
      // layout gives this id a different class, the assignment throws ClassCastException rather
      // than taking the missing-id path.
      ShapeConstraintLayout joinItem = ViewBindings.findChildViewById(rootView, id);
      if (joinItem == null) {
        break missingId;
      }

      id = R.id.joinUs;
      TextView joinUs = ViewBindings.findChildViewById(rootView, id);
      if (joinUs == null) {
        break missingId;
      }

      id = R.id.life_icon;
      ImageView lifeIcon = ViewBindings.findChildViewById(rootView, id);
      if (lifeIcon == null) {
        break missingId;
      }

      id = R.id.message;
      ShapeConstraintLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.my_energy;
      ShapeConstraintLayout myEnergy = ViewBindings.findChildViewById(rootView, id);
      if (myEnergy == null) {
        break missingId;
      }

      id = R.id.my_light;
      ShapeTextView myLight = ViewBindings.findChildViewById(rootView, id);
      if (myLight == null) {
        break missingId;
      }

      id = R.id.my_role;
      ShapeTextView myRole = ViewBindings.findChildViewById(rootView, id);
      if (myRole == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_notify;
      ShapeTextView newNotify = ViewBindings.findChildViewById(rootView, id);
      if (newNotify == null) {
        break missingId;
      }

      id = R.id.rate_us;
      ShapeTextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.referral;
      ShapeTextView referral = ViewBindings.findChildViewById(rootView, id);
      if (referral == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.taskBg;
      ShapeView taskBg = ViewBindings.findChildViewById(rootView, id);
      if (taskBg == null) {
        break missingId;
      }

      id = R.id.taskContainer;
      ConstraintLayout taskContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      id = R.id.task_icon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.task_txt;
      TextView taskTxt = ViewBindings.findChildViewById(rootView, id);
      if (taskTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transaction;
      ShapeTextView transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      id = R.id.user_id;
      // user_id is the last check; reaching the return below means every earlier lookup found its
      // view.
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the type ShapeTextView
      // or ImageView, so swapping two, such as rateUs and referral, still compiles but binds each
      // field to the other's view.
      return new FragmentMineBinding((LinearLayout) rootView, chatDownload, contact, copyId,
          dailyBenefits, editName, energyBg, feedback, generateTasks, headAvatar, imageGeneration,
          joinItem, lifeIcon, message, myEnergy, myLight, myRole, name, newNotify, rateUs, referral,
          setting, taskBg, taskContainer, title, transaction, userId);
    }
    // getResourceName returns the full name of the id in package:id/entry form, so a missing
    // user_id is reported with a name ending in id/user_id.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Returning null rather than throwing means a missing view only surfaces when the caller
    // dereferences the result.
    return null;
  }
}
