/*
 * Holds providers for an executor, configuration, data, event storage and transport runtime, plus
 * runtime settings; closing it closes only the event store.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ClosableExecutorHolder implements Closeable {
    public InstanceProvider<Executor> executorProvider;
    public ConstantSupplier configProvider;
    public InstanceProvider dataProvider;
    public RuntimeSettings settings;
    public InstanceProvider<EventStorage> clientProvider;
    public InstanceProvider<TransportEngine> runtimeProvider;

    /**
     * The provided EventStorage must be a LocalEventStore, or the cast in close fails.
     */
    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        ((LocalEventStore) this.clientProvider.get()).close();
    }
}
