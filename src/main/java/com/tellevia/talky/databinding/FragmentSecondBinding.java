/*
 * Binds the views of the fragment_second layout into one object of final fields, so callers reach
 * each child without repeated lookups. A caller either inflates the layout through inflate, which
 * may attach the root to a parent and then hands it to bind, or passes an already inflated root
 * straight to bind. bind looks up nineteen child views by id in a fixed order and builds the
 * binding only when every one is found. Otherwise it reports the first missing id and returns
 * null. The root itself must be a LinearLayout.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeRadioButton;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class FragmentSecondBinding implements ViewBinding {
    /**
     * Top-level view of the layout and the one getRoot returns; it is the view passed to bind,
     * cast there to LinearLayout.
     */
    public final LinearLayout rootView;

    public final LinearLayout action;

    public final FrameLayout actionContainer;

    public final ShapeButton addKeyword;

    public final ShapeButton back;

    public final ShapeRadioButton fantasy;

    public final EditText intro;

    public final TextView keyTitle;

    public final EditText keyword;

    public final RecyclerView keywords;

    public final TextView nameCount;

    public final ShapeButton next;

    public final ShapeButton preview;

    public final ShapeRadioButton real;

    public final NestedScrollView scrollView;

    public final ShapeTextView smart;

    public final ShapeLinearLayout smartLayout;

    public final ShapeTextView smartNew;

    public final ShapeTextView smartPrice;

    public final Space space;

    /**
     * Stores the given views as they are, with no null checks, so only bind guarantees every field
     * is non-null; code calling this constructor directly must supply the views itself.
     */
    public FragmentSecondBinding(LinearLayout rootView, LinearLayout action,
            FrameLayout actionContainer, ShapeButton addKeyword,
            ShapeButton back, ShapeRadioButton fantasy, EditText intro,
            TextView keyTitle, EditText keyword, RecyclerView keywords,
            TextView nameCount, ShapeButton next, ShapeButton preview,
            ShapeRadioButton real, NestedScrollView scrollView,
            ShapeTextView smart, ShapeLinearLayout smartLayout,
            ShapeTextView smartNew, ShapeTextView smartPrice,
            Space space) {
        this.rootView = rootView;
        this.action = action;
        this.actionContainer = actionContainer;
        this.addKeyword = addKeyword;
        this.back = back;
        this.fantasy = fantasy;
        this.intro = intro;
        this.keyTitle = keyTitle;
        this.keyword = keyword;
        this.keywords = keywords;
        this.nameCount = nameCount;
        this.next = next;
        this.preview = preview;
        this.real = real;
        this.scrollView = scrollView;
        this.smart = smart;
        this.smartLayout = smartLayout;
        this.smartNew = smartNew;
        this.smartPrice = smartPrice;
        this.space = space;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root's layout_ attributes get no LayoutParams
     * from a parent until a caller adds it somewhere.
     */
    public static FragmentSecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSecondBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams for the
        // parent's type while keeping the root detached. Attaching is done separately below, so
        // bind always receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_second, parent, false);
        // A true attachToParent needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSecondBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so when a lookup fails and control breaks out of
        // the block, the id still names the view that was not found.
        int id;
        // Every failed lookup breaks out of this labelled block; only a full run reaches the
        // return inside it, and everything after the block is the failure path.
        missingId:
        {
            id = R.id.action;
            // findChildViewById searches the descendants of rootView. A null result for any id
            // stops the binding at that point and later ids are not checked, so one report names
            // only the first gap in this order.
            LinearLayout action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.action_container;
            FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.add_keyword;
            ShapeButton addKeyword = ViewBindings.findChildViewById(rootView, id);
            if (addKeyword == null) {
                break missingId;
            }

            id = R.id.back;
            ShapeButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.fantasy;
            ShapeRadioButton fantasy = ViewBindings.findChildViewById(rootView, id);
            if (fantasy == null) {
                break missingId;
            }

            id = R.id.intro;
            EditText intro = ViewBindings.findChildViewById(rootView, id);
            if (intro == null) {
                break missingId;
            }

            id = R.id.keyTitle;
            TextView keyTitle = ViewBindings.findChildViewById(rootView, id);
            if (keyTitle == null) {
                break missingId;
            }

            id = R.id.keyword;
            EditText keyword = ViewBindings.findChildViewById(rootView, id);
            if (keyword == null) {
                break missingId;
            }

            id = R.id.keywords;
            RecyclerView keywords = ViewBindings.findChildViewById(rootView, id);
            if (keywords == null) {
                break missingId;
            }

            id = R.id.name_count;
            TextView nameCount = ViewBindings.findChildViewById(rootView, id);
            if (nameCount == null) {
                break missingId;
            }

            id = R.id.next;
            ShapeButton next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.preview;
            ShapeButton preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.real;
            ShapeRadioButton real = ViewBindings.findChildViewById(rootView, id);
            if (real == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.smart;
            ShapeTextView smart = ViewBindings.findChildViewById(rootView, id);
            if (smart == null) {
                break missingId;
            }

            id = R.id.smartLayout;
            ShapeLinearLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartLayout == null) {
                break missingId;
            }

            id = R.id.smart_new;
            ShapeTextView smartNew = ViewBindings.findChildViewById(rootView, id);
            if (smartNew == null) {
                break missingId;
            }

            id = R.id.smart_price;
            ShapeTextView smartPrice = ViewBindings.findChildViewById(rootView, id);
            if (smartPrice == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // All lookups succeeded; the cast assumes the layout's root is a LinearLayout and
            // throws ClassCastException for any other root type.
            return new FragmentSecondBinding((LinearLayout) rootView, action, actionContainer,
                    addKeyword, back, fantasy, intro, keyTitle, keyword, keywords, nameCount, next,
                    preview, real, scrollView, smart, smartLayout, smartNew, smartPrice, space);
        }
        // Builds the message from the full resource name of the failing id. For example, if every
        // view up to keyword exists but keywords does not, id still holds R.id.keywords and the
        // message ends with the name whose entry part is keywords.
        String missingId =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(missingId);

        // Reached only after a failed lookup, once the report call returns, so callers of bind and
        // of both inflate methods must handle a null binding.
        return null;
    }
}
