/*
 * Collects the views of the activity_order_feedback form into an immutable binding rooted at a
 * ConstraintLayout: order number, email and detail inputs, a RecyclerView list, a spacer and a
 * submit button. inflate inflates that layout and passes the root to bind. bind verifies twelve
 * child IDs one after another and builds the binding only if every one resolves. The first missing
 * ID ends the search and is reported by name.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeEditText;

import unnamed.ErrorReporter;

public final class ActivityOrderFeedbackBinding implements ViewBinding {

   public final ImageView back;
   public final ShapeEditText email;
   public final ShapeEditText etDetail;
   public final RecyclerView list;
   public final ShapeEditText orderNumber;
   public final Space space;
   public final ConstraintLayout rootView;
   public final ShapeButton submit;

   /**
    * Stores the given views as they are and checks nothing, so a caller using it directly rather
    * than through bind can end up with null fields.
    */
   public ActivityOrderFeedbackBinding(ConstraintLayout rootView, ImageView back, ShapeEditText email, ShapeEditText etDetail, RecyclerView list, ShapeEditText orderNumber, Space space, ShapeButton submit) {
      this.rootView = rootView;
      this.back = back;
      this.email = email;
      this.etDetail = etDetail;
      this.list = list;
      this.orderNumber = orderNumber;
      this.space = space;
      this.submit = submit;
   }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ActivityOrderFeedbackBinding bind(View view) {
        // id is set before each lookup and passed to it, so the ID searched and the ID reported on
        // failure are always the same one.
        int id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.body;
            // body, face_retention, feedback_detail, order_screenshot and title are required but
            // only checked for presence. None is kept in a field, so they are reached only through
            // getRoot.
            TextView body = ViewBindings.findChildViewById(view, id);
            if (body != null) {
                id = R.id.email;
                ShapeEditText email = ViewBindings.findChildViewById(view, id);
                if (email != null) {
                    id = R.id.et_detail;
                    ShapeEditText etDetail = ViewBindings.findChildViewById(view, id);
                    if (etDetail != null) {
                        id = R.id.face_retention;
                        TextView faceRetention = ViewBindings.findChildViewById(view, id);
                        if (faceRetention != null) {
                            id = R.id.feedback_detail;
                            TextView feedbackDetail = ViewBindings.findChildViewById(view, id);
                            if (feedbackDetail != null) {
                                id = R.id.list;
                                RecyclerView list = ViewBindings.findChildViewById(view, id);
                                if (list != null) {
                                    id = R.id.order_number;
                                    ShapeEditText orderNumber = ViewBindings.findChildViewById(view, id);
                                    if (orderNumber != null) {
                                        id = R.id.order_screenshot;
                                        TextView orderScreenshot = ViewBindings.findChildViewById(view, id);
                                        if (orderScreenshot != null) {
                                            id = R.id.space;
                                            Space space = ViewBindings.findChildViewById(view, id);
                                            if (space != null) {
                                                id = R.id.submit;
                                                ShapeButton submit = ViewBindings.findChildViewById(view, id);
                                                if (submit != null) {
                                                    id = R.id.title;
                                                    TextView title = ViewBindings.findChildViewById(view, id);
                                                    if (title != null) {
                                                        // Only seven children are passed on, plus the view
                                                        // cast to ConstraintLayout; a root of another type
                                                        // makes the cast throw ClassCastException.
                                                        return new ActivityOrderFeedbackBinding((ConstraintLayout) view,
                                                                back, email, etDetail, list, orderNumber, space, submit);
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
        // For example, if every view through list is found but order_number is missing, id is
        // R.id.order_number and the message names it. If ErrorReporter.fail returns, the caller
        // receives null.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
    }

    public static ActivityOrderFeedbackBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityOrderFeedbackBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent,
                                                       boolean attachToParent) {
        // With attachToRoot false, the parent, when given, supplies only layout parameters. The
        // explicit addView below attaches the view and needs parent to be non-null.
        View view = inflater.inflate(R.layout.activity_order_feedback, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
