/*
 * Pairs an executor with an ArrayMap named callbacks that starts empty; the given ExecutorService
 * is stored as a plain Executor.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorHolder2 {
    public final Executor executor;
    public final ArrayMap callbacks;

    public ExecutorHolder2(ExecutorService executorService) {
        super();
        callbacks = new ArrayMap<>();
        executor = executorService;
    }
}
