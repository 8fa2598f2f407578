/*
 * Binds the views of the activity_msg_info layout into one immutable object: a LinearLayout root,
 * a back image, and title, time, content and response texts. inflate builds the layout and passes
 * the root to bind. bind checks each required child ID in a fixed order and constructs the binding
 * only when all are present.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ActivityMsgInfoBinding implements ViewBinding {

   public final ImageView back;
   public final TextView content;
   public final TextView response;
   public final LinearLayout rootView;
   public final TextView time;
   public final TextView title;

   public ActivityMsgInfoBinding(LinearLayout rootView, ImageView back, TextView content, TextView response, TextView time, TextView title) {
      this.rootView = rootView;
      this.back = back;
      this.content = content;
      this.response = response;
      this.time = time;
      this.title = title;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * Checks seven IDs, one nested level each; the first missing one stops the search and is the
    * one reported.
    */
   public static ActivityMsgInfoBinding bind(View rootView) {
      int id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back != null) {
         id = R.id.content;
         TextView content = ViewBindings.<TextView>findChildViewById(rootView, R.id.content);
         if (content != null) {
            id = R.id.response;
            TextView response = ViewBindings.<TextView>findChildViewById(rootView, R.id.response);
            if (response != null) {
               id = R.id.time;
               TextView time = ViewBindings.<TextView>findChildViewById(rootView, R.id.time);
               if (time != null) {
                  id = R.id.title;
                  TextView title = ViewBindings.<TextView>findChildViewById(rootView, R.id.title);
                  if (title != null) {
                     // title_content and title_res must exist for bind to succeed, but no field
                     // keeps them, so callers reach them only through getRoot.
                     id = R.id.title_content;
                     TextView titleContent = ViewBindings.<TextView>findChildViewById(rootView, R.id.title_content);
                     if (titleContent != null) {
                        id = R.id.title_res;
                        TextView titleRes = ViewBindings.<TextView>findChildViewById(rootView, R.id.title_res);
                        if (titleRes != null) {
                           // The cast requires the given view to be a LinearLayout, or a
                           // ClassCastException is thrown.
                           return new ActivityMsgInfoBinding((LinearLayout) rootView, back, content, response, time, title);
                        }
                     }
                  }
               }
            }
         }
      }
      // id still holds the ID whose lookup returned null; for example, a missing time view leaves
      // id at R.id.time. If ErrorReporter.fail returns, bind returns null.
      ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                return null;
   }

   public static ActivityMsgInfoBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

   public static ActivityMsgInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // parent only supplies layout parameters here. The view is attached below when asked, so
      // parent must be non-null if attachToParent is true.
      View root = inflater.inflate(R.layout.activity_msg_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
