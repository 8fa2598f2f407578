/*
 * Binds the dialog_message_edit layout: a FrameLayout root holding cancel and sure buttons around
 * an editable content field. inflate passes the new tree to bind, which checks cancel, content and
 * sure in that order and builds the binding only when all three are found. A missing view leads to
 * a report naming its resource and a null result.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;

import unnamed.ErrorReporter;

/**
 * 消息编辑
 */
public final class DialogMessageEditBinding implements ViewBinding {
    public final FrameLayout root;
    public final ShapeButton cancel;
    public final EditText content;
    public final ShapeButton sure;

    public DialogMessageEditBinding(FrameLayout root, ShapeButton cancel, EditText content, ShapeButton sure) {
        this.root = root;
        this.cancel = cancel;
        this.content = content;
        this.sure = sure;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogMessageEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null; the one-argument inflate passes null
     * and false, so it never attaches.
     */
    public static DialogMessageEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_message_edit, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static DialogMessageEditBinding bind(View rootView) {
        // Lookup order decides which id gets reported: if cancel and content exist but sure does
        // not, id still holds R.id.sure when the message is built.
        int id = R.id.cancel;
        ShapeButton cancel = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
        if (cancel != null) {
            id = R.id.content;
            EditText content = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.sure;
                ShapeButton sure = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
                if (sure != null)
                    return new DialogMessageEditBinding((FrameLayout)rootView, cancel, content, sure);
            }
        }
        String str = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(str);
        return null;
    }
}
