/*
 * Binds the dialog_name layout, exposing its ShapeConstraintLayout root, an avatar image, a finish
 * button, a nickname edit field and a random_name image. bind looks up eight children, avatar,
 * finish, l1, nickname, random_name, t1, t2 and t3, in that order and returns a binding only when
 * each one is found. l1, t1, t2 and t3 must exist but are reachable only through the root. A
 * missing view causes its resource name to be reported and null to be returned.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;

import unnamed.ErrorReporter;

public final class DialogNameBinding implements ViewBinding {
    public final ShapeConstraintLayout root;
    public final ImageFilterView avatar;
    public final ShapeButton finish;
    public final EditText nickname;
    /**
     * Filled from the view with layout id random_name.
     */
    public final ImageView randomName;

    public DialogNameBinding(ShapeConstraintLayout root, ImageFilterView avatar, ShapeButton finish, EditText nickname, ImageView randomName) {
        this.root = root;
        this.avatar = avatar;
        this.finish = finish;
        this.nickname = nickname;
        this.randomName = randomName;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching so the root gets the parent's layout params; the
     * addView call after it throws if attachToParent is true and parent is null.
     */
    public static DialogNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_name, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static DialogNameBinding bind(View rootView) {
        int id = R.id.avatar;
        ImageFilterView avatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.finish;
            ShapeButton finish = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
            if (finish != null) {
                // A ShapeLinearLayout under id l1 is required; the cast means a view of another
                // type there throws ClassCastException rather than being reported.
                id = R.id.l1;
                ShapeLinearLayout l1 = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (l1 != null) {
                    id = R.id.nickname;
                    EditText nickname = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (nickname != null) {
                        id = R.id.random_name;
                        ImageView random_name = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (random_name != null) {
                            id = R.id.t1;
                            TextView t1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (t1 != null) {
                                id = R.id.t2;
                                TextView t2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (t2 != null) {
                                    // Last check: when every earlier view exists but t3 does not,
                                    // id holds R.id.t3 and the message names t3.
                                    id = R.id.t3;
                                    TextView t3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (t3 != null)
                                        return new DialogNameBinding((ShapeConstraintLayout)rootView, avatar, finish, nickname, random_name);
                                }
                            }
                        }
                    }
                }
            }
        }
        String str = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        ErrorReporter.report(str);
        return null;
    }
}
