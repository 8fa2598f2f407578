/*
 * Holds typed references to the views of the activity_msg layout and builds them from an inflated
 * view tree. inflate turns the layout into views, optionally adds them to a parent, and hands the
 * root to bind. bind looks up each required child by ID in a fixed order. It either wraps them all
 * in a new instance or reports the first ID it could not find. Fields are final and set once by
 * the constructor, and getRoot returns the ConstraintLayout root.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.StateLayout;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ActivityMsgBinding implements ViewBinding {

   public final ImageView back;
   public final RecyclerView listMsg;
   public final SwipeRefreshLayout refreshLayout;
   /**
    * bind fills this by casting the view it was given, so that view must be a ConstraintLayout or
    * the cast throws ClassCastException.
    */
   public final ConstraintLayout root;
   public final StateLayout stateLayout;
   public final ImageView unread;
   public final ShapeTextView unreadNum;

   public ActivityMsgBinding(ConstraintLayout root, ImageView back, RecyclerView listMsg, SwipeRefreshLayout refreshLayout, StateLayout stateLayout, ImageView unread, ShapeTextView unreadNum) {
      this.root = root;
      this.back = back;
      this.listMsg = listMsg;
      this.refreshLayout = refreshLayout;
      this.stateLayout = stateLayout;
      this.unread = unread;
      this.unreadNum = unreadNum;
   }

   @Override
   public View getRoot() {
      return this.root;
   }

   public static ActivityMsgBinding bind(View rootView) {
      // id always holds the ID being looked up, so when a lookup returns null and the nesting
      // falls through, the message names that ID. For example, if back and list_msg are found but
      // refresh_layout is not, id is R.id.refresh_layout.
      int id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back != null) {
         id = R.id.list_msg;
         RecyclerView listMsg = ViewBindings.<RecyclerView>findChildViewById(rootView, R.id.list_msg);
         if (listMsg != null) {
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.<SwipeRefreshLayout>findChildViewById(rootView, R.id.refresh_layout);
            if (refreshLayout != null) {
               id = R.id.stateLayout;
               StateLayout stateLayout = ViewBindings.<StateLayout>findChildViewById(rootView, R.id.stateLayout);
               if (stateLayout != null) {
                  id = R.id.unread;
                  ImageView unread = ViewBindings.<ImageView>findChildViewById(rootView, R.id.unread);
                  if (unread != null) {
                     id = R.id.unread_num;
                     ShapeTextView unreadNum = ViewBindings.<ShapeTextView>findChildViewById(rootView, R.id.unread_num);
                     if (unreadNum != null) {
                        return new ActivityMsgBinding((ConstraintLayout) rootView, back, listMsg, refreshLayout, stateLayout, unread, unreadNum);
                     }
                  }
               }
            }
         }
      }
      // Reached only when some lookup failed; if ErrorReporter.fail returns, the caller gets null
      // instead of a binding.
      ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                return null;
   }

   public static ActivityMsgBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

   public static ActivityMsgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the inflater uses parent only for layout parameters. The view is
      // then added by hand when attachToParent is true, which needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_msg, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
