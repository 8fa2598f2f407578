/*
 * Connects the views of the fragment_fresh_group2 layout to typed, final fields. The inflate
 * overloads create the tree and hand its root to bind. bind checks 27 child IDs in sequence and
 * builds the binding only when all are present; on the first absent ID it reports that resource's
 * name through ErrorReporter and returns null. Nineteen of the found views become fields. The
 * other eight, the ll_nsfw and ll_pub containers, open_disable and the labels t3 to t6 and t8,
 * must exist for bind to succeed but are not kept.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class FragmentFreshGroup2Binding implements ViewBinding {
  /**
   * Top view of the layout, obtained by casting the view given to bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allRoles;

  @NonNull
  public final ShapeButton confirm;

  @NonNull
  public final RecyclerView covers;

  @NonNull
  public final ShapeLinearLayout createRelation;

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
   * The nsfw image view, which is a separate ID from the ll_nsfw container that bind also
   * requires.
   */
  @NonNull
  public final ImageView nsfw;

  @NonNull
  public final ImageView pub;

  @NonNull
  public final RecyclerView relations;

  @NonNull
  public final RecyclerView roles;

  @NonNull
  public final EditText scene;

  @NonNull
  public final TextView sceneCount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  /**
   * The only one of the t-numbered labels that the binding exposes, even though bind requires six
   * of them to be present.
   */
  @NonNull
  public final TextView t7;

  @NonNull
  public final ShapeButton upload;

  /**
   * Assigns the nineteen views bind resolved and performs no lookups or checks itself; the eight
   * views bind checks but does not keep have no parameter here.
   */
  public FragmentFreshGroup2Binding(@NonNull LinearLayout rootView, @NonNull TextView allRoles,
      @NonNull ShapeButton confirm, @NonNull RecyclerView covers,
      @NonNull ShapeLinearLayout createRelation, @NonNull EditText guestContent,
      @NonNull TextView guestCount, @NonNull ShapeLinearLayout guestInputLayout,
      @NonNull ShapeLinearLayout guestParent, @NonNull RecyclerView guestRoles,
      @NonNull ImageView nsfw, @NonNull ImageView pub, @NonNull RecyclerView relations,
      @NonNull RecyclerView roles, @NonNull EditText scene, @NonNull TextView sceneCount,
      @NonNull NestedScrollView scrollView, @NonNull Space space, @NonNull TextView t7,
      @NonNull ShapeButton upload) {
    this.rootView = rootView;
    this.allRoles = allRoles;
    this.confirm = confirm;
    this.covers = covers;
    this.createRelation = createRelation;
    this.guestContent = guestContent;
    this.guestCount = guestCount;
    this.guestInputLayout = guestInputLayout;
    this.guestParent = guestParent;
    this.guestRoles = guestRoles;
    this.nsfw = nsfw;
    this.pub = pub;
    this.relations = relations;
    this.roles = roles;
    this.scene = scene;
    this.sceneCount = sceneCount;
    this.scrollView = scrollView;
    this.space = space;
    this.t7 = t7;
    this.upload = upload;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container-specific layout parameters are applied to the root.
   */
  public static FragmentFreshGroup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFreshGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here. parent serves only for layout parameters, and the
    // addView call attaches the root afterwards, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_fresh_group2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFreshGroup2Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labelled block, leaving id set to the ID that failed. For
    // example, if nsfw is missing, the nine IDs through ll_pub pass, id is R.id.nsfw at the break,
    // and the message below names nsfw. Earlier IDs in this order are therefore reported before
    // later ones when several are missing.
    missingId: {
      id = R.id.all_roles;
      TextView allRoles = ViewBindings.findChildViewById(rootView, id);
      if (allRoles == null) {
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
      // ll_nsfw must be found for bind to continue, but the reference is dropped once the check
      // passes.
      ShapeConstraintLayout llNsfw = ViewBindings.findChildViewById(rootView, id);
      if (llNsfw == null) {
        break missingId;
      }

      id = R.id.ll_pub;
      ShapeConstraintLayout llPub = ViewBindings.findChildViewById(rootView, id);
      if (llPub == null) {
        break missingId;
      }

      id = R.id.nsfw;
      ImageView nsfw = ViewBindings.findChildViewById(rootView, id);
      if (nsfw == null) {
        break missingId;
      }

      id = R.id.open_disable;
      // open_disable is required in the same way, checked for presence and then not handed to the
      // constructor.
      ShapeView openDisable = ViewBindings.findChildViewById(rootView, id);
      if (openDisable == null) {
        break missingId;
      }

      id = R.id.pub;
      ImageView pub = ViewBindings.findChildViewById(rootView, id);
      if (pub == null) {
        break missingId;
      }

      id = R.id.relations;
      RecyclerView relations = ViewBindings.findChildViewById(rootView, id);
      if (relations == null) {
        break missingId;
      }

      id = R.id.roles;
      RecyclerView roles = ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // t3 to t6 and t8 are each required here, yet only t7 among these labels reaches the
      // constructor.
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

      id = R.id.upload;
      ShapeButton upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentFreshGroup2Binding((LinearLayout) rootView, allRoles, confirm, covers,
          createRelation, guestContent, guestCount, guestInputLayout, guestParent, guestRoles, nsfw,
          pub, relations, roles, scene, sceneCount, scrollView, space, t7, upload);
    }
    // Converts the failing numeric ID into its full resource name for the report; after reporting,
    // bind returns null rather than a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
