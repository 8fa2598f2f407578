/*
 * Binds the item_send_text layout, a LinearLayout root with an avatar, a TalkTextView content, a
 * fail ImageView and a name TextView. inflate creates the tree and calls bind. bind searches the
 * children in a fixed order and constructs the binding only after all five lookups succeed. The
 * local i names the id in progress, so the report can cite the first missing view.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.TalkTextView;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ItemSendTextBinding implements ViewBinding {
    public final ImageFilterView avatar;
    public final TalkTextView content;
    public final ImageView fail;
    public final TextView name;
    public final LinearLayout rootView;

    /**
     * The constructor stores what it is given; only bind verifies that the views exist.
     */
    public ItemSendTextBinding(LinearLayout rootView, ImageFilterView avatar, TalkTextView content, ImageView fail, TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.fail = fail;
        this.name = name;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemSendTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSendTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. When attachToParent is true, the
        // addView below attaches the view, and parent must not be null.
        View root = inflater.inflate(R.layout.item_send_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSendTextBinding bind(View rootView) {
        int i = R.id.avatar;
        ImageFilterView avatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar != null) {
            i = R.id.content;
            TalkTextView content = (TalkTextView) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content != null) {
                i = R.id.fail;
                // Example: avatar and content are present but fail is missing. That leaves i at
                // R.id.fail, so name is never searched and the report names the fail id.
                ImageView fail = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fail);
                if (fail != null) {
                    i = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                    if (name != null) {
                        i = R.id.parent;
                        LinearLayout parent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.parent);
                        if (parent != null) {
                            // The root is cast to LinearLayout; any other root type throws
                            // ClassCastException.
                            return new ItemSendTextBinding((LinearLayout) rootView, avatar, content, fail, name);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
