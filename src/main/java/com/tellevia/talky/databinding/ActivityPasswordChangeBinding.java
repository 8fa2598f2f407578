/*
 * Binds the activity_password_change layout's views under a ConstraintLayout root. These are the
 * old, new and confirm password inputs, each with a ShapeLinearLayout and a ShapeCheckBox, plus
 * email and error texts and a save button. inflate builds the layout and hands its root to bind.
 * bind looks up seventeen child IDs in a fixed order and constructs the binding only if all are
 * found. Otherwise it reports the first missing ID and returns null if the reporter returns. All
 * fields are final and set once by the constructor.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeCheckBox;
import com.bravonor.shape.widget.ShapeEditText;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ActivityPasswordChangeBinding implements ViewBinding {

   public final ImageView back;
   public final ShapeLinearLayout confirmLayout;
   public final ShapeEditText confirmPwd;
   public final TextView email;
   public final TextView errorMsg;
   /**
    * eyeConfirm, eyeNew and eyeOld are ShapeCheckBox views matched by name to confirmPwd, newPwd
    * and oldPwd; the binding only holds them and sets no behavior.
    */
   public final ShapeCheckBox eyeConfirm;
   public final ShapeCheckBox eyeNew;
   public final ShapeCheckBox eyeOld;
   public final ShapeLinearLayout newLayout;
   public final ShapeEditText newPwd;
   public final ShapeLinearLayout oldLayout;
   public final ShapeEditText oldPwd;
   public final ShapeButton save;
   /**
    * Must be a ConstraintLayout, because bind casts the view it receives.
    */
   public final ConstraintLayout rootView;

   /**
    * Fields are filled from the fourteen parameters in this order. Several share a type, so
    * swapping two arguments when calling it directly still compiles but binds the wrong views.
    */
   public ActivityPasswordChangeBinding(ConstraintLayout rootView, ImageView back, ShapeLinearLayout confirmLayout, ShapeEditText confirmPwd, TextView email, TextView errorMsg, ShapeCheckBox eyeConfirm, ShapeCheckBox eyeNew, ShapeCheckBox eyeOld, ShapeLinearLayout newLayout, ShapeEditText newPwd, ShapeLinearLayout oldLayout, ShapeEditText oldPwd, ShapeButton save) {
      this.rootView = rootView;
      this.back = back;
      this.confirmLayout = confirmLayout;
      this.confirmPwd = confirmPwd;
      this.email = email;
      this.errorMsg = errorMsg;
      this.eyeConfirm = eyeConfirm;
      this.eyeNew = eyeNew;
      this.eyeOld = eyeOld;
      this.newLayout = newLayout;
      this.newPwd = newPwd;
      this.oldLayout = oldLayout;
      this.oldPwd = oldPwd;
      this.save = save;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * Each nesting level adds one required view. id is set before every lookup, so it names the
    * view being sought when a lookup returns null.
    */
   public static ActivityPasswordChangeBinding bind(View rootView) {
      int id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back != null) {
         id = R.id.confirm_layout;
         ShapeLinearLayout confirmLayout = ViewBindings.<ShapeLinearLayout>findChildViewById(rootView, R.id.confirm_layout);
         if (confirmLayout != null) {
            id = R.id.confirm_pwd;
            ShapeEditText confirmPwd = ViewBindings.<ShapeEditText>findChildViewById(rootView, R.id.confirm_pwd);
            if (confirmPwd != null) {
               id = R.id.email;
               TextView email = ViewBindings.<TextView>findChildViewById(rootView, R.id.email);
               if (email != null) {
                  id = R.id.error_msg;
                  TextView errorMsg = ViewBindings.<TextView>findChildViewById(rootView, R.id.error_msg);
                  if (errorMsg != null) {
                     // The checkbox lookups run confirm, new, old, so if both eye_new and eye_old
                     // are missing the message names eye_new.
                     id = R.id.eye_confirm;
                     ShapeCheckBox eyeConfirm = ViewBindings.<ShapeCheckBox>findChildViewById(rootView, R.id.eye_confirm);
                     if (eyeConfirm != null) {
                        id = R.id.eye_new;
                        ShapeCheckBox eyeNew = ViewBindings.<ShapeCheckBox>findChildViewById(rootView, R.id.eye_new);
                        if (eyeNew != null) {
                           id = R.id.eye_old;
                           ShapeCheckBox eyeOld = ViewBindings.<ShapeCheckBox>findChildViewById(rootView, R.id.eye_old);
                           if (eyeOld != null) {
                              id = R.id.new_layout;
                              ShapeLinearLayout newLayout = ViewBindings.<ShapeLinearLayout>findChildViewById(rootView, R.id.new_layout);
                              if (newLayout != null) {
                                 id = R.id.new_pwd;
                                 ShapeEditText newPwd = ViewBindings.<ShapeEditText>findChildViewById(rootView, R.id.new_pwd);
                                 if (newPwd != null) {
                                    id = R.id.old_layout;
                                    ShapeLinearLayout oldLayout = ViewBindings.<ShapeLinearLayout>findChildViewById(rootView, R.id.old_layout);
                                    if (oldLayout != null) {
                                       id = R.id.old_pwd;
                                       ShapeEditText oldPwd = ViewBindings.<ShapeEditText>findChildViewById(rootView, R.id.old_pwd);
                                       if (oldPwd != null) {
                                          id = R.id.save;
                                          ShapeButton save = ViewBindings.<ShapeButton>findChildViewById(rootView, R.id.save);
                                          if (save != null) {
                                             // title, title_confirm, title_new and title_old must
                                             // be present for bind to succeed, but none is passed
                                             // to the constructor, so the binding has no field for
                                             // them.
                                             id = R.id.title;
                                             TextView title = ViewBindings.<TextView>findChildViewById(rootView, R.id.title);
                                             if (title != null) {
                                                id = R.id.title_confirm;
                                                ShapeTextView titleConfirm = ViewBindings.<ShapeTextView>findChildViewById(rootView, R.id.title_confirm);
                                                if (titleConfirm != null) {
                                                   id = R.id.title_new;
                                                   ShapeTextView titleNew = ViewBindings.<ShapeTextView>findChildViewById(rootView, R.id.title_new);
                                                   if (titleNew != null) {
                                                      id = R.id.title_old;
                                                      ShapeTextView titleOld = ViewBindings.<ShapeTextView>findChildViewById(rootView, R.id.title_old);
                                                      if (titleOld != null) {
                                                         // Reached only when all seventeen lookups succeed;
                                                         // arguments follow the constructor's parameter
                                                         // order.
                                                         return new ActivityPasswordChangeBinding((ConstraintLayout) rootView, back, confirmLayout, confirmPwd, email, errorMsg, eyeConfirm, eyeNew, eyeOld, newLayout, newPwd, oldLayout, oldPwd, save);
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // For example, with everything through new_pwd present and old_layout missing, id is
      // R.id.old_layout. getResourceName turns that ID into the full resource name used in the
      // message. If ErrorReporter.fail returns, bind returns null.
      ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                return null;
   }

   /**
    * Inflates with no parent and leaves the result detached.
    */
   public static ActivityPasswordChangeBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

   public static ActivityPasswordChangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so parent, if given, only provides layout parameters. The addView
      // call then attaches the tree and requires a non-null parent whenever attachToParent is
      // true.
      View root = inflater.inflate(R.layout.activity_password_change, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after any attaching, so a missing child is reported while the view is already
      // added to parent.
      return bind(root);
   }
}
