/*
 * Supplies a value chosen by an integer tag: tag 0 reads an alert dialog fragment's left button
 * label from its arguments, and any other tag reads the photo list passed to a large-photo
 * activity through its intent.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tellevia.talky.ui.activity.LargePhotoActivity;

public final class BundleValueSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int which;
    public final Object target;

    public BundleValueSupplier(Object obj, int i) {
        this.which = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0: {
                Fragment fragment = (AlertDialogFragment) this.target;
                Bundle arguments = fragment.getArguments();
                CharSequence leftText;
                if (arguments != null) {
                    // The cancel string is returned when the "leftBtn" key is missing, so the
                    // label is never null here.
                    leftText = arguments.getCharSequence("leftBtn",
                            fragment.getString(com.funnyai.chatplay.R.string.cancel));
                    if (leftText != null) {
                        return leftText;
                    }
                }
                // Without arguments the left button falls back to the cancel label.
                leftText = fragment.getString(com.funnyai.chatplay.R.string.cancel);
                return leftText;
            }
            // Any tag other than 0 takes this branch, so the target must then be a
            // LargePhotoActivity or the cast fails.
            default: {
                Activity activity = (LargePhotoActivity) this.target;
                LargePhotoActivity.Companion companion = LargePhotoActivity.Companion;
                Object photos = activity.getIntent().getParcelableArrayListExtra("datas");
                // A missing "datas" extra yields an empty list, so callers never receive
                // null.
                return photos == null ? kotlin.collections.CollectionsKt.emptyList() : photos;
            }
        }
    }
}
