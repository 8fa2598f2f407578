/*
 * Pairs a fixed response type with an optional executor and wraps each pending call in a forwarder
 * bound to that executor.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorAdapter implements CallWrapper<Object, WrappedCall<?>> {
    public final Type type;
    public final Executor executor;

    public ExecutorAdapter(Type type, Executor executor) {
        this.type = type;
        this.executor = executor;
    }

    @Override
    public final Type responseType() {
        return this.type;
    }

    @Override
    public final Object wrap(PendingCall call) {
        Executor executor = this.executor;
        // With no executor the call is returned as it is, not wrapped.
        return executor == null ? call : new ExecutorAdapterFactory.CallbackForwarder<>(executor, call);
    }
}
