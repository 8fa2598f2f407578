/*
 * Supplies a fresh single-thread scheduled executor on every get call, its thread set up by a
 * ThreadConfig named "Firebase Scheduler".
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseSchedulerFactory implements InstanceSupplier {
    @Override // unnamed.InstanceSupplier
    public final Object get() {
        LazyValue<ScheduledExecutorService> scheduler = ExecutorsRegistrar.a;
        return Executors.newSingleThreadScheduledExecutor(new ThreadConfig("Firebase Scheduler", 0, null));
    }
}
