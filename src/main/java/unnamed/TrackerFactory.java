/*
 * Supplies the result of TriggerBasedInvalidationTracker.f() each time it is invoked.
 */
package unnamed;

import androidx.room.TriggerBasedInvalidationTracker;

public final class TrackerFactory implements NoArgFunction {
    @Override
    public final Object invoke() {
        return TriggerBasedInvalidationTracker.f();
    }
}
