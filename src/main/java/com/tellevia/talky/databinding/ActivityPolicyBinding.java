/*
 * Binds the activity_policy layout's back image, title text and WebView to typed fields. Both
 * inflate overloads inflate the layout and delegate to bind. bind looks the three ids up in that
 * order and builds the object only if all exist. Otherwise it reports the first missing id by
 * resource name and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

public final class ActivityPolicyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webView;

    public ActivityPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull TextView title, @NonNull WebView webView) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout's own root is returned rather than parent.
        // addView attaches it when asked, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPolicyBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block.
        int id;
        // On a failed lookup, id holds the id that failed. For example, a missing webView leaves
        // id at R.id.webView after back and title were found.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ActivityPolicyBinding((ConstraintLayout) rootView, back, title, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // When report returns, callers get null in place of a binding.
        return null;
    }
}
