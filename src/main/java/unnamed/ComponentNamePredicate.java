/*
 * Adapts IntentSanitizer.Builder.j to the androidx Predicate interface by casting each tested
 * value to ComponentName, so other types throw ClassCastException.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate {
   @Override
   public final boolean test(Object value) {
      return IntentSanitizer.Builder.j((ComponentName)value);
   }
}
