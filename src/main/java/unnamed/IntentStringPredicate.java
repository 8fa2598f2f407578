/*
 * Casts each input to String and passes it to IntentSanitizer.Builder.p; an input that is not a
 * String throws ClassCastException.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentStringPredicate implements Predicate {
    @Override // androidx.core.util.Predicate
    public final boolean test(Object t) {
        return IntentSanitizer.Builder.p((String) t);
    }
}
