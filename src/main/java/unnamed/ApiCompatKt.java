/*
 * Static helpers that each forward one argument to an Android builder setter: one sets a
 * shortcut's long-lived flag and one sets mandatory gesture insets.
 */
package unnamed;

import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class ApiCompatKt {
    public static void setLongLivedCompat(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
