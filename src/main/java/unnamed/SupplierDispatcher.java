/*
 * A NoArgFunction whose result depends on kind. Kind 0 reads a dialog's "content" argument, and
 * kind 1 returns the context's cache directory after creating it. Any other kind builds a preview
 * item adapter wired to the activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tellevia.talky.ui.activity.MakePreviewActivity;

import java.io.File;

public final class SupplierDispatcher implements NoArgFunction {
    public final int kind;
    public final Object target;

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        File file;
        switch (this.kind) {
            case 0:
                Bundle arguments = ((AlertDialogFragment) this.target).getArguments();
                // Missing arguments and a null stored value both leave this default in place.
                CharSequence charSequence = "";
                if (arguments != null) {
                    CharSequence content = arguments.getCharSequence("content", "");
                    if (content != null) {
                        charSequence = content;
                    }
                }
                return charSequence;
            case 1:
                Context context = (Context) this.target;
                Bitmap.Config[] configArr = BitmapConfigs.VALUES;
                File cacheDir = context.getCacheDir();
                if (cacheDir != null) {
                    // The directory is returned without checking mkdirs' result, and mkdirs does
                    // nothing when the directory already exists. A null cacheDir is logged and
                    // returned as null.
                    cacheDir.mkdirs();
                    file = cacheDir;
                } else {
                    CoroutineErrors.log("cacheDir == null");
                    file = null;
                }
                return file;
            default:
                MakePreviewActivity activity = (MakePreviewActivity) this.target;
                int i = MakePreviewActivity.launchCount;
                // Each call creates a new adapter whose item clicks go to a
                // PreviewItemClickListener for the activity.
                BaseItemAdapter baseItemAdapter = new PreviewItemAdapter();
                baseItemAdapter.itemClickListener = new PreviewItemClickListener(activity);
                return baseItemAdapter;
        }
    }

    public SupplierDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
