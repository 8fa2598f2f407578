package unnamed;

import androidx.room.TriggerBasedInvalidationTracker;

/**
 * Yields the result of TriggerBasedInvalidationTracker.d() each time this no-arg function is
 * invoked.
 */
public final class InvalidationTrackerFactory implements NoArgFunction {
    @Override
    public final Object invoke() {
        return TriggerBasedInvalidationTracker.d();
    }
}
