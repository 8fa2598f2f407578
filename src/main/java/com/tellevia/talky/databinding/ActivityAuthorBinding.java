/*
 * Holds typed references to the views of the author screen layout so an activity can use them
 * without repeated lookups. Either inflate overload builds the layout and passes it to bind. bind
 * looks up eight child views in a fixed order and constructs a binding only when every one is
 * found. The fields are set once in the constructor, and getRoot exposes the LinearLayout root.
 * When a view is missing, bind reports the first absent id and returns null, so callers must check
 * the result before using it.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.StateLayout;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ActivityAuthorBinding implements ViewBinding {
    /**
     * Set from the child with id avatar; every field is non-null whenever bind returns a binding,
     * because each lookup is null-checked before construction.
     */
    public final ImageFilterView avatarView;
    public final ImageView backButton;
    public final TextView countText;
    public final TextView nicknameText;
    public final LinearLayout rootView;
    public final RecyclerView rolesList;
    public final SwipeRefreshLayout refreshLayout;
    public final StateLayout stateLayout;
    public final FrameLayout topLayout;

    public ActivityAuthorBinding(LinearLayout rootView, ImageFilterView avatarView, ImageView backButton, TextView countText, TextView nicknameText, RecyclerView rolesList, SwipeRefreshLayout refreshLayout, StateLayout stateLayout, FrameLayout topLayout) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.backButton = backButton;
        this.countText = countText;
        this.nicknameText = nicknameText;
        this.rolesList = rolesList;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.topLayout = topLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityAuthorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent with attach set to false so parent can supply layout
     * parameters, and it is added by hand only when attachToParent is true; in that case parent
     * must be non-null, because addView is called on it directly.
     */
    public static ActivityAuthorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_author, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAuthorBinding bind(View rootView) {
        // id always names the view being looked up, so a failed lookup can be reported by name;
        // e.g. if avatar and back are found but count is not, id is still R.id.count when control
        // drops out of the nested ifs.
        int id = R.id.avatar;
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (imageFilterView != null) {
            id = R.id.back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
            if (imageView != null) {
                id = R.id.count;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.count);
                if (textView != null) {
                    id = R.id.nickname;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.nickname);
                    if (textView2 != null) {
                        id = R.id.roles;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.roles);
                        if (recyclerView != null) {
                            id = R.id.srl_refresh;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.srl_refresh);
                            if (swipeRefreshLayout != null) {
                                id = R.id.stateLayout;
                                StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, R.id.stateLayout);
                                if (stateLayout != null) {
                                    id = R.id.top;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.top);
                                    if (frameLayout != null) {
                                        // The cast requires the inflated root to be a
                                        // LinearLayout; any other root type throws
                                        // ClassCastException here instead of returning null.
                                        return new ActivityAuthorBinding((LinearLayout) rootView, imageFilterView, imageView, textView, textView2, recyclerView, swipeRefreshLayout, stateLayout, frameLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and null is returned once the report call returns.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
