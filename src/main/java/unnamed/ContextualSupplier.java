/*
 * Supplies one object chosen by kind. Kind 0 builds a KeyboardHeightPopup for an AiImageActivity,
 * anchored on its window's decor view. Any other kind passes the target, cast to Callable, to
 * RoomDatabase.b.
 */
package unnamed;

import android.app.Activity;

import androidx.room.RoomDatabase;

import com.tellevia.talky.ui.activity.AiImageActivity;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ContextualSupplier implements NoArgFunction {
    public final int kind;
    public final Object target;

    public ContextualSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Activity activity = (AiImageActivity) this.target;
                // requireNonNull makes a missing decor view fail here, not later inside the popup.
                return new KeyboardHeightPopup(activity, Objects.requireNonNull(activity.getWindow().getDecorView()));
            default:
                return RoomDatabase.b((Callable) this.target);
        }
    }
}
