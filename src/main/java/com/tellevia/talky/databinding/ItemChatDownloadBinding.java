/*
 * Gives typed access to the views of the chat download item layout. The inflate overloads turn the
 * layout resource into a view tree and pass it to bind. bind looks up each required child by ID in
 * a fixed order and builds the binding only when every lookup succeeds. The binding keeps seven
 * child views as public final fields beside the root, so callers read them directly instead of
 * searching the tree again. When a lookup fails, bind reports the first missing ID through
 * ErrorReporter.fail.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

public final class ItemChatDownloadBinding implements ViewBinding {
    public final ShapeFrameLayout download;
    public final ShapeTextView downloadText;
    public final LottieAnimationView downloading;
    public final TextView fileName;
    public final ImageFilterView image;
    public final ShapeTextView open;
    public final ImageView status;
    /**
     * Kept apart from the child fields so getRoot can return the top of the tree. bind casts the
     * inflated root to FrameLayout, so the layout's root element must be a FrameLayout or that
     * cast throws ClassCastException.
     */
    public final FrameLayout rootView;

    public ItemChatDownloadBinding(FrameLayout rootView, ShapeFrameLayout download, ShapeTextView downloadText, LottieAnimationView downloading, TextView fileName, ImageFilterView image, ShapeTextView open, ImageView status) {
        this.rootView = rootView;
        this.download = download;
        this.downloadText = downloadText;
        this.downloading = downloading;
        this.fileName = fileName;
        this.image = image;
        this.open = open;
        this.status = status;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against any
     * container and nothing is attached.
     */
    public static ItemChatDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChatDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent while
        // leaving attachment to the explicit addView below. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_chat_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChatDownloadBinding bind(View rootView) {
        // id is updated before each lookup so that, when a lookup returns null, it still holds the
        // ID that failed. For example, if download is found but download_text is not, the message
        // names the download_text resource.
        int id = R.id.download;
        ShapeFrameLayout download = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, R.id.download);
        if (download != null) {
            id = R.id.download_text;
            ShapeTextView downloadText = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.download_text);
            if (downloadText != null) {
                id = R.id.downloading;
                LottieAnimationView downloading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.downloading);
                if (downloading != null) {
                    id = R.id.file_name;
                    TextView fileName = (TextView) ViewBindings.findChildViewById(rootView, R.id.file_name);
                    if (fileName != null) {
                        id = R.id.image;
                        ImageFilterView image = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.image);
                        if (image != null) {
                            id = R.id.name_title;
                            // name_title is required like the other children, so a layout without
                            // it fails the same way.
                            TextView nameTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_title);
                            if (nameTitle != null) {
                                id = R.id.open;
                                ShapeTextView open = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.open);
                                if (open != null) {
                                    id = R.id.status;
                                    ImageView status = (ImageView) ViewBindings.findChildViewById(rootView, R.id.status);
                                    if (status != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views.
                                        return new ItemChatDownloadBinding((FrameLayout) rootView, download, downloadText, downloading, fileName, image, open, status);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        // Returned only if ErrorReporter.fail comes back, so callers of bind and both inflate
        // overloads may receive null.
        return null;
    }
}
