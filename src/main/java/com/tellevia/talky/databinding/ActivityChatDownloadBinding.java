/*
 * Binds the chat download layout, whose ConstraintLayout root holds a back button, a list, a
 * refresh container and a state layout. inflate builds the view tree and hands it to bind. bind
 * resolves the four children in order and constructs the binding only when all of them are
 * present; otherwise it reports the first missing id and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevia.talky.widget.StateLayout;
import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ActivityChatDownloadBinding implements ViewBinding {
    public final ImageView backButton;
    public final RecyclerView downloadList;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout rootView;
    public final StateLayout stateLayout;

    public ActivityChatDownloadBinding(ConstraintLayout rootView, ImageView backButton, RecyclerView downloadList, SwipeRefreshLayout refreshLayout, StateLayout stateLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.downloadList = downloadList;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityChatDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false and calling addView afterwards lets parent provide layout
     * parameters while attaching stays optional; with attachToParent true, a null parent fails on
     * addView.
     */
    public static ActivityChatDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChatDownloadBinding bind(View rootView) {
        // Each step reassigns id before its lookup, so when the chain falls through, id holds the
        // first view that was not found, e.g. R.id.srl_refresh if back and recyclerView exist but
        // the refresh layout does not.
        int id = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (imageView != null) {
            id = R.id.recyclerView;
            // The child with id recyclerView is stored in the downloadList field.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.srl_refresh;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.srl_refresh);
                if (swipeRefreshLayout != null) {
                    id = R.id.stateLayout;
                    StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, R.id.stateLayout);
                    if (stateLayout != null) {
                        // The root must be a ConstraintLayout or the cast throws; the arguments
                        // follow the constructor order: back, list, refresh, state.
                        return new ActivityChatDownloadBinding((ConstraintLayout) rootView, imageView, recyclerView, swipeRefreshLayout, stateLayout);
                    }
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
