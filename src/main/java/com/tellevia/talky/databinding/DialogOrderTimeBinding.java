/*
 * Binds the dialog_order_time layout, whose two RecyclerViews, month and year, sit with a close
 * image and a save button on a ShapeConstraintLayout root. bind checks seven children in the order
 * close, month, month_holder, save, title, year, year_holder and stores close, month, save and
 * year. month_holder, title and year_holder must exist but are reachable only through the root. On
 * the first missing view, bind reports its resource name and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;

import unnamed.ErrorReporter;

/**
 * 时间选择，年月
 */
public final class DialogOrderTimeBinding implements ViewBinding {
    public final ShapeConstraintLayout root;
    public final ImageView close;
    public final RecyclerView month;
    public final ShapeButton save;
    public final RecyclerView year;

    /**
     * Argument order is root, close, month, save, year; bind passes the found views in that order.
     */
    public DialogOrderTimeBinding(ShapeConstraintLayout root, ImageView close, RecyclerView month, ShapeButton save, RecyclerView year) {
        this.root = root;
        this.close = close;
        this.month = month;
        this.save = save;
        this.year = year;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogOrderTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; false leaves adding the view to the caller.
     */
    public static DialogOrderTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_order_time, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static DialogOrderTimeBinding bind(View rootView) {
        int id = R.id.close;
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (close != null) {
            id = R.id.month;
            RecyclerView month = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (month != null) {
                // Each holder text view is looked up right after its list is found; with month
                // present and month_holder absent, the report names month_holder.
                id = R.id.month_holder;
                TextView month_holder = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (month_holder != null) {
                    id = R.id.save;
                    ShapeButton save = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
                    if (save != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.year;
                            RecyclerView year = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (year != null) {
                                id = R.id.year_holder;
                                TextView year_holder = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (year_holder != null)
                                    return new DialogOrderTimeBinding((ShapeConstraintLayout)rootView, close, month, save, year);
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the last id assigned, which is the one whose lookup returned
        // null; callers then get null instead of a binding.
        String str = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(str);
        return null;
    }
}
