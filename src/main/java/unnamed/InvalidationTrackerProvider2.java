/*
 * Returns the result of TriggerBasedInvalidationTracker.b on each invocation and keeps no state.
 */
package unnamed;

import androidx.room.TriggerBasedInvalidationTracker;

public final class InvalidationTrackerProvider2 implements NoArgFunction {
    @Override
    public final Object invoke() {
        return TriggerBasedInvalidationTracker.b();
    }
}
