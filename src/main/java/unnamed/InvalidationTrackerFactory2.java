/*
 * Supplies the result of TriggerBasedInvalidationTracker.a() as a no-argument function with no
 * state of its own.
 */
package unnamed;

import androidx.room.TriggerBasedInvalidationTracker;

public final class InvalidationTrackerFactory2 implements NoArgFunction {
    @Override
    public final Object invoke() {
        return TriggerBasedInvalidationTracker.a();
    }
}
