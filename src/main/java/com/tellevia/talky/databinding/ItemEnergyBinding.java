/*
 * Binds the energy purchase item layout to typed fields. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up seven children by ID in a fixed order and
 * keeps six of them plus the root. It builds the binding only when all seven are found, and
 * otherwise names the first missing ID through ErrorReporter.fail.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;

import unnamed.ErrorReporter;

public final class ItemEnergyBinding implements ViewBinding {
    /**
     * Looked up under the resource ID btn_buy, not buy_button. Renaming either side requires
     * changing the lookup in bind.
     */
    public final ShapeLinearLayout buyButton;
    public final TextView energy;
    public final TextView firstOff;
    public final TextView off;
    public final TextView oldPrice;
    public final TextView price;
    /**
     * bind casts the inflated root to ShapeConstraintLayout, so the layout's root element must be
     * that class or the cast throws ClassCastException.
     */
    public final ShapeConstraintLayout rootView;

    public ItemEnergyBinding(ShapeConstraintLayout rootView, ShapeLinearLayout buyButton, TextView energy, TextView firstOff, TextView off, TextView oldPrice, TextView price) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.energy = energy;
        this.firstOff = firstOff;
        this.off = off;
        this.oldPrice = oldPrice;
        this.price = price;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * No parent and no attachment, so the root gets no container layout params.
     */
    public static ItemEnergyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemEnergyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment happens in the conditional
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_energy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemEnergyBinding bind(View rootView) {
        // id is set before each lookup, so whichever child is missing first is the one named in
        // the message.
        int id = R.id.btn_buy;
        ShapeLinearLayout buyButton = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_buy);
        if (buyButton != null) {
            id = R.id.energy;
            TextView energy = (TextView) ViewBindings.findChildViewById(rootView, R.id.energy);
            if (energy != null) {
                id = R.id.first_off;
                TextView firstOff = (TextView) ViewBindings.findChildViewById(rootView, R.id.first_off);
                if (firstOff != null) {
                    id = R.id.flash;
                    // flash is required like the stored children, so a layout without it fails
                    // bind.
                    ImageView flash = (ImageView) ViewBindings.findChildViewById(rootView, R.id.flash);
                    if (flash != null) {
                        id = R.id.off;
                        TextView off = (TextView) ViewBindings.findChildViewById(rootView, R.id.off);
                        if (off != null) {
                            id = R.id.old_price;
                            TextView oldPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.old_price);
                            if (oldPrice != null) {
                                id = R.id.price;
                                TextView price = (TextView) ViewBindings.findChildViewById(rootView, R.id.price);
                                if (price != null) {
                                    // Reached only when all seven lookups succeeded. Five of the
                                    // six children share the TextView type, so the argument order
                                    // must match the constructor exactly or views would be
                                    // silently swapped.
                                    return new ItemEnergyBinding((ShapeConstraintLayout) rootView, buyButton, energy, firstOff, off, oldPrice, price);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every child up to off exists but old_price does not, id holds
        // R.id.old_price here. bind then returns null if ErrorReporter.fail comes back.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
