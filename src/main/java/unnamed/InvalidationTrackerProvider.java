/*
 * Returns whatever a static method of Room's trigger-based invalidation tracker yields, on each
 * invocation.
 */
package unnamed;

import androidx.room.TriggerBasedInvalidationTracker;

public final class InvalidationTrackerProvider implements NoArgFunction {
    @Override
    public final Object invoke() {
        return TriggerBasedInvalidationTracker.e();
    }
}
