/*
 * Binds the activity_order layout into typed fields: a back image, a records RecyclerView, a
 * SwipeRefreshLayout, a StateLayout, a top LinearLayout and two ShapeTextViews. inflate builds the
 * tree from the layout and hands its LinearLayout root to bind. bind finds every required child by
 * ID in turn and builds the binding only when all eight are present; otherwise it reports the
 * first missing ID.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.StateLayout;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ActivityOrderBinding implements ViewBinding {

   public final ImageView back;
   public final RecyclerView records;
   public final LinearLayout rootView;
   public final SwipeRefreshLayout srlRefresh;
   public final StateLayout stateLayout;
   public final ShapeTextView time;
   /**
    * top is a LinearLayout found as a child by ID, distinct from the root LinearLayout held in
    * rootView.
    */
   public final LinearLayout top;
   public final ShapeTextView type;

   public ActivityOrderBinding(LinearLayout rootView, ImageView back, RecyclerView records, SwipeRefreshLayout srlRefresh, StateLayout stateLayout, ShapeTextView time, LinearLayout top, ShapeTextView type) {
      this.rootView = rootView;
      this.back = back;
      this.records = records;
      this.srlRefresh = srlRefresh;
      this.stateLayout = stateLayout;
      this.time = time;
      this.top = top;
      this.type = type;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * Lookups run in the order back, records, srl_refresh, stateLayout, time, title, top, type. id
    * is updated before each one, so it names the view being sought when one is missing.
    */
   public static ActivityOrderBinding bind(View rootView) {
      int id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back != null) {
         id = R.id.records;
         RecyclerView records = ViewBindings.<RecyclerView>findChildViewById(rootView, R.id.records);
         if (records != null) {
            id = R.id.srl_refresh;
            SwipeRefreshLayout srlRefresh = ViewBindings.<SwipeRefreshLayout>findChildViewById(rootView, R.id.srl_refresh);
            if (srlRefresh != null) {
               id = R.id.stateLayout;
               StateLayout stateLayout = ViewBindings.<StateLayout>findChildViewById(rootView, R.id.stateLayout);
               if (stateLayout != null) {
                  id = R.id.time;
                  ShapeTextView time = ViewBindings.<ShapeTextView>findChildViewById(rootView, R.id.time);
                  if (time != null) {
                     id = R.id.title;
                     // title is required for bind to succeed but is not passed to the constructor,
                     // so the binding exposes no field for it.
                     TextView title = ViewBindings.<TextView>findChildViewById(rootView, R.id.title);
                     if (title != null) {
                        id = R.id.top;
                        LinearLayout top = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.top);
                        if (top != null) {
                           id = R.id.type;
                           ShapeTextView type = ViewBindings.<ShapeTextView>findChildViewById(rootView, R.id.type);
                           if (type != null) {
                              return new ActivityOrderBinding((LinearLayout) rootView, back, records, srlRefresh, stateLayout, time, top, type);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only after a failed lookup. For example, with everything up to time present and
      // title absent, id is R.id.title and the message names title's resource. If
      // ErrorReporter.fail returns, bind returns null.
      ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                return null;
   }

   /**
    * Builds the tree with no parent and without attaching it.
    */
   public static ActivityOrderBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

   public static ActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so only parent's layout parameters apply. Attaching is done
      // afterwards by addView, which needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_order, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
