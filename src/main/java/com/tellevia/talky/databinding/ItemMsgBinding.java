/*
 * Binds the item_msg layout, a ShapeConstraintLayout root holding a time label, a title label and
 * an unread marker. inflate turns the layout into a view tree and forwards it to bind. bind looks
 * up the three children in order, stops at the first missing one and reports it, and otherwise
 * builds the holder that callers fill with message data.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ItemMsgBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final ShapeConstraintLayout root;

    /**
     * 消息时间
     * <p>【ID命名】：msg_time</p>
     */
    @NonNull
    public final TextView msgTime;

    /**
     * 消息标题
     * <p>【ID命名】：title</p>
     */
    @NonNull
    public final TextView title;

    /**
     * 未读标识
     * <p>【ID命名】：unread_view</p>
     */
    @NonNull
    public final ShapeView unreadView;

    /**
     * msgTime and title are both TextView, so swapping them here would still compile; arguments
     * must follow the msgTime, title, unreadView order that bind uses.
     */
    public ItemMsgBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView msgTime,
            @NonNull TextView title, @NonNull ShapeView unreadView) {
        this.root = rootView;
        this.msgTime = msgTime;
        this.title = title;
        this.unreadView = unreadView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent may be null or only supply layout params; when true,
        // the root is added to parent below.
        View root = inflater.inflate(R.layout.item_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMsgBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so with msg_time present but title missing, the block is
        // left with id equal to R.id.title and that name is reported.
        missingId: {
            id = R.id.msg_time;
            TextView msgTime = ViewBindings.findChildViewById(rootView, id);
            if (msgTime == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unread_view;
            ShapeView unreadView = ViewBindings.findChildViewById(rootView, id);
            if (unreadView == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a
            // ShapeConstraintLayout.
            return new ItemMsgBinding((ShapeConstraintLayout) rootView, msgTime, title, unreadView);
        }
        // Only reached by a break; null is returned if ErrorReporter.fail returns.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
