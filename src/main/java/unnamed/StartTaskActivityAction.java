/*
 * Opens ImageTaskActivity from a CreateImageDialog's context, then finishes the AiImageActivity.
 */
package unnamed;

import android.content.Intent;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.tellevia.talky.ui.activity.AiImageActivity;
import com.tellevia.talky.ui.activity.ImageTaskActivity;

import java.util.Arrays;

public final class StartTaskActivityAction implements kotlin.jvm.functions.Function0<Object> {
    public final CreateImageDialog fragment;
    public final AiImageActivity activity;

    public StartTaskActivityAction(CreateImageDialog fragment, AiImageActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // An empty pair array, so the intent gets an empty extras bundle.
        kotlin.Pair[] pairs = new kotlin.Pair[0];
        Fragment dialog = this.fragment;
        Intent intent = new Intent(dialog.getContext(), ImageTaskActivity.class);
        intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
        // The launch goes through the fragment, which must still be attached; otherwise getContext
        // is null and startActivity throws IllegalStateException.
        dialog.startActivity(intent);
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
