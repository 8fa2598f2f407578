/*
 * Binds the views of the dialog_life layout: the inflate methods build the view tree and hand it
 * to bind, which looks up each required child by id and wraps the LinearLayout root with the buy,
 * close, lifes and price views. bind also requires an image view with id title to exist, which
 * stays reachable only through the root. When any lookup fails, bind reports the missing resource
 * name and returns null instead of a binding.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

/**
 * 购买Life
 */
public final class DialogLifeBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind casts the view it is given
     * to LinearLayout, so a root of any other type throws ClassCastException.
     */
    public final LinearLayout root;
    public final ShapeLinearLayout buy;
    public final ImageView close;
    public final RecyclerView lifes;
    public final ShapeTextView price;

    public DialogLifeBinding(LinearLayout root, ShapeLinearLayout buy, ImageView close, RecyclerView lifes, ShapeTextView price) {
        this.root = root;
        this.buy = buy;
        this.close = close;
        this.lifes = lifes;
        this.price = price;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and nothing is attached.
     */
    public static DialogLifeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLifeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_life, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException; the view is inflated unattached on the line above so that any
        // adding happens only here.
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static DialogLifeBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the first id that was
        // not found; for example, with buy present and close absent, the message names close.
        int id = R.id.buy;
        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (shapeLinearLayout != null) {
            id = R.id.close;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.lifes;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.price;
                    ShapeTextView shapeTextView = (ShapeTextView)ViewBindings.findChildViewById(rootView, id);
                    if (shapeTextView != null) {
                        id = R.id.title;
                        ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (imageView1 != null)
                            return new DialogLifeBinding((LinearLayout)rootView, shapeLinearLayout, imageView, recyclerView, shapeTextView);
                    }
                }
            }
        }
        // Reached only when some lookup returned null, so callers of bind and inflate must be
        // ready for a null binding.
        String str = "Missing required view with ID: ";
        str = str.concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(str);
        return null;
    }
}
