/*
 * Holds direct references to the arrow image and content text of the item_message_primary layout,
 * whose root must be a FrameLayout. Either inflate builds the view tree from the layout resource
 * and passes it to bind, or a caller passes an already inflated tree straight to bind. bind looks
 * up each required child once and builds the holder, so callers read fields instead of repeating
 * view searches.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ItemMessagePrimaryBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final FrameLayout root;

    /**
     * 小箭头
     * <p>【ID命名】：arrow</p>
     */
    @NonNull
    public final ImageView arrow;

    /**
     * 内容
     * <p>【ID命名】：content</p>
     */
    @NonNull
    public final TextView content;

    public ItemMessagePrimaryBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
            @NonNull TextView content) {
        this.root = rootView;
        this.arrow = arrow;
        this.content = content;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemMessagePrimaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMessagePrimaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params for the root; attaching
        // happens separately below, and only when asked, so the view is added at most once here.
        View root = inflater.inflate(R.layout.item_message_primary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMessagePrimaryBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being searched, so leaving the block reports the first
        // absent child: with arrow found but content missing, id is R.id.content.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new ItemMessagePrimaryBinding((FrameLayout) rootView, arrow, content);
        }
        // The full resource name of the missing id goes to ErrorReporter.fail; the null below is
        // returned only if that call returns.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
