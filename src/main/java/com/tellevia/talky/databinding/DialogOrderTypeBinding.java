/*
 * Binds the dialog_order_type layout: a FrameLayout root with a close image, a RecyclerView list
 * and a save button. inflate creates the tree and bind looks up close, list, save and title in
 * order, building the binding only when all four exist. title must be present but is reachable
 * only through the root. If any lookup fails, the missing resource name is reported and bind
 * returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;

import unnamed.ErrorReporter;

/**
 * 排序方式
 */
public final class DialogOrderTypeBinding implements ViewBinding {
    /**
     * The root comes from casting bind's argument to FrameLayout, so a layout with another root
     * type throws ClassCastException.
     */
    public final FrameLayout root;
    public final ImageView close;
    public final RecyclerView list;
    public final ShapeButton save;

    public DialogOrderTypeBinding(FrameLayout root, ImageView close, RecyclerView list, ShapeButton save) {
        this.root = root;
        this.close = close;
        this.list = list;
        this.save = save;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogOrderTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOrderTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_order_type, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static DialogOrderTypeBinding bind(View rootView) {
        // The same id variable is reused for every lookup; if save is missing after close and list
        // were found, the report names save.
        int id = R.id.close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.save;
                ShapeButton shapeButton = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
                if (shapeButton != null) {
                    id = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null)
                        return new DialogOrderTypeBinding((FrameLayout)rootView, imageView, recyclerView, shapeButton);
                }
            }
        }
        // Callers of inflate and bind receive this null too, so they must check the result before
        // using any field.
        String str = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(str);
        return null;
    }
}
