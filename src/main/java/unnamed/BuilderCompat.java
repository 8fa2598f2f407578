/*
 * Static wrappers that forward their argument unchanged to two platform builder setters; callers
 * need an API level that provides both methods.
 */
package unnamed;

import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class BuilderCompat {
    public static void setPersons(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
