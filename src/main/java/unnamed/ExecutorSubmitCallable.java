/*
 * When called, submits the task to the holder's executor, wrapped in a CompletingTask together
 * with the completer, and returns the resulting Future without waiting; the task itself runs later
 * on that executor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ExecutorSubmitCallable implements Callable {
    public final ExecutorHolder executorHolder;
    public final Callable task;
    public final DelegatingFuture$Completer listener;

    public ExecutorSubmitCallable(ExecutorHolder holder, Callable callable, DelegatingFuture$Completer completer) {
        this.executorHolder = holder;
        this.task = callable;
        this.listener = completer;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.executorHolder.executor.submit(new CompletingTask(this.task, this.listener));
    }
}
